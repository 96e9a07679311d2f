/*
 * Holds final references to the views of the competition rules screen; the constructor only stores
 * what it is given and finds nothing itself.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_competition_rules: the award, the rules, the agree checkbox and the
 * start button (inside layout_data), and the loading spinner.
 */
public final class CompetitionRulesBinding {
    public final ScrollView root;
    public final CheckBox agreeChb;
    /**
     * The award layout's own binding, nested, so its picture is reached as awards.image.
     */
    public final AwardsBinding awards;
    public final TextView compRules;
    public final ConstraintLayout layoutData;
    public final ProgressBar loading;
    public final Button startBtn;

    /**
     * Arguments are stored in the order given; nothing is checked, so a null argument leaves a
     * null field.
     */
    public CompetitionRulesBinding(ScrollView root, CheckBox agreeChb, AwardsBinding awards, TextView compRules,
                                   ConstraintLayout layoutData, ProgressBar loading, Button startBtn) {
        this.root = root;
        this.agreeChb = agreeChb;
        this.awards = awards;
        this.compRules = compRules;
        this.layoutData = layoutData;
        this.loading = loading;
        this.startBtn = startBtn;
    }
}

/*
 * On a click, starts DetailNavigationCoroutine through a lifecycle scope for the captured
 * fragment, navigation type and summary, then dismisses the result dialog.
 */
package app.ui.quiz;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.d_2;
import com.dortetra.android.data.local.model.Summary;

import dialog.ResultDialog;

public final class QuizResultClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final ResultDialog builder;
    public final String navigation;
    public final Summary data;

    public QuizResultClickListener(Fragment fragment, ResultDialog builder, String navigation, Summary data) {
        this.fragment = fragment;
        this.builder = builder;
        this.navigation = navigation;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        Fragment this_quizResultDialog = this.fragment;
        ResultDialog builder = this.builder;
        String navigation = this.navigation;
        Summary data = this.data;
        // The null completion belongs only to this template instance; the scope calls create with
        // its own continuation before running it.
        d_2.K(this_quizResultDialog).launchWhenResumed(new DetailNavigationCoroutine(this_quizResultDialog, navigation, data, null));
        builder.dismiss();
    }
}

/*
 * A dialog that inflates dialog_result and holds its five views as final fields for callers to
 * fill and wire up.
 */
package dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dortetra.android.R;

/**
 * The dialog that shows a submitted quiz's or exam's result (dialog_result): score, comment, the
 * count of right answers, and the buttons to the detail and back.
 */
public final class ResultDialog extends AppCompatDialog {
    public final TextView score;
    public final TextView comment;
    public final TextView correct;
    public final Button details;
    public final Button close;

    public ResultDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_result);
        // Not cancelable: the back key and outside taps do not close it, so only a call to dismiss
        // can.
        setCancelable(false);
        // Views are looked up after setContentView, which must come first or every lookup returns
        // null.
        score = findViewById(R.id.result_score);
        comment = findViewById(R.id.result_comment);
        correct = findViewById(R.id.result_correct);
        details = findViewById(R.id.result_details);
        close = findViewById(R.id.result_close);
    }
}

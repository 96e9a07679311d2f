/*
 * Handles the two buttons of the online exam screen, picking its behaviour from the action code
 * given at construction. Code 0 shows the question list again, hides the error panel and then
 * posts Unit to the view model's retryEvent. Any other code passes the fragment, the title "Exit
 * exam", the exit_exam string and a new OnlineExamCallbacks with code 5 to j7.i_2.y.
 */
package app.exam.online;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.QuizFragmentBinding;

import com.dortetra.android.R;
import com.dortetra.android.ui.exam.ExamViewModel;
import com.dortetra.android.ui.exam.online.OnlineExamFragment;
import com.dortetra.android.ui.exam.online.ExamQuestionsBinding;

public final class ExamActionClickListener implements View.OnClickListener {
    public final int action;
    public final OnlineExamFragment fragment;

    public ExamActionClickListener(OnlineExamFragment onlineExamFragment, int action) {
        this.action = action;
        this.fragment = onlineExamFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int action = this.action;
        OnlineExamFragment onlineExamFragment = this.fragment;
        // Only 0 is matched; every other code, not just one value, takes the exit path.
        switch (action) {
            case 0:
                int retryIndex = OnlineExamFragment.defaultIndex;
                j7.i_2.q(onlineExamFragment, "this$0");
                ExamQuestionsBinding recyclerBinding = onlineExamFragment.getBinding();
                j7.i_2.m(recyclerBinding);
                RecyclerView recyclerView = (RecyclerView) recyclerBinding.location;
                j7.i_2.p(recyclerView, "binding.recyclerView");
                // 0 is View.VISIBLE and 8 is View.GONE, so the list comes back and the error panel
                // goes away before the retry event fires.
                recyclerView.setVisibility(0);
                ExamQuestionsBinding errorBinding = onlineExamFragment.getBinding();
                j7.i_2.m(errorBinding);
                LinearLayout linearLayout = (LinearLayout) ((android.support.v4.media.b_2) errorBinding.secondary).a;
                j7.i_2.p(linearLayout, "binding.error.root");
                linearLayout.setVisibility(8);
                ExamViewModel examViewModel = (ExamViewModel) onlineExamFragment.viewModel.getValue();
                // Observers of retryEvent see this Unit only after the view state above has been
                // reset.
                examViewModel.retryEvent.setValue(unit);
                return;
            default:
                int exitIndex = OnlineExamFragment.defaultIndex;
                j7.i_2.q(onlineExamFragment, "this$0");
                String string = onlineExamFragment.getString(R.string.exit_exam);
                j7.i_2.p(string, "getString(R.string.exit_exam)");
                j7.i_2.y(onlineExamFragment, "Exit exam", string, new OnlineExamCallbacks(onlineExamFragment, 5));
                return;
        }
    }
}

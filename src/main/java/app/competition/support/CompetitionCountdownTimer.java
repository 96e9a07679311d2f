/*
 * A CountDownTimer that ticks once a second and writes the time left over the configured total
 * into the fragment's state label as h:mm:ss/h:mm:ss, then sets the label to Finished when the
 * countdown ends.
 */
package app.competition.support;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.data.QuizFragmentBinding;

import com.dortetra.android.ui.competition.StartCompetitionFragment;

// Shows the remaining and the total time as h:mm:ss on the fragment's state label.
public final class CompetitionCountdownTimer extends CountDownTimer {
    /**
     * Total duration in milliseconds; it is used only to print the fixed right half of the label.
     */
    public final long totalMillis;
    public final StartCompetitionFragment fragment;

    public CompetitionCountdownTimer(long totalMillis, StartCompetitionFragment fragment) {
        super(totalMillis, 1000L);
        this.totalMillis = totalMillis;
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        QuizFragmentBinding quizFragmentBinding = fragment.binding;
        j7.i_2.m(quizFragmentBinding);
        ((TextView) quizFragmentBinding.state).setText("Finished");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // This holds whole minutes left, which are split below into hours and minutes; with
        // 3,725,000 ms left it is 62, printed as 1:02.
        long totalSeconds = millisUntilFinished / 60000;
        // These are the seconds within the current minute: 3,725,000 ms leaves 5, so the left half
        // reads 1:02:05.
        long remainingSeconds = (millisUntilFinished % 60000) / 1000;

        long totalMillisSoFar = totalMillis;
        // The total is reduced to whole minutes, so its seconds field always prints as 00;
        // 5,400,000 ms gives 90 minutes, shown as 1:30:00.
        long totalMinutes = totalMillisSoFar / 60000;

        String elapsed = String.format("%d:%02d:%02d",
                java.util.Arrays.copyOf(new Object[]{Long.valueOf(totalSeconds / 60), Long.valueOf(totalSeconds % 60), Long.valueOf(remainingSeconds)}, 3));
        j7.i_2.p(elapsed, "format(format, *args)");

        String total = String.format("%d:%02d:%02d",
                java.util.Arrays.copyOf(new Object[]{Long.valueOf(totalMinutes / 60), Long.valueOf((totalMinutes % 60)), 0}, 3));
        j7.i_2.p(total, "format(format, *args)");

        QuizFragmentBinding quizFragmentBinding = fragment.binding;
        j7.i_2.m(quizFragmentBinding);
        ((TextView) quizFragmentBinding.state).setText(elapsed + "/" + total);
    }
}

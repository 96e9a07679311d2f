package app.quiz;

import com.dortetra.android.ui.quiz.QuizFragment;

/**
 * Coroutine job bound to a fragment; it does nothing unless refresh is true.
 */
public final class QuizRefreshJob extends da.h_2 implements ka.p_2 {
    public final boolean refresh;
    public final QuizFragment fragment;

    public QuizRefreshJob(QuizFragment quizFragment, ba.d_2 continuation, boolean z) {
        super(2, continuation);
        this.refresh = z;
        this.fragment = quizFragment;
    }

    @Override
    public final ba.d_2 create(Object obj, ba.d_2 continuation) {
        return new QuizRefreshJob(this.fragment, continuation, this.refresh);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance through create and runs it at once; the result of
        // invokeSuspend is discarded and unit is always returned.
        QuizRefreshJob job = (QuizRefreshJob) create((va.x_2) obj, (ba.d_2) continuation);
        x9.j_2 unit = x9.j_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.D0(obj);
        if (this.refresh) {
            va.y_2.X(this.fragment).n();
        }
        return x9.j_2.a;
    }
}

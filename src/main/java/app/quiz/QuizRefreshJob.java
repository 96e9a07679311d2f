/*
 * A hand-built Kotlin coroutine body that navigates one step up from the quiz fragment when its
 * refresh flag is true, and otherwise finishes without doing anything. create copies the fragment
 * and the flag into a fresh instance for each run, and invoke runs that copy's body straight away
 * and returns Unit whatever the body produced.
 */
package app.quiz;

import com.dortetra.android.ui.quiz.QuizFragment;

public final class QuizRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean refresh;
    public final QuizFragment fragment;

    public QuizRefreshJob(QuizFragment quizFragment, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.refresh = z;
        this.fragment = quizFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new QuizRefreshJob(this.fragment, continuation, this.refresh);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call works on a new instance built with the supplied continuation, so this
        // instance's own state is never reused.
        QuizRefreshJob job = (QuizRefreshJob) create(obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.D0(obj);
        if (this.refresh) {
            // navigateUp goes back from the quiz fragment's current destination in its navigation
            // graph.
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
        }
        return kotlin.Unit.INSTANCE;
    }
}

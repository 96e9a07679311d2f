/*
 * Suspend lambda run as a coroutine for the competition screen. create copies the fragment and the
 * flag onto a new instance bound to the given continuation. invoke builds that instance and runs
 * its body at once, and the body navigates the fragment's nav controller up when the flag is true.
 */
package app.competition.support;

import com.dortetra.android.ui.competition.StartCompetitionFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.fragment.NavHostFragment;

// Coroutine body for the competition screen; it only acts when the flag is set.
public final class StartCompetitionResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean refresh;
    public final StartCompetitionFragment fragment;

    public StartCompetitionResetLambda(StartCompetitionFragment fragment, Continuation continuation, boolean refresh) {
        super(2, continuation);
        this.refresh = refresh;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StartCompetitionResetLambda(fragment, completion, refresh);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is cast but create ignores it; only the copied fields reach the body.
        StartCompetitionResetLambda lambda = (StartCompetitionResetLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before any navigation happens.
        kotlin.ResultKt.throwOnFailure(obj);
        // With the flag false the body does nothing and simply returns Unit.
        if (refresh) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}

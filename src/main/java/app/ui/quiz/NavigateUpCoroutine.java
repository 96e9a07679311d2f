package app.ui.quiz;

import androidx.fragment.app.Fragment;

import app.coroutine.SuspendLambdaWithArity;

import com.bumptech.glide.c_2;

import core.Unit;

import coroutine.CoroutineSingletons;
import coroutine.context.Continuation2;

import flow.CoroutineScope;
import flow.FlowConversions;

import function.AsyncAction;

/**
 * Coroutine body that goes back one destination from the fragment's navigation controller.
 */
public final class NavigateUpCoroutine
extends SuspendLambdaWithArity
implements AsyncAction {
    public final Fragment fragment;

    public NavigateUpCoroutine(Fragment fragment, Continuation2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.D0($result);
        // The body never suspends, so it finishes in one step and never returns
        // COROUTINE_SUSPENDED.
        FlowConversions.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        return new NavigateUpCoroutine(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a fresh copy with its own continuation before running the body.
        return ((NavigateUpCoroutine)this.create((CoroutineScope)object, (Continuation2)object2)).invokeSuspend(Unit.INSTANCE);
    }
}

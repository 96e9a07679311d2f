/*
 * Coroutine body that pops the captured fragment's current navigation destination, going up one
 * level. Each run works on a fresh instance that create builds from the same fragment.
 * invokeSuspend finishes in one pass and returns Unit without ever suspending.
 */
package app.ui.quiz;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.bumptech.glide.c_2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import flow.FlowConversions;

import function.AsyncAction;

public final class NavigateUpCoroutine
extends SuspendLambda
implements AsyncAction {
    public final Fragment fragment;

    public NavigateUpCoroutine(Fragment fragment, Continuation completion) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.D0($result);
        FlowConversions.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new NavigateUpCoroutine(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A fresh instance per call keeps separate runs from sharing a continuation; it starts
        // with Unit as its result.
        return ((NavigateUpCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }
}

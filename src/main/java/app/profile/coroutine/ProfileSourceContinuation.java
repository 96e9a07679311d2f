/*
 * Resumption state for a suspended SwitchablePagingSource.load call: it keeps a label, the latest
 * resumed result and an int slot, and resuming calls owner.load again.
 */
package app.profile.coroutine;

import app.coroutine.SuspendContinuation;

import coroutine.context.Continuation2;

public final class ProfileSourceContinuation extends SuspendContinuation {
    public int label;

    public Object result;

    public int savedInt;

    public final SwitchablePagingSource owner;

    public ProfileSourceContinuation(SwitchablePagingSource switchablePagingSource, Continuation2 continuation2) {
        super(continuation2);
        this.owner = switchablePagingSource;
    }

    @Override // app.coroutine.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label, leaving the other bits as they were, before re-entering
        // load with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}

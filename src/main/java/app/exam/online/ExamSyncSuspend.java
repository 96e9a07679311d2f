/*
 * A coroutine block taking scope and continuation that calls n() on y_2.X's result for the
 * fragment only when refresh is true, then returns Unit. create rebuilds the block with the same
 * flag and fragment for a new continuation, and invoke starts that copy straight away.
 */
package app.exam.online;

import com.dortetra.android.ui.exam.online.OnlineExamFragment;

import ka.p_2;

import va.x_2;
import va.y_2;

public final class ExamSyncSuspend extends da.h_2 implements p_2 {
    public final boolean refresh;
    public final OnlineExamFragment fragment;

    public ExamSyncSuspend(boolean refresh, OnlineExamFragment onlineExamFragment, ba.d_2 continuation) {
        super(2, continuation);
        this.refresh = refresh;
        this.fragment = onlineExamFragment;
    }

    @Override
    public final ba.d_2 create(Object value, ba.d_2 continuation) {
        return new ExamSyncSuspend(this.refresh, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExamSyncSuspend) create((x_2) scope, (ba.d_2) continuation)).invokeSuspend(x9.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ca.a_2 coroutineSingletons = ca.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.D0(result);
        // With refresh false nothing happens besides returning Unit.
        if (this.refresh) {
            y_2.X(this.fragment).n();
        }
        return x9.j_2.a;
    }
}

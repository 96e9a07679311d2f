/*
 * A two-argument suspend block whose invoke makes a fresh copy bound to the given completion and
 * runs its body at once. When shouldRefresh is true, the body calls n() on the value y_2.X returns
 * for the fragment; otherwise it only passes the incoming result to com.bumptech.glide.c_2.D0.
 */
package app.exam.download;

import com.dortetra.android.ui.exam.offline.OfflineExamFragment;

import ka.p_2;

import va.x_2;
import va.y_2;

public final class OfflineExamSyncCoroutine extends da.h_2 implements p_2 {
    public final boolean shouldRefresh;
    public final OfflineExamFragment fragment;

    public OfflineExamSyncCoroutine(boolean shouldRefresh, OfflineExamFragment fragment, ba.d_2 completion) {
        super(2, completion);
        this.shouldRefresh = shouldRefresh;
        this.fragment = fragment;
    }

    @Override
    public final ba.d_2 create(Object value, ba.d_2 completion) {
        // A new instance per call keeps each run tied to its own completion; the value argument is
        // not used.
        return new OfflineExamSyncCoroutine(shouldRefresh, fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        OfflineExamSyncCoroutine coroutine = (OfflineExamSyncCoroutine) create((x_2) scope, (ba.d_2) completion);
        x9.j_2 result = x9.j_2.a;
        // The body has no suspension point, so its return value is not needed and invoke returns
        // x9.j_2.a directly.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ca.a_2 suspendSignal = ca.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.D0(result);
        if (shouldRefresh) {
            y_2.X(fragment).n();
        }
        return x9.j_2.a;
    }
}

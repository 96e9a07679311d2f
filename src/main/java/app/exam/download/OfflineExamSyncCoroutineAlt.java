/*
 * Follows the same steps as OfflineExamSyncCoroutine. invoke builds a fresh copy carrying the same
 * flag and fragment, then runs the body once. The body calls n() on the value y_2.X returns for
 * the fragment only when shouldRefresh is set.
 */
package app.exam.download;

import com.dortetra.android.ui.exam.offline.OfflineExamFragment;

import ka.p_2;

import va.x_2;
import va.y_2;

public final class OfflineExamSyncCoroutineAlt extends da.h_2 implements p_2 {
    public final boolean shouldRefresh;
    public final OfflineExamFragment fragment;

    public OfflineExamSyncCoroutineAlt(boolean shouldRefresh, OfflineExamFragment fragment, ba.d_2 continuation) {
        super(2, continuation);
        this.shouldRefresh = shouldRefresh;
        this.fragment = fragment;
    }

    @Override
    public final ba.d_2 create(Object obj, ba.d_2 continuation) {
        // The obj argument is ignored; only the continuation changes between copies.
        return new OfflineExamSyncCoroutineAlt(this.shouldRefresh, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        OfflineExamSyncCoroutineAlt coroutine = (OfflineExamSyncCoroutineAlt) create((x_2) param1, (ba.d_2) param2);
        x9.j_2 result = x9.j_2.a;
        // The body never suspends, so its return value is dropped and x9.j_2.a is returned here.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ca.a_2 suspended = ca.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.D0(obj);
        if (this.shouldRefresh) {
            y_2.X(this.fragment).n();
        }
        return x9.j_2.a;
    }
}

package app.account.phone;

import java.io.File;

import coroutine.context.d_2;
import ca.a_2;
import com.bumptech.glide.c_2;
import com.dortetra.android.account.ChangeNumberFragment;
import app.coroutine.h_2;
import ka.p_2;
import u1.z_2;
import x9.j_2;

/**
 * 清除本地数据：清空数据库并删除应用的 files 目录。
 */
public final class ClearLocalDataAction extends h_2 implements p_2 {

    public final ChangeNumberFragment fragment;

    public ClearLocalDataAction(ChangeNumberFragment fragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ClearLocalDataAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs its body directly, always
        // returning j_2.a.
        ClearLocalDataAction action = (ClearLocalDataAction) create(obj, (d_2) obj2);
        j_2 unit = j_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.D0(obj);
        z_2 database = fragment.database;
        // The database must be injected first; otherwise the method calls j7.i_2.c1 and throw null
        // raises NullPointerException.
        if (database != null) {
            database.d();
            // requireContext() throws if the fragment is not attached.
            File filesDir = fragment.requireContext().getFilesDir();
            j7.i_2.p(filesDir, "requireContext().filesDir");
            ia.i_2.o1(filesDir);
            return j_2.a;
        }
        j7.i_2.c1("database");
        throw null;
    }
}

/*
 * Coroutine body that clears every table of the fragment's AppDatabase and then recursively
 * deletes the app's files directory. create copies the action with a new continuation. invoke runs
 * invokeSuspend at once and returns Unit, since the body never suspends.
 */
package app.account.phone;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.bumptech.glide.c_2;
import com.dortetra.android.account.ChangeNumberFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.dortetra.android.data.local.AppDatabase;
import kotlin.Unit;

/**
 * 清除本地数据：清空数据库并删除应用的 files 目录。
 */
public final class ClearLocalDataAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChangeNumberFragment fragment;

    public ClearLocalDataAction(ChangeNumberFragment fragment, Continuation continuation) {
        // Arity 2 matches the Function2 this lambda implements.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearLocalDataAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearLocalDataAction action = (ClearLocalDataAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.D0(obj);
        AppDatabase database = fragment.database;
        if (database != null) {
            // Tables are cleared before any file is touched. deleteRecursively also removes the
            // files directory itself, and the action returns Unit whatever it reports.
            database.clearAllTables();
            File filesDir = fragment.requireContext().getFilesDir();
            j7.i_2.p(filesDir, "requireContext().filesDir");
            kotlin.io.FilesKt.deleteRecursively(filesDir);
            return Unit.INSTANCE;
        }
        // Reached only when database is null; throw null then raises a NullPointerException if c1
        // returns.
        j7.i_2.c1("database");
        throw null;
    }
}

/*
 * Coroutine body that clears all tables of the main activity's database and then deletes the
 * activity's files directory with everything under it. It uses the same create/invoke pattern as
 * ClearDatabaseAction, each launch running on a new instance bound to the same activity.
 * SessionCheckAction launches it on Dispatchers.IO when a blocked or logged-out session is reset.
 */
package app.main;

import com.dortetra.android.main.MainActivity;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.dortetra.android.data.local.AppDatabase;
import functions.AsyncAction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.FileUtils;
import lang.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.AppUtils;

public final class ClearLocalDataAction extends SuspendLambda implements AsyncAction {
    public final MainActivity activity;

    public ClearLocalDataAction(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearLocalDataAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ClearLocalDataAction) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.D0(object);
        AppDatabase database = this.activity.database;
        if (database != null) {
            // Tables are cleared before any file is removed, so if clearAllTables throws, the
            // files directory stays as it was.
            database.clearAllTables();
            File filesDir = this.activity.getFilesDir();
            AppUtils.checkValue(filesDir, "filesDir");
            FileUtils.deleteRecursively(filesDir);
            return Unit.INSTANCE;
        }
        // A missing database stops the action before anything is deleted, files included.
        AppUtils.throwUninitialized("database");
        throw null;
    }
}

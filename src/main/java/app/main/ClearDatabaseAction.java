package app.main;

import com.dortetra.android.main.MainActivity;

import coroutine.context.Continuation2;
import app.coroutine.SuspendLambdaWithArity;
import db.DatabaseHandle;
import functions.AsyncAction;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import scope.CoroutineScope;
import util.AppUtils;

/**
 * Coroutine body used on log out. It clears the database only and leaves the files directory in
 * place.
 */
public final class ClearDatabaseAction extends SuspendLambdaWithArity implements AsyncAction {
    public final MainActivity activity;

    public ClearDatabaseAction(MainActivity mainActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ClearDatabaseAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call runs a fresh copy built by create for the same activity.
        return ((ClearDatabaseAction) create((CoroutineScope) object, (Continuation2) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.D0(object);
        // A null database means the activity has not set it. This throws, and nothing is cleared.
        DatabaseHandle database = this.activity.database;
        if (database != null) {
            database.clearAllData();
            return Unit.INSTANCE;
        }
        AppUtils.throwUninitialized("database");
        throw null;
    }
}

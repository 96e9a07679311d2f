/*
 * Coroutine body that empties every table of the main activity's database and then completes with
 * Unit, without ever suspending. create builds a fresh instance bound to the same activity and the
 * given continuation, and invoke runs that new instance's invokeSuspend, so each launch works on
 * its own copy.
 */
package app.main;

import com.dortetra.android.main.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.dortetra.android.data.local.AppDatabase;
import functions.AsyncAction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lang.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.AppUtils;

public final class ClearDatabaseAction extends SuspendLambda implements AsyncAction {
    public final MainActivity activity;

    public ClearDatabaseAction(MainActivity mainActivity, Continuation continuation) {
        // The arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearDatabaseAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ClearDatabaseAction) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.D0(object);
        AppDatabase database = this.activity.database;
        // A null database means the activity field was never set, and nothing is cleared.
        if (database != null) {
            database.clearAllTables();
            return Unit.INSTANCE;
        }
        AppUtils.throwUninitialized("database");
        // Reached only if throwUninitialized returns, in which case throw null raises a
        // NullPointerException.
        throw null;
    }
}

/*
 * Gives one class several shapes, chosen by the constructor that ran, and the meaning of
 * keysetBuilder, editor, cache and prefs depends on that shape. With a Context it wraps an
 * EncryptedSharedPreferences file whose getters and put methods read through prefs and write
 * through the single editor stored in editor. With an AppDatabase it acts as the Room data-access
 * object for downloaded study files, where deleteById runs the by-id delete from editor inside a
 * transaction. With two dependency graphs it is a view-model component builder that collects a
 * SavedStateHandle before build. With views it is a view binding whose getRoot returns
 * keysetBuilder.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortetra.android.data.local.AppDatabase;

import app.di.ActivityRetainedComponent;
import app.di.SingletonComponent;
import app.di.ViewModelComponent;

import contracts.ComponentSource;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import com.dortetra.android.data.local.model.Study;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds several unrelated roles chosen by kind; the meaning of keysetBuilder, cache, editor and prefs
 * depends on which constructor ran.
 */
public final class SecurePrefs implements ComponentSource {
    public Object keysetBuilder;
    public Object editor;
    public Object cache;
    // Selects which of the merged roles this instance plays.
    public int kind;
    public Object prefs;

    /**
     * Kind 0 only: editor must hold the by-id StudyDeleteQuery and keysetBuilder the database.
     * Room's assertNotMainThread throws on the main thread unless the database allows main-thread
     * queries.
     */
    public final void deleteById(String id) {
        ((RoomDatabase) this.keysetBuilder).assertNotMainThread();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.editor).acquire();
        // A null id is bound as SQL NULL, and since id = NULL is never true, no row is deleted.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        ((RoomDatabase) this.keysetBuilder).beginTransaction();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls the transaction back. The statement is released in every case so the shared
        // statement can be acquired again.
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) this.keysetBuilder).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.keysetBuilder).endTransaction();
            ((SharedSQLiteStatement) this.editor).release(statement);
        }
    }

    /**
     * An absent key reads as false.
     */
    public final boolean getBoolean(String key) {
        return ((SharedPreferences) this.prefs).getBoolean(key, false);
    }

    /**
     * Every branch returns keysetBuilder, which holds a ConstraintLayout only for instances built
     * by the view constructor; for kind 15 it holds a Context, and for kind 0 an AppDatabase.
     */
    public final ConstraintLayout getRoot() {
        switch (this.kind) {
            case 7:
                return (ConstraintLayout) this.keysetBuilder;
            case 9:
                return (ConstraintLayout) this.keysetBuilder;
            case 10:
                return (ConstraintLayout) this.keysetBuilder;
            case 11:
                return (ConstraintLayout) this.keysetBuilder;
            case 12:
                return (ConstraintLayout) this.keysetBuilder;
            default:
                return (ConstraintLayout) this.keysetBuilder;
        }
    }

    public final String getString(String key) {
        // An absent key gives "", and the null check keeps the result non-null for callers that
        // cannot take null.
        String string = ((SharedPreferences) this.prefs).getString(key, "");
        return string == null ? "" : string;
    }

    /**
     * Each put reuses the one Editor created in the Context constructor. apply writes the pending
     * change to memory at once and to disk in the background, without reporting failure.
     */
    public final void putBoolean(String key, boolean value) {
        ((SharedPreferences.Editor) this.editor).putBoolean(key, value);
        ((SharedPreferences.Editor) this.editor).apply();
    }

    /**
     * The argument order is value first, then key, unlike putString2.
     */
    public final void putInt2(int value, String key) {
        ((SharedPreferences.Editor) this.editor).putInt(key, value);
        ((SharedPreferences.Editor) this.editor).apply();
    }

    public final void putString2(String key, String value) {
        // A null value is rejected with an exception before anything is written; a null key is not
        // checked here.
        Intrinsics.checkNotNullParameter(value, "value");
        ((SharedPreferences.Editor) this.editor).putString(key, value);
        ((SharedPreferences.Editor) this.editor).apply();
    }

    /**
     * Kind 15: opens an encrypted preferences file named after the package. Keys use AES256_SIV,
     * which is deterministic so the same key always encrypts the same way and lookups work, while
     * values use AES256_GCM. The master key is an AES256_GCM key.
     */
    public SecurePrefs(Context context) {
        this.kind = 15;
        this.keysetBuilder = context;
        String packageName = context.getPackageName();
        SharedPreferences encryptedPrefs;
        try {
            MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            encryptedPrefs = EncryptedSharedPreferences.create(context, packageName, masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Key or file failures are rethrown unchanged through sneakyThrow, so the constructor
            // need not declare checked exceptions. The throw keyword is there only so the compiler
            // treats the branch as ending; sneakyThrow itself throws first.
            throw sneakyThrow(e);
        }
        this.cache = encryptedPrefs;
        // prefs and cache are the same encrypted instance, and editor is its editor, which the put
        // methods use.
        this.editor = encryptedPrefs.edit();
        this.prefs = this.cache;
    }

    /**
     * View-binding shapes: i is stored as kind, and the root and three child views fill
     * keysetBuilder, cache, editor and prefs in order.
     */
    public SecurePrefs(ViewGroup root, View call, View transition, View calculator, int i) {
        this.kind = i;
        this.keysetBuilder = root;
        this.cache = call;
        this.editor = transition;
        this.prefs = calculator;
    }

    /**
     * Kind 0: cache holds EntityInsertAdapter 1, editor holds the by-id delete that deleteById
     * uses, and prefs holds the delete-all statement.
     */
    public SecurePrefs(AppDatabase database) {
        this.kind = 0;
        this.keysetBuilder = database;
        this.cache = new EntityInsertAdapter(this, database, 1);
        this.editor = new StudyDeleteQuery(database, 0);
        this.prefs = new StudyDeleteQuery(database, 1);
    }

    /**
     * Kind 6: keysetBuilder and cache keep the two graphs that build casts to SingletonComponent
     * and ActivityRetainedComponent.
     */
    public SecurePrefs(Object appGraph, Object retainedGraph) {
        this.kind = 6;
        this.keysetBuilder = appGraph;
        this.cache = retainedGraph;
    }

    public SecurePrefs(Object appGraph, Object retainedGraph, int i) {
        // The int is ignored; the result is the same as the two-argument constructor.
        this(appGraph, retainedGraph);
    }

    /**
     * Kind 6, the view-model component's builder: the handle goes to editor and the lifecycle to
     * prefs; build makes a component over the two graphs given to the constructor.
     */
    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.editor = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // The lifecycle is stored in prefs, but build passes only the two graphs and the handle to
        // ViewModelComponent.
        this.prefs = viewModelLifecycle;
        return this;
    }

    @Override
    public final dagger.hilt.android.components.ViewModelComponent build() {
        // savedStateHandle must be called before this, or editor is still null and null is passed
        // as the handle.
        return new ViewModelComponent((SingletonComponent) this.keysetBuilder, (ActivityRetainedComponent) this.cache, (SavedStateHandle) this.editor);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Same as putString2, including the null check on value.
     */
    public final void putString(String key, String value) {
        putString2(key, value);
    }

    /** The profile screens' name for putString2. */
    public final void save(String key, String value) {
        putString2(key, value);
    }

    /**
     * Same as putString2.
     */
    public final void put(String key, String value) {
        putString2(key, value);
    }

    /**
     * Same as getString, so an absent key gives "".
     */
    public final String getStoredString(String key) {
        return getString(key);
    }

    /**
     * Valid for kind 15, where prefs is the encrypted instance.
     */
    public final SharedPreferences getSharedPreferences() {
        return (SharedPreferences) this.prefs;
    }

    /**
     * Valid for kind 0 only.
     */
    public final RoomDatabase getDb() {
        return (RoomDatabase) this.keysetBuilder;
    }

    // Kind 0: stores (or replaces) the record of a downloaded study file.
    public final void insert(Study study) {
        new DatabaseTask(4, this, study).call();
    }

    // Kind 0: every downloaded study file, emitted again on every change.
    public final Flow<List<Study>> getStudies() {
        // The second argument to acquire is 0 because the query has no placeholders; the flow
        // re-runs whenever the Study table is invalidated.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Study", 0);
        return CoroutinesRoom.createFlow((RoomDatabase) this.keysetBuilder, false, new String[]{"Study"}, new DatabaseTask(5, this, query));
    }
}

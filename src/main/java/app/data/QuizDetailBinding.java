/*
 * Serves several unrelated roles, chosen by kind and held in four untyped slots. Kind 0 is a
 * dashboard store built from an AppDatabase, with an EntityInsertAdapter, a TypeConverters
 * instance and a ClearTableQuery. Kinds 8 and 10 hold inflated quiz views, with the root in first.
 * Kinds 12 and 14 come from the int constructor with empty contents. Each getter casts a slot
 * without checking kind, so callers must use only the methods that match the instance's kind, or a
 * mismatch throws ClassCastException.
 */
package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.TypeConverters;

import com.dortetra.android.R;
import com.dortetra.android.data.local.AppDatabase;
import com.dortetra.android.data.remote.response.DashboardResponse;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;
import p7.r;

public final class QuizDetailBinding {
    public int kind;

    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    // ---- Constructors ----

    public QuizDetailBinding(AppDatabase database) {
        // Slot layout for kind 0: first is the database, second the insert adapter, third the
        // converters, and fourth the statement that flushPending runs.
        this.kind = 0;
        this.third = new TypeConverters();
        this.first = database;
        this.second = new EntityInsertAdapter(this, database, 0);
        this.fourth = new ClearTableQuery(this, database, 0);
    }

    public QuizDetailBinding(int kind) {
        this.kind = kind;
        // Only 12 and 14 fill slots: 12 puts an empty list in second and an empty string in
        // fourth, 14 puts a fresh HashMap in each slot, and any other kind leaves all four null.
        switch (kind) {
            case 12:
                this.first = null;
                this.second = new ArrayList();
                this.third = null;
                this.fourth = "";
                return;
            case 14:
                this.first = new HashMap();
                this.second = new HashMap();
                this.third = new HashMap();
                this.fourth = new HashMap();
                return;
            default:
                return;
        }
    }

    public QuizDetailBinding(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    // ---- Static ----

    public static QuizDetailBinding bind(View rootView) {
        // id always holds the view being looked up, so if image is found but not_found is missing,
        // the exception names not_found.
        int id = R.id.image;
        ImageView image = (ImageView) r.u(rootView, R.id.image);
        if (image != null) {
            id = R.id.not_found;
            TextView notFound = (TextView) r.u(rootView, R.id.not_found);
            if (notFound != null) {
                id = R.id.start_new_quiz;
                Button startNewQuiz = (Button) r.u(rootView, R.id.start_new_quiz);
                if (startNewQuiz != null) {
                    // Kind 10 layout: first is the LinearLayout root, followed by the image, the
                    // not-found text and the start button, which getButton reads from fourth.
                    return new QuizDetailBinding((LinearLayout) rootView, image, notFound, startNewQuiz, 10);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static QuizDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        View inflated = layoutInflater.inflate(R.layout.fragment_quiz_detail, parent, false);
        int id = R.id.error;
        View error = r.u(inflated, R.id.error);
        if (error != null) {
            android.support.v4.media.b_2 errorBinding = android.support.v4.media.b_2.a(error);
            id = R.id.loading;
            ProgressBar loading = (ProgressBar) r.u(inflated, R.id.loading);
            if (loading != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) r.u(inflated, R.id.recyclerView);
                if (recyclerView != null) {
                    // Kind 8 layout: the ConstraintLayout root, the error binding in second (read
                    // by getError), the progress bar and the list.
                    return new QuizDetailBinding((ConstraintLayout) inflated, errorBinding, loading, recyclerView, 8);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    // ---- Getter ----

    public final View getRoot() {
        // Every branch returns first, so this works only for kinds whose first slot holds a View,
        // such as 8 and 10.
        switch (kind) {
            case 8:
                return (View) first;
            case 9:
                return (View) first;
            default:
                return (View) first;
        }
    }

    public final void flushPending() {
        switch (kind) {
            case 0:
                ((RoomDatabase) first).assertNotMainThread();
                // The statement is acquired before the transaction opens and released in finally
                // after it ends, so a failed update still returns it.
                SupportSQLiteStatement sqLiteStmt = ((SharedSQLiteStatement) fourth).acquire();
                ((RoomDatabase) first).beginTransaction();
                try {
                    sqLiteStmt.executeUpdateDelete();
                    ((RoomDatabase) first).setTransactionSuccessful();
                    return;
                } finally {
                    ((RoomDatabase) first).endTransaction();
                    ((SharedSQLiteStatement) fourth).release(sqLiteStmt);
                }
            default:
                return;
        }
    }

    public final RoomDatabase getDb() {
        return (RoomDatabase) first;
    }

    // Kind 0: replaces the stored dashboard.
    public final void upsert(DashboardResponse dashboard) {
        new DatabaseTask(0, this, dashboard).call();
    }

    // Kind 0: the stored dashboard (null while none is stored), emitted again on every change.
    public final Flow<DashboardResponse> getDashboard() {
        // LIMIT 1 keeps a single row even if the table holds more; the query takes no arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DashboardResponse LIMIT 1", 0);
        // Only the DashboardResponse table is watched, and false keeps the read out of a
        // transaction.
        return CoroutinesRoom.createFlow((RoomDatabase) first, false, new String[]{"DashboardResponse"}, new DatabaseTask(1, this, query));
    }

    // ---- View roles, as the quiz screens read them ----

    /** Kind 10 (the empty quiz history): its "start new quiz" button. */
    public final Button getButton() {
        return (Button) fourth;
    }

    /** Kind 8 (fragment_quiz_detail): the error include. */
    public final android.support.v4.media.b_2 getError() {
        return (android.support.v4.media.b_2) second;
    }
}

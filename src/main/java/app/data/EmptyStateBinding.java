/*
 * Serves as both a Room DAO and a set of view bindings, and the constructor used decides which
 * fields are filled. The DAO constructor wires an insert adapter and a clear statement to the
 * database, and its query and insert methods hand work to DatabaseTask with a role number. The
 * view constructor stores the root and, for kinds 19 to 21, two further parts; every other field
 * stays null.
 */
package app.data;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.dortetra.android.R;
import com.dortetra.android.data.local.AppDatabase;
import com.dortetra.android.data.local.model.Subject;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds several unrelated roles chosen by kind. Kind 0 is the Subject DAO (database, adapter =
 * the Subject insert, pool = DELETE FROM subject). Kind 1 binds the no_result include
 * (no_result_layout); 19 the PDF viewer screen (error include, pdfView); 20 the loading row
 * (label, progress); 21 the payment method row (paymentImg, paymentName).
 */
public final class EmptyStateBinding {
    // Selects which of the merged roles this instance plays.
    public int kind;
    /**
     * Null for kind 0, so getRoot and getMessage are only meaningful on view kinds.
     */
    public ConstraintLayout root;
    public RoomDatabase database;
    public EntityInsertAdapter adapter;
    public SharedSQLiteStatement pool;
    public Object error;
    public Object pdfView;
    public Object label;
    public Object progress;
    public Object paymentImg;
    public Object paymentName;

    /**
     * Kind 0: the insert adapter and the clear statement run on the given database.
     */
    public EmptyStateBinding(AppDatabase database) {
        this.kind = 0;
        this.database = database;
        this.adapter = new EntityInsertAdapter(this, database, 2);
        this.pool = new ClearTableQuery(this, database, 1);
    }

    /**
     * View kinds: second and third are the two looked-up parts of the layout, named by kind.
     */
    public EmptyStateBinding(ConstraintLayout root, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = root;
        // Kind 1 and any unlisted kind keep only the root and drop second and third.
        switch (kind) {
            case 19:
                this.error = second;
                this.pdfView = third;
                return;
            case 20:
                this.label = second;
                this.progress = third;
                return;
            case 21:
                this.paymentImg = second;
                this.paymentName = third;
                return;
            default:
                return;
        }
    }

    // Binds the no_result include; its root is the only view callers use.
    public static EmptyStateBinding bind(View rootView) {
        return new EmptyStateBinding((ConstraintLayout) rootView, null, null, 1);
    }

    public final ConstraintLayout getRoot() {
        return root;
    }

    // The no_result include's text (id message), read as emptyLayout.message.
    public final TextView getMessage() {
        // Looked up on every call; null if the root has no view with that id.
        return root.findViewById(R.id.message);
    }

    // Kind 0: stores the subjects (replacing rows with the same id) in one transaction.
    public final void insertAll(List<Subject> subjects) {
        new DatabaseTask(6, this, subjects).call();
    }

    // Kind 0: every cached subject, emitted again on every change.
    public final Flow<List<Subject>> getSubjects() {
        // The query takes no bound arguments, hence 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Subject", 0);
        // Room reruns the query and emits the new list when the Subject table changes; false means
        // the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"Subject"}, new DatabaseTask(7, this, query));
    }
}

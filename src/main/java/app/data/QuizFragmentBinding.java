/*
 * Gives one class three shapes, chosen by the constructor that ran and recorded in kind. Kind 0 is
 * a Room data-access object over the exam tables, kind 1 sets up a tooltip window from
 * abc_tooltip, and kind 2 is a view binding for the quiz screen; the no-argument constructor sets
 * kind 4 and fills no slot. The eight Object fields are shared slots whose contents depend on
 * kind, so each accessor works only for the kind that filled the slot it casts. For kind 0, reads
 * return Room flows that re-run when their table changes.
 */
package app.data;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.viewbinding.ViewBindings;

import app.util.TypeConverters;

import com.dortetra.android.data.local.model.ExamYearsBySubject;
import com.dortetra.android.data.remote.response.DownloadExamResponse;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class QuizFragmentBinding {
    // Selects which of the merged roles this instance plays.
    public int kind;
    public Object location;
    public Object state;
    public Object primary;
    public Object secondary;
    public Object root;
    public Object params;
    public Object rect;

    /**
     * Kind 4 fills no slot, so every Object field stays null.
     */
    public QuizFragmentBinding() {
        kind = 4;
    }

    /**
     * Inflates fragment_new_quiz without attaching it to parent, then looks up six required
     * children one at a time. It returns a kind 2 instance only when all six are found; otherwise
     * it throws a NullPointerException naming the first missing view.
     */
    public static QuizFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fragment_new_quiz, parent, false);
        // id is set to each view's resource id just before that view is looked up, so on failure
        // it names the view that was missing. For example, if close_btn is found but error is not,
        // id is R.id.error when the exception is built.
        int id = R.id.close_btn;
        ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
        if (closeBtn != null) {
            id = R.id.error;
            View errorView = ViewBindings.findChildViewById(rootView, R.id.error);
            if (errorView != null) {
                android.support.v4.media.b_2 errorBinding = android.support.v4.media.b_2.a(errorView);
                id = R.id.loading;
                ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
                if (loading != null) {
                    id = R.id.no_result;
                    View noResultView = ViewBindings.findChildViewById(rootView, R.id.no_result);
                    if (noResultView != null) {
                        // The no_result child is stored as its EmptyStateBinding, not as the raw
                        // view, so rect holds a binding object for kind 2.
                        EmptyStateBinding noResultBinding = EmptyStateBinding.bind(noResultView);
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.title_tv;
                            TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
                            if (titleTv != null) {
                                // Slot layout for kind 2: root is the layout, primary is
                                // close_btn, secondary is the error binding, params is the
                                // spinner, rect is the empty-state binding, location is the
                                // RecyclerView and state is title_tv.
                                return new QuizFragmentBinding((ConstraintLayout) rootView, closeBtn, errorBinding, loading, noResultBinding, recyclerView, titleTv, 2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full resource name in the form package:type/entry, and that
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Both branches return root, and the cast holds only for kind 2. For kind 0, root holds a
     * RoomDatabase, and for kind 1 it holds a Context, so the cast throws ClassCastException.
     */
    public final ConstraintLayout getRoot() {
        switch (kind) {
            case 2:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Kind 1: builds the tooltip's view and window parameters once. root keeps the Context,
     * primary keeps the inflated view, secondary keeps its message child, and location and state
     * are fresh two-element int arrays.
     */
    public QuizFragmentBinding(Context context) {
        kind = 1;
        this.params = new WindowManager.LayoutParams();
        this.rect = new Rect();
        this.location = new int[2];
        this.state = new int[2];
        this.root = context;
        // Inflating with a null parent leaves the root's layout parameters unresolved; the window
        // parameters built below set the size instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, (ViewGroup) null);
        this.primary = inflate;
        this.secondary = inflate.findViewById(R.id.message);
        ((WindowManager.LayoutParams) this.params).setTitle(QuizFragmentBinding.class.getSimpleName());
        ((WindowManager.LayoutParams) this.params).packageName = ((Context) this.root).getPackageName();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.params;
        // 1002 is WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, a panel window shown over an
        // application window.
        layoutParams.type = 1002;
        // -2 is WRAP_CONTENT for both width and height, so the window sizes itself to the tooltip
        // view.
        layoutParams.width = -2;
        layoutParams.height = -2;
        // -3 is PixelFormat.TRANSLUCENT, which lets the window have see-through areas.
        layoutParams.format = -3;
        layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        // 24 is 8 | 16, which is FLAG_NOT_FOCUSABLE together with FLAG_NOT_TOUCHABLE, so the
        // tooltip window takes neither focus nor touches.
        layoutParams.flags = 24;
    }

    /**
     * The trailing int becomes kind; inflate passes 2.
     */
    public QuizFragmentBinding(ConstraintLayout root, Object second, Object third, Object fourth, Object fifth, Object sixth, TextView textView, int i) {
        this.kind = i;
        this.root = root;
        this.primary = second;
        this.secondary = third;
        this.params = fourth;
        this.rect = fifth;
        this.location = sixth;
        this.state = textView;
    }

    /**
     * Kind 0 fills the slots as follows: root is the database, primary, secondary and params are
     * ExamInsertAdapter instances 0, 1 and 2, location and state are ExamDeleteQuery instances 0
     * and 1, and rect is a TypeConverters instance.
     */
    public QuizFragmentBinding(RoomDatabase handle) {
        this.kind = 0;
        this.rect = new TypeConverters();
        this.root = handle;
        this.primary = new ExamInsertAdapter(this, handle, 0);
        this.secondary = new ExamInsertAdapter(this, handle, 1);
        this.params = new ExamInsertAdapter(this, handle, 2);
        this.location = new ExamDeleteQuery(handle, 0);
        this.state = new ExamDeleteQuery(handle, 1);
    }

    /**
     * Delegates to the two-argument inflate, which always inflates with attachToParent false,
     * whatever value is passed here.
     */
    public static QuizFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent);
    }

    /**
     * Valid for kind 0 only; for the other kinds, root holds a view or a Context.
     */
    public final RoomDatabase getDb() {
        return (RoomDatabase) root;
    }

    // Kind 0: deletes the cached exam years of the subject bound at index 1.
    public final SharedSQLiteStatement getDeleteStatement() {
        return (SharedSQLiteStatement) state;
    }

    // Kind 0: stores a downloaded exam (an id of 0 gets a new one).
    public final void add(DownloadExamResponse exam) {
        new DatabaseTask(2, this, exam).call();
    }

    // Kind 0: the cached exam years of one subject, null while none are cached.
    public final Flow<ExamYearsBySubject> getExamYears(String subjectId) {
        // The second argument to acquire is the number of ? placeholders, and bind indexes start
        // at 1, so subjectId goes to placeholder 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ExamYearsBySubject WHERE subjectId = ?", 1);
        query.bindString(1, subjectId);
        // The flow re-runs the query whenever ExamYearsBySubject is invalidated. The false
        // argument means the query does not run inside a transaction, and ExamQueryCallable mode 1
        // maps the rows.
        return CoroutinesRoom.createFlow((RoomDatabase) root, false, new String[]{"ExamYearsBySubject"}, new ExamQueryCallable(this, query, 1));
    }

    // Kind 0: the downloaded exam of one subject and year, null while it is not downloaded.
    public final Flow<DownloadExamResponse> getDownloadedExam(String subjectId, String year) {
        // If several rows share a subject and year, ORDER BY id DESC LIMIT 1 keeps only the one
        // with the highest id. For example, with ids 3 and 7, the row with id 7 is emitted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadExamResponse WHERE subjectId = ? AND year = ? ORDER BY id DESC LIMIT 1", 2);
        query.bindString(1, subjectId);
        query.bindString(2, year);
        return CoroutinesRoom.createFlow((RoomDatabase) root, false, new String[]{"DownloadExamResponse"}, new ExamQueryCallable(this, query, 0));
    }

    // Kind 0: every downloaded exam of one subject.
    public final Flow<List<DownloadExamResponse>> getDownloadedExams(String subjectId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadExamResponse WHERE subjectId = ?", 1);
        query.bindString(1, subjectId);
        // This uses the same table trigger as getDownloadedExam, but with ExamQueryCallable mode
        // 2, which yields a list; a subject with no rows gives whatever that mode maps an empty
        // cursor to.
        return CoroutinesRoom.createFlow((RoomDatabase) root, false, new String[]{"DownloadExamResponse"}, new ExamQueryCallable(this, query, 2));
    }

    // Kind 2: the loading spinner of fragment_new_quiz (kept in params).
    public final ProgressBar getLoading() {
        // The cast holds only for kind 2; for kind 0, params holds an ExamInsertAdapter.
        return (ProgressBar) params;
    }
}

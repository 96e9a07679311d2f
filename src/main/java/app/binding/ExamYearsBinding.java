/*
 * Wraps the views of the exam-years screen, and of any layout with the same ids, so fragments can
 * reach them as fields. inflate builds the layout without attaching it and hands it to bind. bind
 * looks up four children in a fixed order, wraps the error and empty-state views in their own
 * bindings, and throws on the first one that is absent. The constructor stores each view twice,
 * under the layout's names and under list, errorState and emptyLayout, so both name sets point at
 * the same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;

import app.data.EmptyStateBinding;
import app.util.CoroutineUtils;

/**
 * View binding for the fragment_exam_years layout.
 */
public final class ExamYearsBinding {
    public final ConstraintLayout root;
    public final android.support.v4.media.b_2 error; // error
    public final ProgressBar loading;       // loading
    public final EmptyStateBinding noResult; // no_result
    public final RecyclerView recyclerView; // recyclerView
    // The names the fragments and their helpers read the same views by.
    public final RecyclerView list;
    public final android.support.v4.media.b_2 errorState;
    public final EmptyStateBinding emptyLayout;

    public ExamYearsBinding(ConstraintLayout root,
                            android.support.v4.media.b_2 error,
                            ProgressBar loading,
                            EmptyStateBinding noResult,
                            RecyclerView recyclerView, int i) {
        this.root = root;
        this.error = error;
        this.loading = loading;
        this.noResult = noResult;
        this.recyclerView = recyclerView;
        this.list = recyclerView;
        this.errorState = error;
        this.emptyLayout = noResult;
    }

    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters, and the caller must add
     * the returned root to a container itself.
     */
    public static ExamYearsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_exam_years, parent, false);
        return bind(root);
    }

    /**
     * Binds an inflated fragment_exam_years or fragment_exam_history (the same ids).
     */
    public static ExamYearsBinding bind(View root) {
        // id is reassigned before each lookup, so the exception names the first view not found.
        // The error wrapper is built before loading is checked, so if loading is absent that
        // wrapping has already run when the throw happens.
        int id;
        id = R.id.error;
        View errorView = CoroutineUtils.findView(root, id);
        if (errorView == null) {
        } else {
        android.support.v4.media.b_2 error = android.support.v4.media.b_2.a(errorView);
        id = R.id.loading;
        ProgressBar loading = (ProgressBar) CoroutineUtils.findView(root, id);
        if (loading == null) {
        } else {id = R.id.no_result;
        View noResultView = CoroutineUtils.findView(root, id);
        if (noResultView == null) {
        } else {
        EmptyStateBinding noResult = EmptyStateBinding.bind(noResultView);
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findView(root, id);
        if (recyclerView == null) {
        } else {
            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // here with ClassCastException.
            return new ExamYearsBinding(
                    (ConstraintLayout) root,
                    error,
                    loading,
                    noResult,
                    recyclerView,
                    1
            );
        }
        }
        }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

}

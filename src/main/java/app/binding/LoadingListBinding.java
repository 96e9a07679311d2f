/*
 * Wraps the views of the exam-subjects screen under a ConstraintLayout root: an error view, a
 * loading spinner, a nested QuizDetailBinding and a list. bind finds each child with the androidx
 * ViewBindings helper. It builds the nested bindings only after all four children are found, then
 * passes everything to the constructor, which stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

import app.data.QuizDetailBinding;

public final class LoadingListBinding {
    public final ConstraintLayout root;
    public final android.support.v4.media.b_2 error;
    public final ProgressBar loading;
    public final QuizDetailBinding lnr;
    public final RecyclerView recyclerView;

    public LoadingListBinding(ConstraintLayout root,
                              android.support.v4.media.b_2 error,
                              ProgressBar loading,
                              QuizDetailBinding lnr,
                              RecyclerView recyclerView, int i) {
        this.root = root;
        this.error = error;
        this.loading = loading;
        this.lnr = lnr;
        this.recyclerView = recyclerView;
    }


    /**
     * Binds an inflated fragment_exam_subjects; the first missing view is named in the exception.
     */
    public static LoadingListBinding bind(View rootView) {
        // id is reassigned before each lookup. If lnr is absent, for example, the nested ifs end
        // with id equal to R.id.lnr, and the exception reports that resource's name.
        int id = R.id.error;
        View error = ViewBindings.findChildViewById(rootView, id);
        if (error != null) {
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                id = R.id.lnr;
                View lnr = ViewBindings.findChildViewById(rootView, id);
                if (lnr != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The root is cast to ConstraintLayout, so a layout with a different root
                        // type fails here with ClassCastException.
                        return new LoadingListBinding((ConstraintLayout) rootView, android.support.v4.media.b_2.a(error), loading,
                                QuizDetailBinding.bind(lnr), recyclerView, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

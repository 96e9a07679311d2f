/*
 * One class binds three layouts: h, i and j each inflate a layout without attaching it, look up
 * its required views in order, and build an x_2 whose slots c to g hold those views and whose kind
 * is 4, 5 or 6. The typed getters assume kind 5 and cast its views.
 */
package androidx.appcompat.widget;

import android.support.v4.media.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.data.EmptyStateBinding;

import com.dortetra.android.R;

/**
 * Not an AppCompat class: one view binding class for several of the app's layouts, a factory for
 * each. b is the root (f() returns it), c to g the layout's views in the order each factory names
 * them, a the kind (which layout).
 */
public final class x_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    /**
     * Parameter order differs from field order: root comes first and kind last, and no value is
     * checked.
     */
    public x_2(View root, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.a = kind;
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public View f() {
        return (View) b;
    }

    /**
     * A question row (item_quiz_question): c number, d options RadioGroup, e passage, f question,
     * g question_layout.
     */
    public static x_2 h(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the row is not added to parent; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_quiz_question, parent, false);
        // id always holds the view being looked for, so the exception below names the first one
        // missing; for example, with number found and options absent, id is R.id.options when it
        // throws.
        int id = R.id.number;
        TextView number = ViewBindings.findChildViewById(root, R.id.number);
        if (number != null) {
            id = R.id.options;
            RadioGroup options = ViewBindings.findChildViewById(root, R.id.options);
            if (options != null) {
                id = R.id.passage;
                TextView passage = ViewBindings.findChildViewById(root, R.id.passage);
                if (passage != null) {
                    id = R.id.question;
                    TextView question = ViewBindings.findChildViewById(root, R.id.question);
                    if (question != null) {
                        id = R.id.question_layout;
                        ConstraintLayout questionLayout = ViewBindings.findChildViewById(root, R.id.question_layout);
                        if (questionLayout != null) {
                            return new x_2(root, number, options, passage, question, questionLayout, 4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The suggestion screen (fragment_suggestion): c error include, d loading, e no_result include,
     * f result_list, g search_view.
     */
    public static x_2 i(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_suggestion, container, false);
        int id = R.id.error;
        View error = ViewBindings.findChildViewById(root, R.id.error);
        if (error != null) {
            // The error include is bound at once, so a missing retry button inside it throws from
            // b_2.a before loading is checked.
            b_2 errorBinding = b_2.a(error);
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(root, R.id.loading);
            if (loading != null) {
                id = R.id.no_result;
                View noResult = ViewBindings.findChildViewById(root, R.id.no_result);
                if (noResult != null) {
                    // The empty-state include is bound as soon as it is found; its own failures
                    // throw from EmptyStateBinding.bind.
                    EmptyStateBinding noResultBinding = EmptyStateBinding.bind(noResult);
                    id = R.id.result_list;
                    RecyclerView resultList = ViewBindings.findChildViewById(root, R.id.result_list);
                    if (resultList != null) {
                        id = R.id.search_view;
                        SearchView searchView = ViewBindings.findChildViewById(root, R.id.search_view);
                        if (searchView != null) {
                            // c and e hold include bindings, not views, which is why the slots are
                            // typed Object.
                            return new x_2(root, errorBinding, loading, noResultBinding, resultList, searchView, 5);
                        }
                    }
                }
            }
        }
        // Same id tracking as h: the message names whichever of error, loading, no_result,
        // result_list or search_view was missing first.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * An exam-year row (item_exam_year): c download_img, d the row (its root), e first_letter_tv,
     * f year_tv, g subject_tv.
     */
    public static x_2 j(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_exam_year, parent, false);
        int id = R.id.download_img;
        ImageView downloadImg = ViewBindings.findChildViewById(root, R.id.download_img);
        if (downloadImg != null) {
            id = R.id.first_letter_tv;
            TextView firstLetter = ViewBindings.findChildViewById(root, R.id.first_letter_tv);
            if (firstLetter != null) {
                id = R.id.year_tv;
                TextView year = ViewBindings.findChildViewById(root, R.id.year_tv);
                if (year != null) {
                    id = R.id.subject_tv;
                    TextView subject = ViewBindings.findChildViewById(root, R.id.subject_tv);
                    if (subject != null) {
                        // root fills both b and d, so d holds the row itself, not a ProgressBar.
                        return new x_2(root, downloadImg, root, firstLetter, year, subject, 6);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /** Suggestion screen: the progress bar. */
    public ProgressBar getLoading() {
        // Valid only for kind 5; on kind 4, d is a RadioGroup, so the cast throws
        // ClassCastException.
        return (ProgressBar) d;
    }

    /** Suggestion screen: the results area (the list and what holds it). */
    public View getSearch() {
        // Returns the result list's direct parent, looked up at call time rather than stored; the
        // cast throws if f is not a View.
        return (View) ((View) f).getParent();
    }

    /** Suggestion screen: the "nothing found" include. */
    public EmptyStateBinding getNoResult() {
        // e holds the EmptyStateBinding made in i, not a view.
        return (EmptyStateBinding) e;
    }

    /** Suggestion screen: the list of suggestions. */
    public RecyclerView getResultList() {
        // f is the RecyclerView on kind 5; on kinds 4 and 6 it is a TextView, so the cast throws.
        return (RecyclerView) f;
    }
}

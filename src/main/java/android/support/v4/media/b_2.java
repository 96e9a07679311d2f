/*
 * Holds eight untyped slots and exposes typed getters that cast them, so each getter works only
 * for the layout that filled its slot. a(View) fills only a and h, while the payment getters read
 * b, d, e, f and g, which must be filled through the constructor.
 */
package android.support.v4.media;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

import databinding.PricingItemBinding;

/**
 * A view binding of eight view slots that several layouts share. a(View) binds the shared error include
 * (layout error_layout): a = its LinearLayout root, h = its retry button.
 */
public final class b_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    /**
     * Slots are stored as given with no checks; unused ones are passed as null.
     */
    public b_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    // The payment screen (fragment_payment) as PaymentResultObserver reads it: a root, b active plan, c error,
    // d loading, e pricing, f recyclerView, g title, h title_tv.
    public final PricingItemBinding getActivePlan() {
        // Returns null when b is null, as on an a(View) binding; a slot holding another type
        // throws ClassCastException.
        return (PricingItemBinding) b;
    }

    public final ProgressBar getLoading() {
        return (ProgressBar) d;
    }

    public final PricingItemBinding getPricing() {
        return (PricingItemBinding) e;
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) f;
    }

    public final TextView getTitle() {
        return (TextView) g;
    }

    public static b_2 a(View rootView) {
        // findChildViewById searches the views under rootView for the retry button.
        Button retry = ViewBindings.findChildViewById(rootView, R.id.retry_button);
        if (retry != null) {
            // rootView must be a LinearLayout or the cast throws ClassCastException; slots b to g
            // stay null.
            return new b_2((LinearLayout) rootView, null, null, null, null, null, null, retry);
        }
        // The message names the missing view by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.retry_button)));
    }

    /** The error include's binding (a(View)), as the Kotlin fragments call it. */
    public static b_2 bind(View rootView) {
        return a(rootView);
    }

    /** The error include's retry button. */
    public final Button getButton() {
        return (Button) h;
    }
}

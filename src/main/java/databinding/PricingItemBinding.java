/*
 * Holds the views of one pricing card with the variant number passed in, which the class stores
 * but never reads; what each variant means is up to the code that reads the field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_pricing, included twice in fragment_payment: variant 0 is the active plan card, variant 1
 * the pricing card. titleText is the price view, valueText its description.
 */
public final class PricingItemBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView valueText;
    public final ImageView image;

    public PricingItemBinding(ConstraintLayout root, TextView titleText, TextView valueText, ImageView image, int variant) {
        this.variant = variant;
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
        this.image = image;
    }
}

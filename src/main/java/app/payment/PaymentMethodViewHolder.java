/*
 * A payment-method row holder keeps its binding and the method it currently shows. The root's
 * click listener is set once at construction, so rebinding a recycled row only changes
 * paymentMethods.
 */
package app.payment;

import app.data.EmptyStateBinding;
import app.ui.list.ClickHandler;
import app.ui.list.MultiItemAdapter;

import com.dortetra.android.data.local.model.PaymentMethods;

import recycler.BaseViewHolder;

/**
 * One payment method row of the payment screen (MultiItemAdapter kind 4, binding kind 21: paymentImg,
 * paymentName). The whole row is clickable and dispatches through ClickHandler case 7 with this holder and the
 * adapter, which hands the row's method to the adapter's callback.
 */
public final class PaymentMethodViewHolder extends BaseViewHolder {
    public final EmptyStateBinding binding;
    public PaymentMethods paymentMethods;

    public PaymentMethodViewHolder(MultiItemAdapter multiItemAdapter, EmptyStateBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // There is one listener per holder, created with this holder and the adapter rather than
        // once per bound item.
        binding.getRoot().setOnClickListener(new ClickHandler(7, this, multiItemAdapter));
    }
}

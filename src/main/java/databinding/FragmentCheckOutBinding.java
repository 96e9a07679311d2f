/*
 * A ViewBinding for the checkout layout: inflate builds the root, then the private constructor
 * looks up every child by id, wrapping the photo and reference includes in their own nested
 * bindings. Lookups go through ViewBindings.findChildViewById, which returns null rather than
 * throwing, so a missing id leaves that field null instead of failing the inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of fragment_check_out: the method's account, the two ways to prove a payment (receipt photo, or
 * transaction reference and depositor name) and the submit button.
 */
public final class FragmentCheckOutBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which ViewBinding requires.
     */
    private final ScrollView rootView;
    public final TextView accountNameTv;
    public final TextView accountNumberTv;
    public final TextView subjectsTv;
    public final RadioButton sendReceipt;
    public final RadioButton sendRefName;
    public final PhotoLayout photoLayout;
    public final ReceiptLayout receiptLayout;
    public final Button submitBtn;

    private FragmentCheckOutBinding(View root) {
        // The cast fails with ClassCastException unless the layout's root is a ScrollView.
        this.rootView = (ScrollView) root;
        this.accountNameTv = ViewBindings.findChildViewById(root, R.id.account_name_tv);
        this.accountNumberTv = ViewBindings.findChildViewById(root, R.id.account_number_tv);
        this.subjectsTv = ViewBindings.findChildViewById(root, R.id.subjects_tv);
        this.sendReceipt = ViewBindings.findChildViewById(root, R.id.send_receipt);
        this.sendRefName = ViewBindings.findChildViewById(root, R.id.send_ref_name);
        // The include is found by its id and passed to the nested binding, which looks up its
        // children only beneath that view, so ids inside the include resolve relative to it.
        this.photoLayout = new PhotoLayout(ViewBindings.findChildViewById(root, R.id.photo_layout));
        this.receiptLayout = new ReceiptLayout(ViewBindings.findChildViewById(root, R.id.receipt_layout));
        this.submitBtn = ViewBindings.findChildViewById(root, R.id.submit_btn);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentCheckOutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so the returned view is the layout root itself
        // and not parent; adding it afterwards gives the same end result while keeping the root a
        // ScrollView for the cast. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_check_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentCheckOutBinding(root);
    }

    /** The receipt photo include (layout_receipt_photo). */
    public static final class PhotoLayout implements ViewBinding {
        private final FrameLayout rootView;
        public final TextView addPhotoTv;
        public final ImageView photoImg;

        /**
         * Package-private: only the outer binding builds it, from the include's root.
         */
        PhotoLayout(View root) {
            this.rootView = (FrameLayout) root;
            this.addPhotoTv = ViewBindings.findChildViewById(root, R.id.add_photo_tv);
            this.photoImg = ViewBindings.findChildViewById(root, R.id.photo_img);
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }
    }

    /**
     * The reference include (layout_receipt_reference): container and transactionInput are the transaction
     * reference's field, depositorLayout and input the depositor name's.
     */
    public static final class ReceiptLayout implements ViewBinding {
        private final LinearLayout rootView;
        public final TextInputLayout container;
        public final TextInputEditText transactionInput;
        public final TextInputLayout depositorLayout;
        public final TextInputEditText input;

        ReceiptLayout(View root) {
            this.rootView = (LinearLayout) root;
            // Field names differ from the ids: container and transactionInput map to
            // transaction_ref_layout and transaction_ref, depositorLayout and input to name_layout
            // and name.
            this.container = ViewBindings.findChildViewById(root, R.id.transaction_ref_layout);
            this.transactionInput = ViewBindings.findChildViewById(root, R.id.transaction_ref);
            this.depositorLayout = ViewBindings.findChildViewById(root, R.id.name_layout);
            this.input = ViewBindings.findChildViewById(root, R.id.name);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }
}

/*
 * Builds the payment screen's view binding by hand, then shows whichever payment state applies to
 * the user. Each child view is looked up by ID and bound, and a missing view fails at once with
 * its resource name. The results are assembled into a b_2. When the view is created, the stored
 * "subscribed" flag picks one source: balance when not subscribed, renewalState when subscribed.
 * Each Result from that source is fed to a PaymentResultObserver, using mode 1 for balance and 0
 * for renewalState. The error layout's button reloads that same source.
 */
package com.dortetra.android.ui.payment

import app.ui.list.MultiItemAdapter
import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortetra.android.data.remote.util.Result
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import app.payment.internal.PaymentResultObserver
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dortetra.android.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.PricingItemBinding
import javax.inject.Inject
import app.data.SecurePrefs

@AndroidEntryPoint
class PaymentFragment : InjectedFragment() {

    /**
     * Assigned in onCreateView, so it is set before onViewCreated reads it.
     */
    lateinit var binding: b_2

    @Inject
    lateinit var preferenceManager: SecurePrefs

    lateinit var itemPaymentMethods: MultiItemAdapter
    private val viewModel: PaymentViewModel by viewModels()
    val adapter = ConcatAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout root must be a ScrollView, because it is cast to one when the binding is
        // built below.
        val view = inflater.inflate(R.layout.fragment_payment, container, false)
        val activePlanView = ViewBindings.findChildViewById<View>(view, R.id.active_plan)
            ?: throw missingView(view, R.id.active_plan)
        // The two pricing includes share one card layout and are told apart only by the variant: 0
        // for active_plan, 1 for pricing.
        val activePlan = bindPricing(activePlanView, 0)
        val errorView = ViewBindings.findChildViewById<View>(view, R.id.error)
            ?: throw missingView(view, R.id.error)
        val error = b_2.a(errorView)
        val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading)
            ?: throw missingView(view, R.id.loading)
        val pricingView = ViewBindings.findChildViewById<View>(view, R.id.pricing)
            ?: throw missingView(view, R.id.pricing)
        val pricing = bindPricing(pricingView, 1)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw missingView(view, R.id.recyclerView)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(view, R.id.title)
        val titleTv = ViewBindings.findChildViewById<TextView>(view, R.id.title_tv)
            ?: throw missingView(view, R.id.title_tv)
        // Arguments follow the constructor's order: the root first, then the children found above.
        val newBinding = b_2(view as ScrollView, activePlan, error, loading, pricing, recyclerView, title, titleTv)
        binding = newBinding
        return newBinding.a as ScrollView
    }

    // Binds an included pricing card; the variant tells the two includes apart
    private fun bindPricing(root: View, variant: Int): PricingItemBinding {
        // Each lookup throws through missingView, so a layout lacking one of these IDs fails
        // during inflation instead of at first use.
        val price = ViewBindings.findChildViewById<TextView>(root, R.id.price)
            ?: throw missingView(root, R.id.price)
        val priceDesc = ViewBindings.findChildViewById<TextView>(root, R.id.price_desc)
            ?: throw missingView(root, R.id.price_desc)
        val pricingImg = ViewBindings.findChildViewById<ImageView>(root, R.id.pricing_img)
            ?: throw missingView(root, R.id.pricing_img)
        // The included card's root must be a ConstraintLayout, or this cast throws.
        return PricingItemBinding(root as ConstraintLayout, price, priceDesc, pricingImg, variant)
    }

    /**
     * Turns the ID into its full resource name for the message, in package:type/entry form such as
     * "com.dortetra.android:id/price".
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to false when the key is absent, so a user with no stored flag takes the
        // balance path.
        val isSubscribed = preferenceManager.sharedPreferences.getBoolean("subscribed", false)
        // The flag is read only once per view. If it changes later, the observed source switches
        // only when the view is recreated.
        if (!isSubscribed) {
            viewModel.balance.observe(viewLifecycleOwner) { items ->
                PaymentResultObserver(1, this)(items as Result<*>)
            }
        } else {
            viewModel.renewalState.observe(viewLifecycleOwner) { items ->
                PaymentResultObserver(0, this)(items as Result<*>)
            }
        }
        // Retry button of the error layout
        ((binding!!.c as b_2).h as Button).setOnClickListener {
            // Reloads the same source the observer above watches, so the new Result reaches the
            // matching PaymentResultObserver.
            if (isSubscribed) viewModel.loadRenewalState() else viewModel.loadBalance()
        }
    }

    override fun injectMembers(component: DeviceCareComponent) {
        preferenceManager = component.singletonComponent.appPreferences
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

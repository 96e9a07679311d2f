/*
 * Turns payment Results into PaymentFragment's views, with kind choosing the data type: 0 expects
 * an ActiveSubscription, and any other value a Payment. In both branches Loading shows the spinner
 * with a non-error state, Error hides it and shows the error state, and other statuses do nothing.
 * Success hides the spinner, then fills either the active-plan card or the pricing card and a
 * rebuilt payment-methods list.
 */
package app.payment.internal

import android.view.View
import app.callbacks.MultiCaseCallback
import app.ui.list.MultiItemAdapter
import app.ui.showState
import com.dortetra.android.data.local.model.ActiveSubscription
import com.dortetra.android.data.local.model.Payment
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.payment.PaymentFragment

internal class PaymentResultObserver(
  private val kind: Int,
  private val fragment: PaymentFragment,
) : (Result<*>) -> Unit {
  override fun invoke(p1: Result<*>) {
  when (kind) {
    0 -> {
    when (p1.status) {
      Status.Loading -> {
        fragment.binding.loading.visibility = View.VISIBLE
        fragment.requireView().showState(isError = false, null)
      }

      Status.Success -> {
        fragment.binding.loading.visibility = View.GONE
        // If the source is null, the observer returns with the spinner already hidden and the
        // views left as they were.
        val response = p1.source as ApiResponseObject<*>? ?: return
        // A Success whose data is not an ActiveSubscription throws ClassCastException here.
        val data = response.data as ActiveSubscription
        fragment.binding.activePlan.run {
          root.visibility = View.VISIBLE
          titleText.text = data.title
          valueText.text = data.message
        }
      }

      Status.Error -> {
        fragment.binding.loading.visibility = View.GONE
        fragment.requireView().showState(isError = true, null)
      }

      else -> Unit
    }
  }
    else -> {
    when (p1.status) {
      Status.Loading -> {
        fragment.binding.loading.visibility = View.VISIBLE
        fragment.requireView().showState(isError = false, null)
      }

      Status.Success -> {
        fragment.binding.loading.visibility = View.GONE
        val response = p1.source as ApiResponseObject<*>? ?: return
        val data = response.data as Payment
        fragment.adapter.run {
          // INVISIBLE hides the active-plan card but keeps its layout space, while the pricing
          // card and title appear.
          fragment.binding.activePlan.root.visibility = View.INVISIBLE
          fragment.binding.pricing.root.visibility = View.VISIBLE
          fragment.binding.title.visibility = View.VISIBLE
          fragment.binding.pricing.run {
            titleText.text = data.price
            valueText.text = data.description
          }
          // A new methods adapter is built on every Success and bound to this payment's data.
          // The one of an earlier Success goes first.
          adapters.toList().forEach { removeAdapter(it) }
          fragment.itemPaymentMethods = MultiItemAdapter(
            4,
            MultiCaseCallback(10, fragment, data)
          )
          fragment.itemPaymentMethods.setItems(data.paymentMethods)
          addAdapter(fragment.itemPaymentMethods)
          // Reassigning the recycler view's adapter makes it pick up the composite, which now
          // holds only the new methods list.
          fragment.binding.recyclerView.adapter = this
        }
      }

      Status.Error -> {
        fragment.binding.loading.visibility = View.GONE
        fragment.requireView().showState(isError = true, null)
      }

      else -> Unit
    }
  }
  }
  }
}

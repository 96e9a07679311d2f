/*
 * Gets PaymentViewModel from MainActivity's ViewModelProvider and reads its LiveData through
 * settled, which waits until the latest value leaves Loading. The test first reads the price,
 * methods and plan. It then posts a payment through FetchPaymentMethodsJob and reloads the renewal
 * state twice: once while the payment is pending and once after the server approves it. Each
 * reload is followed by idling, so the later read sees the reloaded result.
 */
package com.dortetra.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.params.ParamsBuilder
import app.payment.internal.FetchPaymentMethodsJob
import app.util.toRequestBody
import com.dortetra.android.data.local.model.ActiveSubscription
import com.dortetra.android.data.local.model.Payment
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.main.MainActivity
import com.dortetra.android.ui.payment.PaymentViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/**
 * The payment view model the app's graph builds, against the replacement server: the price and methods, the plan
 * (not subscribed), a payment that stays pending, and the active plan only after the test's own approval.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * Polls up to 200 rounds of 25 ms, about five seconds. If nothing arrived by then, last!!
     * throws; a value still Loading at the cap is returned as it is.
     */
    private fun <T> LiveData<T>.settled(): Result<*> {
        var last: Result<*>? = null
        // observeForever needs no lifecycle owner; the cast assumes every emitted value is a
        // Result.
        observeForever { last = it as Result<*> }
        for (i in 0 until 200) {
            if (last != null && last!!.status != Status.Loading) break
            StartTest.idle(25)
        }
        return last!!
    }

    @Test
    fun aPaymentStaysPendingUntilApproved() {
        StartTest.signIn("0911000021", "Hana Girma", "12")
        val main = StartTest.start() as MainActivity
        val viewModel = ViewModelProvider(main)[PaymentViewModel::class.java]

        val pricing = (viewModel.balance.settled().source as ApiResponseObject<*>).data as Payment
        assertTrue(pricing.paymentMethods.isNotEmpty())
        // A user with no approved payment has no plan, so the title reads "Not subscribed".
        val plan = (viewModel.renewalState.settled().source as ApiResponseObject<*>).data as ActiveSubscription
        assertEquals("Not subscribed", plan.title)

        // The body uses the plan and first method from the pricing answer, so the payment matches
        // what the server offered; the receipt is three bytes in Base64 with a jpeg extension.
        val body = ParamsBuilder().apply {
            put("plan", pricing.plan)
            put("payment_method", pricing.paymentMethods[0].name)
            put("transaction_ref", "TX-1001")
            put("depositor_name", "Hana Girma")
            put("receipt_photo", Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3)))
            put("extension", "jpeg")
        }.toRequestBody()
        // liveData runs the job in its builder with that scope as the receiver, so the job's
        // emissions become the values settled waits on.
        val paid = liveData { FetchPaymentMethodsJob(viewModel, body, null)(this) }.settled()
        assertFalse((paid.source as SingleResponse).isError)

        viewModel.loadRenewalState()
        StartTest.idle(200)
        val pending = (viewModel.renewalState.settled().source as ApiResponseObject<*>).data as ActiveSubscription
        assertEquals("Not subscribed", pending.title)
        assertEquals("Your payment is waiting for approval", pending.message)

        // The one pending payment for this user is approved, so the count is 1.
        assertEquals(1, StartTest.server.approvePayments("0911000021"))
        viewModel.loadRenewalState()
        StartTest.idle(200)
        val active = (viewModel.renewalState.settled().source as ApiResponseObject<*>).data as ActiveSubscription
        // Once approved, the active plan's title equals the plan name sent with the payment.
        assertEquals(pricing.plan, active.title)
    }
}

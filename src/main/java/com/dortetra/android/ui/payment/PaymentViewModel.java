/*
 * Loads payment data by handing three jobs, each built with this view model, to
 * CoroutineUtils.asLiveData: pricing, payment and active plan. balance and renewalState keep their
 * LiveData, so loadBalance and loadRenewalState can restart them with a new job.
 */
package com.dortetra.android.ui.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import app.payment.internal.FetchActivePlanJob;
import app.payment.internal.FetchPaymentJob;
import app.payment.internal.FetchPricingJob;
import app.repository.PaymentRepository;

import crypto.Helpers;

import utils.CoroutineUtils;

public final class PaymentViewModel extends ViewModel {

    public final LiveData balance;
    public final PaymentRepository repository;
    public final LiveData renewalState;

    public PaymentViewModel(PaymentRepository repository) {
        Helpers.checkNotNullParameter(repository, "repository");

        // The field is assigned before the jobs below are created with this, so it is already set
        // when they receive the view model.
        this.repository = repository;

        FetchPricingJob coroutine = new FetchPricingJob(this, null);
        this.balance = CoroutineUtils.asLiveData(coroutine);

        FetchPaymentJob coroutine1 = new FetchPaymentJob(this, null);
        CoroutineUtils.asLiveData(coroutine1);

        FetchActivePlanJob coroutine2 = new FetchActivePlanJob(this, null);
        this.renewalState = CoroutineUtils.asLiveData(coroutine2);
    }

    /** Asks the server for the price and the payment methods again (the error view's retry). */
    public final void loadBalance() {
        // A new FetchPricingJob is passed each time, so every retry runs a fresh job into the same
        // balance LiveData that observers already hold.
        CoroutineUtils.restart(this.balance, new FetchPricingJob(this, null));
    }

    /** Asks the server for the active plan again (the error view's retry). */
    public final void loadRenewalState() {
        // Like loadBalance, this reuses the renewalState LiveData and supplies a new
        // FetchActivePlanJob.
        CoroutineUtils.restart(this.renewalState, new FetchActivePlanJob(this, null));
    }
}

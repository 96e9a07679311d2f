package com.dortetra.android.ui.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l_2;

import app.payment.internal.FetchActivePlanJob;
import app.payment.internal.FetchPaymentJob;
import app.payment.internal.FetchPricingJob;
import app.repository.PaymentRepository;

import crypto.Helpers;

import utils.CoroutineUtils;

public final class PaymentViewModel extends ViewModel {

    public final l_2 balance;
    public final PaymentRepository repository;
    public final l_2 renewalState;

    public PaymentViewModel(PaymentRepository repository) {
        Helpers.checkNotNullParameter(repository, "repository");

        // Assigned before the jobs are created, since each job receives this ViewModel and may
        // read the repository.
        this.repository = repository;

        FetchPricingJob coroutine = new FetchPricingJob(this, null);
        // balance and renewalState are built once, at construction. Every observer sees the same
        // LiveData object.
        this.balance = CoroutineUtils.asLiveData(coroutine);

        FetchPaymentJob coroutine1 = new FetchPaymentJob(this, null);
        CoroutineUtils.asLiveData(coroutine1);

        FetchActivePlanJob coroutine2 = new FetchActivePlanJob(this, null);
        this.renewalState = CoroutineUtils.asLiveData(coroutine2);
    }
}

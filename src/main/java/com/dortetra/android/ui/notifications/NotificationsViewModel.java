package com.dortetra.android.ui.notifications;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.c_2;

import app.repository.NotificationsRepository;
import dispatch.PagingSourceFactory;

import crypto.Helpers;

import paging.Pager;

import utils.CoroutineUtils;

import config.PagingConfig;

import flow.Flow;
import flow.StateFlow;

public final class NotificationsViewModel extends ViewModel {
    public final StateFlow notifications;

    public NotificationsViewModel(NotificationsRepository repository) {
        Helpers.checkNotNullParameter(repository, "repository");

        // One Pager is built per ViewModel instance, so recreated views collect the same
        // notifications StateFlow.
        Pager pager = new Pager(new PagingConfig(), new PagingSourceFactory(repository, 10));
        this.notifications = CoroutineUtils.stateIn((Flow) pager.flow, c_2.R(this));
    }

}

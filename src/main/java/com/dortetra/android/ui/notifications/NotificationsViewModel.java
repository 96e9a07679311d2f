/*
 * Exposes the notifications as paged data. A Pager with page size 10 draws pages from a
 * PagingSourceFactory built over the repository, and its flow is turned into a StateFlow with
 * CoroutineUtils.stateIn when the view model is constructed.
 */
package com.dortetra.android.ui.notifications;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.c_2;

import app.repository.NotificationsRepository;
import dispatch.PagingSourceFactory;

import crypto.Helpers;

import androidx.paging.Pager;
import androidx.paging.PagingData;

import com.dortetra.android.data.local.model.Notifications;

import utils.CoroutineUtils;

import androidx.paging.PagingConfig;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class NotificationsViewModel extends ViewModel {
    public final StateFlow<PagingData<Notifications>> notifications;

    public NotificationsViewModel(NotificationsRepository repository) {
        Helpers.checkNotNullParameter(repository, "repository");

        // PagingConfig(10) sets the page size that the Pager requests from the source.
        Pager pager = new Pager(new PagingConfig(10), new PagingSourceFactory(repository, 10));
        this.notifications = CoroutineUtils.stateIn((Flow) pager.getFlow(), c_2.R(this));
    }

}

package com.dortetra.android.ui.quiz;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y1_2;

import com.bumptech.glide.c_2;

import app.quiz.StartQuizCoroutine;
import app.repository.QuizRepository;
import dispatch.PagingSourceFactory;
import app.ui.dispatch.SwitchingCallback;

import crypto.Helpers;

import paging.Pager;

import utils.CoroutineUtils;

import config.PagingConfig;

import flow.Flow;
import flow.StateFlow;

public final class QuizViewModel extends ViewModel {
    public final QuizRepository repository;

    public final SavedStateHandle savedStateHandle;

    public final MutableLiveData selectedIndex;
    public final MediatorLiveData answerState;

    public final StateFlow questions;

    public final MutableLiveData _feedback;
    public final MutableLiveData feedback;

    public QuizViewModel(QuizRepository repository, SavedStateHandle savedStateHandle) {
        Helpers.checkNotNullParameter(repository, "repository");
        Helpers.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
        // Starts at 0, so answerState first follows the LiveData for index 0.
        this.selectedIndex = new MutableLiveData(0);

        // answerState follows the LiveData produced for each selected index.
        SwitchingCallback answerStatus = new SwitchingCallback(this, 22);
        MediatorLiveData mediator = new MediatorLiveData();
        // MediatorLiveData reacts to selectedIndex only while answerState itself has an active
        // observer.
        mediator.addSource(this.selectedIndex, new y1_2(answerStatus, mediator));
        this.answerState = mediator;

        // Paged questions live as long as the ViewModel, and recreated views read the same
        // StateFlow.
        this.questions = CoroutineUtils.stateIn((Flow) new Pager(new PagingConfig(), new PagingSourceFactory(repository, 11)).flow, c_2.R(this));
        this._feedback = new MutableLiveData();
        // feedback is the same object as _feedback, so values set on _feedback reach its
        // observers.
        this.feedback = this._feedback;

        StartQuizCoroutine coroutine = new StartQuizCoroutine(null);
        CoroutineUtils.asLiveData(coroutine);
    }


}

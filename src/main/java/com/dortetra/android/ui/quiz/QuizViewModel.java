/*
 * Backs the quiz screens with three streams. selectedIndex starts at 0 and drives answerState
 * through switchMap. questions pages quiz history from a Pager with page size 20, turned into a
 * StateFlow in viewModelScope. feedback is one MutableLiveData reachable under three field names.
 */
package com.dortetra.android.ui.quiz;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Transformations;

import com.bumptech.glide.c_2;

import app.repository.QuizRepository;
import dispatch.PagingSourceFactory;
import app.ui.dispatch.SwitchingCallback;

import crypto.Helpers;

import androidx.paging.Pager;
import androidx.paging.PagingData;
import com.dortetra.android.data.local.model.QuizList;

import utils.CoroutineUtils;

import androidx.paging.PagingConfig;

import kotlinx.coroutines.flow.StateFlow;

public final class QuizViewModel extends ViewModel {
    public final QuizRepository repository;

    public final SavedStateHandle savedStateHandle;

    public final MutableLiveData selectedIndex;
    /**
     * switchMap returns a MediatorLiveData that drops its previous source whenever selectedIndex
     * changes and follows the LiveData the callback returns for the new value.
     */
    public final MediatorLiveData answerState;

    public final StateFlow questions;

    public final MutableLiveData _feedback;
    public final MutableLiveData feedback;
    /** feedback, under the name the quiz detail screen reads it by. */
    public final MutableLiveData feedbackView;

    public QuizViewModel(QuizRepository repository, SavedStateHandle savedStateHandle) {
        Helpers.checkNotNullParameter(repository, "repository");
        Helpers.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
        // Starting at 0 means answerState gets a source as soon as it is observed, before any
        // index is chosen.
        this.selectedIndex = new MutableLiveData(0);

        // answerState follows the LiveData produced for each selected index.
        SwitchingCallback answerStatus = new SwitchingCallback(this, 22);
        this.answerState = (MediatorLiveData) Transformations.switchMap(this.selectedIndex, (kotlin.jvm.functions.Function1) answerStatus);

        // The StateFlow is held in viewModelScope, so collection of the paged flow stops when the
        // view model is cleared.
        this.questions = CoroutineUtils.stateIn(new Pager(new PagingConfig(20), new PagingSourceFactory(repository, 11)).getFlow(), ViewModelKt.getViewModelScope(this));
        this._feedback = new MutableLiveData();
        // _feedback, feedback and feedbackView all point to the same object, so a value set
        // through one is seen by observers of all three.
        this.feedback = this._feedback;
        this.feedbackView = this._feedback;

    }


    /** The paged quiz history (quiz/list-quiz), as the history screen reads it. */
    public final StateFlow<PagingData<QuizList>> getData() {
        // questions is a raw StateFlow, so this is an unchecked cast to the typed form.
        return (StateFlow) questions;
    }
}

package com.dortetra.android.ui.study;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.repository.StudyRepository;

import app.ui.StudyListLoader;
import app.ui.StudyResultEmitter;

import viewutils.CoroutineUtils;

@HiltViewModel
public final class StudyViewModel extends ViewModel {

    public final StudyRepository repository;

    public final LiveData uiState;

    public final LiveData resultState;

    @Inject
    public StudyViewModel(StudyRepository repository) {
        this.repository = repository;
        uiState = CoroutineUtils.createStateLiveData(new StudyResultEmitter(this,null));
        resultState = CoroutineUtils.createStateLiveData(new StudyListLoader(this,null));
    }
}

package com.dortetra.android.ui.study;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.repository.StudyDataSource;

import app.ui.StudyListLoader;
import app.ui.StudyResultEmitter;

import viewutils.CoroutineUtils;

@HiltViewModel
public final class StudyViewModel extends ViewModel {

    public final StudyDataSource repository;

    public final LiveData uiState;

    public final LiveData resultState;

    @Inject
    public StudyViewModel(StudyDataSource repository) {
        this.repository = repository;
        uiState = CoroutineUtils.createStateLiveData(new StudyResultEmitter(this,null));
        resultState = CoroutineUtils.createStateLiveData(new StudyListLoader(this,null));
    }
}

/*
 * Holds the study screen's data as two LiveData streams built from the injected StudyRepository
 * when the ViewModel is created.
 */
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

    public final LiveData<Object> studies;

    public final LiveData<Object> downloads;

    @Inject
    public StudyViewModel(StudyRepository repository) {
        this.repository = repository;
        // Both emitters are built after repository is assigned, and each is turned into LiveData
        // once, so every observer shares the same stream.
        studies = new StudyResultEmitter(this).asLiveData();
        downloads = new StudyListLoader(this).asLiveData();
    }
}

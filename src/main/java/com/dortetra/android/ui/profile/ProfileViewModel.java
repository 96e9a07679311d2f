/*
 * Holds the profile and main repositories for the profile screen; the constructor rejects null for
 * either and stores both in final fields with no other state.
 */
package com.dortetra.android.ui.profile;

import androidx.lifecycle.ViewModel;

import app.repository.MainRepository;
import app.repository.ProfileRepository;

import crypto.Helpers;

public final class ProfileViewModel extends ViewModel {
    public final ProfileRepository repository;
    public final MainRepository mainRepository;

    public ProfileViewModel(ProfileRepository repository, MainRepository mainRepo) {
        Helpers.checkNotNullParameter(repository, "repository");
        Helpers.checkNotNullParameter(mainRepo, "mainRepo");

        this.repository = repository;
        this.mainRepository = mainRepo;
    }

}

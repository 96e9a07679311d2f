/*
 * Suggestion-screen ViewModel that holds the injected repository, its SavedStateHandle and a
 * LiveData for suggestions.
 */
package com.dortetra.android.ui.suggestion;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.repository.SuggestionRepository;

@HiltViewModel
public final class SuggestionViewModel extends ViewModel {

    public final SuggestionRepository repository;
    public final SavedStateHandle savedStateHandle;

    public final MutableLiveData mutableSuggestions;
    /**
     * Same object as mutableSuggestions, not a copy, so a value set on one is seen through the
     * other.
     */
    public final MutableLiveData suggestions;

    @Inject
    public SuggestionViewModel(SuggestionRepository repository, SavedStateHandle savedStateHandle){
        this.mutableSuggestions = new MutableLiveData<>();
        this.suggestions = mutableSuggestions;
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Returns an empty string for an absent key; a stored value that is not a String throws
     * ClassCastException.
     */
    public final String getStateValue(String key){
        String value = (String) savedStateHandle.get(key);
        return (value == null) ? "" : value;
    }
}

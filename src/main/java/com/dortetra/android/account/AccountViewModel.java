/*
 * Screen state holder for account screens. It keeps the account and suggestion repositories plus
 * the saved-state handle, and gives suggestions as lazily started LiveData.
 */
package com.dortetra.android.account;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.AccountRepository;
import app.repository.SuggestionRepository;

import crypto.i_2;

import app.account.phone.SuggestionListTask;
import com.dortetra.android.data.remote.util.Result;
import coroutines.CoroutineUtils;

public final class AccountViewModel extends ViewModel {
    public final AccountRepository repository;
    /**
     * The saved-state handle lets values survive process recreation, not just configuration
     * changes.
     */
    public final SavedStateHandle savedStateHandle;
    public final SuggestionRepository suggestionRepository;

    public AccountViewModel(AccountRepository repository, SavedStateHandle savedStateHandle, SuggestionRepository suggestionRepository) {
        super();
        i_2.q(repository, "repository");
        i_2.q(savedStateHandle, "savedStateHandle");
        i_2.q(suggestionRepository, "suggestionRepository");
        this.repository = repository;
        this.savedStateHandle = savedStateHandle;
        this.suggestionRepository = suggestionRepository;
    }

    /**
     * The server's suggestions of a type, loading first; requested when observed.
     */
    public final LiveData<Result<?>> getSuggestions(String type) {
        // Each call builds a new LiveData and a new task. Two calls for the same type start two
        // separate loads, so callers should keep one instance per observer.
        return CoroutineUtils.liveData(new SuggestionListTask(this, type, null));
    }
}

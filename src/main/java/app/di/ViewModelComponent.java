/*
 * Holds what a view model needs at creation: the SavedStateHandle this component was built with
 * and one SwitchingProvider per view model, each pointing back at this component.
 * getHiltViewModelMap exposes those providers keyed by class name, which is how a requested view
 * model finds the code that constructs it. The singleton is reached only through the providers.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * The saved-state handle passed in at construction; the SwitchingProvider cases read it when
     * they build a view model that takes one.
     */
    public final SavedStateHandle savedStateOwner;
    public SwitchingProvider accountViewModelProvider;
    public SwitchingProvider aiViewModelProvider;
    public SwitchingProvider competitionViewModelProvider;
    public SwitchingProvider dashboardViewModelProvider;
    public SwitchingProvider downloadExamViewModelProvider;
    public SwitchingProvider examViewModelProvider;
    public SwitchingProvider mainViewModelProvider;
    public SwitchingProvider notificationsViewModelProvider;
    public SwitchingProvider paymentViewModelProvider;
    public SwitchingProvider profileViewModelProvider;
    public SwitchingProvider quizViewModelProvider;
    public SwitchingProvider savedStateViewModelProvider;
    public SwitchingProvider studyViewModelProvider;
    public SwitchingProvider suggestionViewModelProvider;

    /**
     * The ActivityRetainedComponent argument is not stored; only the singleton and the handle
     * reach the providers.
     */
    public ViewModelComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityComponent, SavedStateHandle savedStateOwner) {
        // Assigned before the providers are created, since each of them is given this component
        // and reads the handle from it.
        this.savedStateOwner = savedStateOwner;
        // The numbers 0 to 13 select the case in SwitchingProvider.get, so each field must keep
        // the index of the view model it is named for; for example, profileViewModelProvider uses
        // 9.
        this.accountViewModelProvider = new SwitchingProvider(singletonComponent, this, 0);
        this.aiViewModelProvider = new SwitchingProvider(singletonComponent, this, 1);
        this.competitionViewModelProvider = new SwitchingProvider(singletonComponent, this, 2);
        this.dashboardViewModelProvider = new SwitchingProvider(singletonComponent, this, 3);
        this.downloadExamViewModelProvider = new SwitchingProvider(singletonComponent, this, 4);
        this.examViewModelProvider = new SwitchingProvider(singletonComponent, this, 5);
        this.mainViewModelProvider = new SwitchingProvider(singletonComponent, this, 6);
        this.notificationsViewModelProvider = new SwitchingProvider(singletonComponent, this, 7);
        this.paymentViewModelProvider = new SwitchingProvider(singletonComponent, this, 8);
        this.profileViewModelProvider = new SwitchingProvider(singletonComponent, this, 9);
        this.quizViewModelProvider = new SwitchingProvider(singletonComponent, this, 10);
        this.savedStateViewModelProvider = new SwitchingProvider(singletonComponent, this, 11);
        this.studyViewModelProvider = new SwitchingProvider(singletonComponent, this, 12);
        this.suggestionViewModelProvider = new SwitchingProvider(singletonComponent, this, 13);
    }

    /**
     * Each view model's provider under its class name, the keys ActivityComponent.getViewModelKeys lists.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map on every call, sized for the 14 entries; LinkedHashMap keeps them in the same
        // order as the key set.
        Map<String, Provider<ViewModel>> map = new LinkedHashMap<>(14);
        // Each key must match its string in getViewModelKeys exactly; a name spelled differently
        // has no provider in this map.
        map.put("com.dortetra.android.account.AccountViewModel", (Provider) accountViewModelProvider);
        map.put("com.dortetra.android.ui.ai.AiViewModel", (Provider) aiViewModelProvider);
        map.put("com.dortetra.android.ui.competition.CompetitionViewModel", (Provider) competitionViewModelProvider);
        map.put("com.dortetra.android.ui.dashboard.DashboardViewModel", (Provider) dashboardViewModelProvider);
        map.put("com.dortetra.android.ui.exam.DownloadExamViewModel", (Provider) downloadExamViewModelProvider);
        map.put("com.dortetra.android.ui.exam.ExamViewModel", (Provider) examViewModelProvider);
        map.put("com.dortetra.android.main.MainViewModel", (Provider) mainViewModelProvider);
        map.put("com.dortetra.android.ui.notifications.NotificationsViewModel", (Provider) notificationsViewModelProvider);
        map.put("com.dortetra.android.ui.payment.PaymentViewModel", (Provider) paymentViewModelProvider);
        map.put("com.dortetra.android.ui.profile.ProfileViewModel", (Provider) profileViewModelProvider);
        map.put("com.dortetra.android.ui.quiz.QuizViewModel", (Provider) quizViewModelProvider);
        map.put("com.dortetra.android.state.SavedStateViewModel", (Provider) savedStateViewModelProvider);
        map.put("com.dortetra.android.ui.study.StudyViewModel", (Provider) studyViewModelProvider);
        map.put("com.dortetra.android.ui.suggestion.SuggestionViewModel", (Provider) suggestionViewModelProvider);
        // Callers each get their own map, so changes they make do not reach later calls.
        return map;
    }
}

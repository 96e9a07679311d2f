package app.di;

import androidx.lifecycle.SavedStateHandle;

/**
 * One SavedStateHandle is shared by all 14 providers this component creates.
 */
public final class ViewModelComponent implements e9.f_2, g9.a_2 {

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

    public ViewModelComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityComponent, SavedStateHandle savedStateOwner) {
        // Assigned before this is handed to the providers below, so the handle is already set
        // whenever they read it.
        this.savedStateOwner = savedStateOwner;
        // Indices 0..13 must match the SwitchingProvider switch. Each field is a plain
        // SwitchingProvider, so every get() builds a new view model.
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
}

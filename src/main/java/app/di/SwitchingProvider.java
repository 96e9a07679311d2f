/*
 * Creates view models on demand: each instance is fixed to one index, and get() turns that index
 * into a specific view model. It builds that view model from singleton-level repository providers
 * and, where needed, the ViewModelComponent's SavedStateHandle. ViewModelComponent creates one
 * instance per view model with indexes 0 to 13, in the same order as the names in
 * ActivityComponent.getViewModelKeys.
 */
package app.di;

import app.repository.AccountRepository;
import app.repository.AiRepository;
import app.repository.CompetitionRepository;
import app.repository.DashboardRepository;
import app.repository.DownloadExamRepository;
import app.repository.ExamRepository;
import app.repository.ExamResultRepository;
import app.repository.MainRepository;
import app.repository.NotificationsRepository;
import app.repository.PaymentRepository;
import app.repository.ProfileRepository;
import app.repository.QuizRepository;
import app.repository.StudyRepository;
import app.repository.SuggestionRepository;

import com.dortetra.android.account.AccountViewModel;
import com.dortetra.android.main.MainViewModel;
import com.dortetra.android.state.SavedStateViewModel;
import com.dortetra.android.ui.ai.AiViewModel;
import com.dortetra.android.ui.competition.CompetitionViewModel;
import com.dortetra.android.ui.dashboard.DashboardViewModel;
import com.dortetra.android.ui.exam.DownloadExamViewModel;
import com.dortetra.android.ui.exam.ExamViewModel;
import com.dortetra.android.ui.notifications.NotificationsViewModel;
import com.dortetra.android.ui.payment.PaymentViewModel;
import com.dortetra.android.ui.profile.ProfileViewModel;
import com.dortetra.android.ui.quiz.QuizViewModel;
import com.dortetra.android.ui.study.StudyViewModel;
import com.dortetra.android.ui.suggestion.SuggestionViewModel;

public final class SwitchingProvider implements w9.a_2 {

    public final SingletonComponent singletonComponent;
    public final ViewModelComponent viewModelComponent;
    /**
     * Chooses the case in get(); valid values are 0 to 13.
     */
    public final int index;

    public SwitchingProvider(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent, int index) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.index = index;
    }

    @Override
    public final Object get() {
        ViewModelComponent viewModelComponent = this.viewModelComponent;
        SingletonComponent singletonComponent = this.singletonComponent;
        int index = this.index;
        // Each case casts what a singleton provider returns, so a provider yielding the wrong type
        // fails with ClassCastException here, when the view model is requested. For example, index
        // 9 builds a ProfileViewModel from notificationRepositoryProvider and
        // profileRepositoryProvider.
        switch (index) {
            // AccountViewModel and SuggestionViewModel (case 13) both take their
            // SuggestionRepository from cacheProvider, and MainViewModel and ProfileViewModel both
            // use profileRepositoryProvider, so a change to one of those providers affects both
            // view models.
            case 0: return new AccountViewModel((AccountRepository) singletonComponent.okHttpProvider.get(), viewModelComponent.savedStateOwner, (SuggestionRepository) singletonComponent.cacheProvider.get());
            case 1: return new AiViewModel((AiRepository) singletonComponent.loggingProvider.get(), viewModelComponent.savedStateOwner);
            case 2: return new CompetitionViewModel((CompetitionRepository) singletonComponent.preferencesProvider.get());
            case 3: return new DashboardViewModel((DashboardRepository) singletonComponent.authRepositoryProvider.get());
            case 4: return new DownloadExamViewModel((DownloadExamRepository) singletonComponent.userRepositoryProvider.get(), viewModelComponent.savedStateOwner);
            case 5: return new ExamViewModel((ExamRepository) singletonComponent.examRepositoryProvider.get(), viewModelComponent.savedStateOwner, (ExamResultRepository) singletonComponent.studyRepositoryProvider.get());
            case 6: return new MainViewModel((MainRepository) singletonComponent.profileRepositoryProvider.get());
            case 7: return new NotificationsViewModel((NotificationsRepository) singletonComponent.paymentRepositoryProvider.get());
            case 8: return new PaymentViewModel((PaymentRepository) singletonComponent.repositoryProvider.get());
            case 9: return new ProfileViewModel((ProfileRepository) singletonComponent.notificationRepositoryProvider.get(), (MainRepository) singletonComponent.profileRepositoryProvider.get());
            case 10: return new QuizViewModel((QuizRepository) singletonComponent.quizRepositoryProvider.get(), viewModelComponent.savedStateOwner);
            // The only case that needs no repository; it gets just the SavedStateHandle.
            case 11: return new SavedStateViewModel(viewModelComponent.savedStateOwner);
            case 12: return new StudyViewModel((StudyRepository) singletonComponent.dashboardRepositoryProvider.get());
            case 13: return new SuggestionViewModel((SuggestionRepository) singletonComponent.cacheProvider.get(), viewModelComponent.savedStateOwner);
            // Any index outside 0 to 13, such as 14, throws an AssertionError carrying that index,
            // and it does so when get() is called, not when the provider is created.
            default: throw new AssertionError(index);
        }
    }
}

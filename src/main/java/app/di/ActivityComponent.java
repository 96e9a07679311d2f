package app.di;

import android.app.Activity;

import app.binding.AppComponent;
import app.login.LoginActivityEntryPoint;
import app.main.MainEntryPoint;
import app.session.AuthManager;

/**
 * Activity-level component. It holds its parents and the activity, so anything that keeps this
 * component also keeps that activity reachable.
 */
public final class ActivityComponent implements LoginActivityEntryPoint, MainEntryPoint, e9.a_2, e9.h_2, dagger.hilt.android.internal.managers.h_2, g9.a_2 {

    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent self = this;
    public final Activity activity;

    public ActivityComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    /**
     * Builds a new AuthManager on every call, each over a new SecurePrefs from the singleton
     * component.
     */
    public final AuthManager createViewModelFactory() {
        return new AuthManager(singletonComponent.getAppPreferences());
    }

    /**
     * Returns the 14 view model class names in the same order as the SwitchingProvider indices.
     * For example, keys[6] is MainViewModel and so is case 6.
     */
    public final g7.i_2 getViewModelKeys() {
        String[] remainingKeys = {"com.dortetra.android.main.MainViewModel",
                "com.dortetra.android.ui.notifications.NotificationsViewModel",
                "com.dortetra.android.ui.payment.PaymentViewModel", "com.dortetra.android.ui.profile.ProfileViewModel",
                "com.dortetra.android.ui.quiz.QuizViewModel", "com.dortetra.android.state.SavedStateViewModel",
                "com.dortetra.android.ui.study.StudyViewModel",
                "com.dortetra.android.ui.suggestion.SuggestionViewModel"};
        // Static read of the set class before the keys are built.
        int setField = g7.i_2.c;
        Object[] keys = new Object[14];
        keys[0] = "com.dortetra.android.account.AccountViewModel";
        keys[1] = "com.dortetra.android.ui.ai.AiViewModel";
        keys[2] = "com.dortetra.android.ui.competition.CompetitionViewModel";
        keys[3] = "com.dortetra.android.ui.dashboard.DashboardViewModel";
        keys[4] = "com.dortetra.android.ui.exam.DownloadExamViewModel";
        keys[5] = "com.dortetra.android.ui.exam.ExamViewModel";
        // Fills keys[6..13] from all 8 remainingKeys. Adding a name means raising the array size,
        // this count and the 14 below together.
        System.arraycopy(remainingKeys, 0, keys, 6, 8);
        return g7.i_2.j(14, keys);
    }

    public final AppComponent createActivityHelper() {
        return new AppComponent(activity);
    }
}

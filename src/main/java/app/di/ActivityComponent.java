/*
 * Supplies the dependencies of one activity: it keeps the app-wide SingletonComponent, the
 * ActivityRetainedComponent that built it and the activity itself, and hands out objects drawn
 * from them. Field injection of MainActivity pulls preferences, two singleton providers and a
 * fresh AuthManager. View-model creation goes through getHiltInternalFactoryFactory, which pairs
 * the fixed set of view-model class names with a view-model component builder. Fragment components
 * built here take this component as their parent and send view-model factory requests back to it.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dialog.LoadingDialog;
import app.data.SecurePrefs;
import app.login.LoginActivityEntryPoint;
import app.main.MainEntryPoint;
import auth.AuthManager;

import com.dortetra.android.account.login.LoginActivity;
import com.dortetra.android.data.local.AppDatabase;
import com.dortetra.android.main.MainActivity;

import app.core.DeviceSecurityChecker;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, LoginActivityEntryPoint, MainEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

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
     * Builds a new AuthManager over a new SecurePrefs from the singleton on every call, so no two
     * callers share one.
     */
    public final AuthManager authManager() {
        return new AuthManager(singletonComponent.getAppPreferences());
    }

    /**
     * Returns the 14 view-model class names in an order that matches the keys of
     * ViewModelComponent.getHiltViewModelMap and the indexes 0 to 13 of SwitchingProvider.
     */
    public final Set<String> getViewModelKeys() {
        String[] remainingKeys = {"com.dortetra.android.main.MainViewModel",
                "com.dortetra.android.ui.notifications.NotificationsViewModel",
                "com.dortetra.android.ui.payment.PaymentViewModel", "com.dortetra.android.ui.profile.ProfileViewModel",
                "com.dortetra.android.ui.quiz.QuizViewModel", "com.dortetra.android.state.SavedStateViewModel",
                "com.dortetra.android.ui.study.StudyViewModel",
                "com.dortetra.android.ui.suggestion.SuggestionViewModel"};
        // Six names fill slots 0 to 5 and the eight above are copied after them, so slot 6 holds
        // MainViewModel and slot 13 holds SuggestionViewModel.
        Object[] keys = new Object[14];
        keys[0] = "com.dortetra.android.account.AccountViewModel";
        keys[1] = "com.dortetra.android.ui.ai.AiViewModel";
        keys[2] = "com.dortetra.android.ui.competition.CompetitionViewModel";
        keys[3] = "com.dortetra.android.ui.dashboard.DashboardViewModel";
        keys[4] = "com.dortetra.android.ui.exam.DownloadExamViewModel";
        keys[5] = "com.dortetra.android.ui.exam.ExamViewModel";
        // Copies exactly 8 entries; fewer than 8 names in remainingKeys throw
        // IndexOutOfBoundsException and any extra names would be dropped, so this count and the
        // array size 14 must change together.
        System.arraycopy(remainingKeys, 0, keys, 6, 8);
        // Insertion order is kept, and a repeated name would collapse into one entry.
        return new LinkedHashSet(Arrays.asList(keys));
    }

    public final LoadingDialog createActivityHelper() {
        return new LoadingDialog(activity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /**
     * A new view-model component builder (SecurePrefs kind 6) over this activity's parents.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new SecurePrefs(singletonComponent, activityRetainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // The fragment given to fragment() is not kept; the component is built from the
                // singleton and this activity component alone.
                return new DeviceCareComponent(singletonComponent, ActivityComponent.this);
            }
        };
    }

    /**
     * MainActivity's injected fields: its preferences, database, device checker and sign-in state.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
        // The casts below succeed only if the providers built as AppServiceFactory kinds 0 and 1
        // return an AppDatabase and a DeviceSecurityChecker; otherwise injection fails with
        // ClassCastException.
        activity.preferenceManager = singletonComponent.getAppPreferences();
        activity.database = (AppDatabase) singletonComponent.networkClientProvider.get();
        activity.deviceManager = (DeviceSecurityChecker) singletonComponent.retrofitProvider.get();
        activity.authManager = authManager();
    }

    /**
     * LoginActivity has no injected fields of its own; its fragments are injected through their components.
     */
    @Override
    public void injectLoginActivity(LoginActivity activity) {
    }
}

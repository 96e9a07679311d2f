/*
 * Acts as the fragment-level component: one object answers every fragment entry point and injector
 * interface it lists. Its only real work is building DeviceCareUtils and passing view-model
 * factory requests up to its parent ActivityComponent. ActivityComponent.fragmentComponentBuilder
 * creates it with the singleton and that activity component, and it holds nothing else, so the
 * fragments of one activity all see the same two parents.
 */
package app.di;

import android.content.Context;

import app.account.phone.PhoneEntryPoint;
import app.account.phone.PhoneVerifyEntryPoint;
import app.account.phone.PhoneResendEntryPoint;
import app.competition.support.CompetitionEntryPoint;
import app.competition.support.CompetitionResultEntryPoint;
import app.competition.support.CompetitionSupportEntryPoint;
import app.core.DeviceSecurityChecker;
import app.dashboard.DashboardEntryPoint;
import app.exam.download.ExamDownloadEntryPoint;
import app.exam.download.ExamDownloadStateEntryPoint;
import app.exam.online.ExamOnlineEntryPoint;
import app.exam.online.ExamOnlineStateEntryPoint;
import app.feature.FeatureEntryPoint;
import app.home.ui.HomeEntryPoint;
import app.instruction.InstructionEntryPoint;
import app.key.KeyEntryPoint;
import app.login.LoginEntryPoint;
import app.nav.NavGraphEntryPoint;
import app.nav.NavHostEntryPoint;
import app.notifications.collectors.NotificationDetailEntryPoint;
import app.notifications.collectors.NotificationEntryPoint;
import app.payment.internal.ExpiredPaymentEntryPoint;
import app.payment.internal.PaymentEntryPoint;
import app.payment.internal.PaymentStateEntryPoint;
import app.profile.actions.ProfileActionsEntryPoint;
import app.profile.actions.ProfileEntryPoint;
import app.quiz.QuizEntryPoint;
import app.quiz.QuizStateEntryPoint;
import app.quiz3.Quiz3EntryPoint;
import app.review.ReviewEntryPoint;
import app.suggestion.SuggestionEntryPoint;
import app.task.TaskEntryPoint;
import app.ui.UiActionEntryPoint;
import app.ui.UiEntryPoint;
import app.ui.UiStateEntryPoint;
import app.unit.UnitEntryPoint;
import app.widget.WidgetEntryPoint;

import com.dortetra.android.util.DeviceCareUtils;

import subject.SubjectEntryPoint;

import app.account.phone.ChangeNumberEntryPoint;
import app.account.phone.DevicesFragmentInjector;
import app.exam.download.DownloadExamEntryPoint;
import app.exam.online.SubjectExamEntryPoint;
import app.exam.results.ExamResultEntryPoint;
import settings.SettingsEntryPoint;
import studytabs.StudyTapsEntryPoint;
import studyui.PdfViewerInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

public final class DeviceCareComponent implements PhoneEntryPoint, PhoneVerifyEntryPoint, PhoneResendEntryPoint, LoginEntryPoint, NavGraphEntryPoint, NavHostEntryPoint, ReviewEntryPoint, CompetitionEntryPoint, CompetitionResultEntryPoint, CompetitionSupportEntryPoint, DashboardEntryPoint, FeatureEntryPoint, ExamDownloadEntryPoint, ExamDownloadStateEntryPoint, ExamOnlineEntryPoint, ExamOnlineStateEntryPoint, InstructionEntryPoint, SubjectEntryPoint, KeyEntryPoint, HomeEntryPoint, NotificationDetailEntryPoint, NotificationEntryPoint, PaymentEntryPoint, ExpiredPaymentEntryPoint, PaymentStateEntryPoint, ProfileEntryPoint, ProfileActionsEntryPoint, QuizEntryPoint, QuizStateEntryPoint, Quiz3EntryPoint, TaskEntryPoint, UnitEntryPoint, UiEntryPoint, UiStateEntryPoint, UiActionEntryPoint, WidgetEntryPoint, SuggestionEntryPoint, ChangeNumberEntryPoint, DevicesFragmentInjector, DownloadExamEntryPoint, SubjectExamEntryPoint, ExamResultEntryPoint, SettingsEntryPoint, StudyTapsEntryPoint, PdfViewerInjector, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

    /**
     * App-wide component; the source of the application context and of the DeviceSecurityChecker
     * provider.
     */
    public final SingletonComponent singletonComponent;
    /**
     * The owning activity's component; view-model factory requests are forwarded to it.
     */
    public final ActivityComponent activityComponent;

    public DeviceCareComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Builds a new DeviceCareUtils on every call: it takes the application context from the
     * singleton's ApplicationContextModule, constructs the helper with it, then sets its
     * deviceManager from the provider registered as AppServiceFactory kind 1.
     */
    public final DeviceCareUtils getDeviceCareUtils() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
        k7.h_2.t(context);
        DeviceCareUtils deviceCareUtils = new DeviceCareUtils(context);
        // Assigned after construction, so the DeviceCareUtils constructor cannot rely on
        // deviceManager; the cast throws ClassCastException if that provider returns another type.
        deviceCareUtils.deviceManager = (DeviceSecurityChecker) singletonComponent.retrofitProvider.get();
        return deviceCareUtils;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates instead of building its own, so fragment view models use the same 14 keys and
        // the same view-model component builder as the activity; each call still yields a new
        // factory, because the activity builds one per call.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}

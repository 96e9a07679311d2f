/*
 * Builds one application-wide service on each call, choosing which by the integer id fixed at
 * construction. Id 0 builds the Room database, 1 the device security checker, 3 the context
 * holder, 4 the token interceptor, 5 the auth repository with its own HTTP client, and the other
 * ids up to 18 build repositories. Dependencies come from the shared component: its application
 * context module, its preferences, its web service and its other providers, whose results are cast
 * to the type each constructor needs. Each branch builds a new object, so any caching has to
 * happen in whoever holds this factory.
 */
package app.di

import android.content.Context
import app.api.AuthRefreshService
import auth.AuthManager
import com.dortetra.android.data.local.AppDatabase
import com.dortetra.android.di.NetworkModule
import androidx.room.Room
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import k7.h_2
import okhttp3.OkHttpClient
import app.auth.TokenInterceptor
import app.repository.AccountRepository
import app.repository.AiRepository
import app.repository.AuthRepository
import app.repository.CompetitionRepository
import app.repository.DashboardRepository
import app.repository.DownloadExamRepository
import app.repository.ExamResultRepository
import app.repository.ExamRepository
import app.repository.MainRepository
import app.repository.NotificationsRepository
import app.repository.PaymentRepository
import app.repository.ProfileRepository
import app.repository.QuizRepository
import app.repository.StudyRepository
import app.repository.SuggestionRepository
import app.core.ContextHolder
import app.core.DeviceSecurityChecker
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.NetworkUtil
import w9.a_2
import java.util.concurrent.TimeUnit

/** The application context the module holds (ApplicationContextModule.provideContext). */
private val ApplicationContextModule.a: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/**
 * The component is shared by every factory built on it, and the id never changes, so each instance
 * always yields the same kind of service.
 */
class AppServiceFactory(@JvmField val component: SingletonComponent, @JvmField val id: Int) : a_2<Any> {

  // Picks the branch by id. Any id outside 0 to 18 throws an AssertionError that carries the id. A
  // provider result of another type fails its cast with a ClassCastException.
  override fun get(): Any {
    return when (id) {
          0 -> {
              val context = component.applicationContextModule.a
              h_2.t(context)
              // The database file is named "database". Each call opens a new builder, so two calls
              // give two database objects over the same file.
              Room.databaseBuilder(context, AppDatabase::class.java, "database").build()
          }
          1 -> {
              val preferences = component.getAppPreferences()
              val context = component.applicationContextModule.a
              h_2.t(context)
              DeviceSecurityChecker(preferences, context)
          }
          2 -> AccountRepository(SingletonComponent.provideWebService(component))
          3 -> {
              val context = component.applicationContextModule.a
              h_2.t(context)
              ContextHolder(context)
          }
          // The interceptor takes the AuthRepository (id 5) from the component's provider rather
          // than building one.
          4 -> TokenInterceptor(component.sessionProvider.get() as AuthRepository)
          5 -> {
              // The object from getRepository is added as an interceptor, so it sees every request
              // this client sends, including token refresh calls.
              val headerInterceptor = component.getRepository()
              val clientBuilder = OkHttpClient.Builder()
              clientBuilder.addInterceptor(headerInterceptor)
              val unit = TimeUnit.SECONDS
              // Reads time out after 40 seconds, while connecting may take up to 60 seconds.
              clientBuilder.readTimeout(40L, unit)
              clientBuilder.connectTimeout(60L, unit)
              val client = clientBuilder.build()
              val retrofitBuilder = Retrofit.Builder()
              retrofitBuilder.client(client)
              retrofitBuilder.baseUrl(NetworkModule.baseUrl())
              // A Gson with default settings, so JSON field names must match the service's
              // declared types exactly.
              val gson = Gson()
              val converterFactory = GsonConverterFactory.create(gson)
              retrofitBuilder.addConverterFactory(converterFactory)
              // The refresh service is built on its own Retrofit instance, with the same base URL
              // and a Gson converter.
              val refreshService = retrofitBuilder.build().create(AuthRefreshService::class.java)
              // Preferences are fetched twice, once for the AuthManager and once for the
              // repository. Whether both calls give the same object depends on the component.
              val preferences = component.getAppPreferences()
              val authManager = AuthManager(preferences)
              val sessionPreferences = component.getAppPreferences()
              // The security checker comes from the component's provider, not from a call to id 1
              // here. It must yield a DeviceSecurityChecker or the cast fails.
              val securityChecker = component.retrofitProvider.get() as DeviceSecurityChecker
              AuthRepository(refreshService, authManager, sessionPreferences, securityChecker)
          }
          6 -> SuggestionRepository(SingletonComponent.provideWebService(component))
          // The AI repository takes three inputs: the web service, the database from the
          // component's provider, and preferences.
          7 -> AiRepository(SingletonComponent.provideWebService(component),
                  component.networkClientProvider.get() as AppDatabase, component.getAppPreferences())
          8 -> CompetitionRepository(SingletonComponent.provideWebService(component))
          9 -> DashboardRepository(SingletonComponent.provideWebService(component),
                  component.networkClientProvider.get() as AppDatabase)
          10 -> DownloadExamRepository(SingletonComponent.provideWebService(component),
              component.networkClientProvider.get() as AppDatabase)
          11 -> ExamRepository(SingletonComponent.provideWebService(component),
                  component.networkClientProvider.get() as AppDatabase)
          12 -> ExamResultRepository(SingletonComponent.provideWebService(component),
                  component.networkClientProvider.get() as AppDatabase)
          // This repository has its own network check, built from the application context, next to
          // a separate AuthManager and the security checker.
          13 -> {
              val apiService = SingletonComponent.provideWebService(component)
              val context = component.applicationContextModule.a
              h_2.t(context)
              val networkUtil = NetworkUtil(context)
              val preferences = component.getAppPreferences()
              val authManager = AuthManager(preferences)
              val securityChecker = component.retrofitProvider.get() as DeviceSecurityChecker
              val loginPreferences = component.getAppPreferences()
              MainRepository(apiService, networkUtil, authManager, securityChecker, loginPreferences)
          }
          14 -> NotificationsRepository(SingletonComponent.provideWebService(component))
          15 -> PaymentRepository(SingletonComponent.provideWebService(component))
          16 -> ProfileRepository(SingletonComponent.provideWebService(component))
          17 -> QuizRepository(SingletonComponent.provideWebService(component))
          18 -> {
              // This repository needs the web service, the database and the raw application
              // context, the same context that the other context-based branches use.
              val apiService = SingletonComponent.provideWebService(component)
              val database = component.networkClientProvider.get() as AppDatabase
              val context = component.applicationContextModule.a
              h_2.t(context)
              StudyRepository(apiService, database, context)
          }

          else -> throw AssertionError(id)
      }
  }
}

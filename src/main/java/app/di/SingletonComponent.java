/*
 * Roots the dependency graph for the whole app: it wraps the application context module and
 * creates nineteen providers, each an AppServiceFactory given a kind number and this component,
 * which child components read directly. ActivityRetainedComponent and the service-level
 * FragmentComponent are built from it, and those go on to build activity, fragment and view-model
 * components. Helper methods build per-call SecurePrefs, TokenRepository and AuthManager objects,
 * and provideWebService assembles the HTTP client and Retrofit API from those parts.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;

import com.dortetra.android.di.NetworkModule;

import app.api.ApiService;
import app.auth.TokenInterceptor;
import app.auth.TokenRepository;
import app.core.ContextHolder;
import app.data.SecurePrefs;
import auth.AuthManager;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonComponent implements AppSingletonComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {

    public final ApplicationContextModule applicationContextModule;
    public final SingletonComponent self = this;
    /**
     * What each provider yields is decided by the kind number it passes to AppServiceFactory, not
     * by the field name; for example, networkClientProvider is kind 0 and ActivityComponent reads
     * it as an AppDatabase.
     */
    public w9.a_2 networkClientProvider;
    public w9.a_2 retrofitProvider;
    public w9.a_2 localStoreProvider;
    public w9.a_2 sessionProvider;
    public w9.a_2 tokenAuthenticatorProvider;
    public w9.a_2 okHttpProvider;
    public w9.a_2 cacheProvider;
    public w9.a_2 loggingProvider;
    public w9.a_2 preferencesProvider;
    public w9.a_2 authRepositoryProvider;
    public w9.a_2 userRepositoryProvider;
    public w9.a_2 examRepositoryProvider;
    public w9.a_2 studyRepositoryProvider;
    public w9.a_2 profileRepositoryProvider;
    public w9.a_2 paymentRepositoryProvider;
    public w9.a_2 repositoryProvider;
    public w9.a_2 notificationRepositoryProvider;
    public w9.a_2 quizRepositoryProvider;
    public w9.a_2 dashboardRepositoryProvider;

    public SingletonComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Each factory is handed this component while later fields are still null, and kinds are
        // not assigned in numeric order: okHttpProvider gets kind 2 only after kinds 3, 5 and 4.
        this.networkClientProvider = h9.a_2.a(new AppServiceFactory(this, 0));
        this.retrofitProvider = h9.a_2.a(new AppServiceFactory(this, 1));
        this.localStoreProvider = h9.a_2.a(new AppServiceFactory(this, 3));
        this.sessionProvider = h9.a_2.a(new AppServiceFactory(this, 5));
        this.tokenAuthenticatorProvider = h9.a_2.a(new AppServiceFactory(this, 4));
        this.okHttpProvider = h9.a_2.a(new AppServiceFactory(this, 2));
        this.cacheProvider = h9.a_2.a(new AppServiceFactory(this, 6));
        this.loggingProvider = h9.a_2.a(new AppServiceFactory(this, 7));
        this.preferencesProvider = h9.a_2.a(new AppServiceFactory(this, 8));
        this.authRepositoryProvider = h9.a_2.a(new AppServiceFactory(this, 9));
        this.userRepositoryProvider = h9.a_2.a(new AppServiceFactory(this, 10));
        this.examRepositoryProvider = h9.a_2.a(new AppServiceFactory(this, 11));
        this.studyRepositoryProvider = h9.a_2.a(new AppServiceFactory(this, 12));
        this.profileRepositoryProvider = h9.a_2.a(new AppServiceFactory(this, 13));
        this.paymentRepositoryProvider = h9.a_2.a(new AppServiceFactory(this, 14));
        this.repositoryProvider = h9.a_2.a(new AppServiceFactory(this, 15));
        this.notificationRepositoryProvider = h9.a_2.a(new AppServiceFactory(this, 16));
        this.quizRepositoryProvider = h9.a_2.a(new AppServiceFactory(this, 17));
        this.dashboardRepositoryProvider = h9.a_2.a(new AppServiceFactory(this, 18));
    }

    /**
     * Builds a new OkHttpClient, Retrofit instance and ApiService on every call, using the
     * component passed in for the token repository and the kind 4 provider's object.
     */
    public static ApiService provideWebService(SingletonComponent applicationContextModule) {
        TokenRepository tokenRepository = applicationContextModule.getRepository();
        // The cast requires the kind 4 provider to return a TokenInterceptor; OkHttp calls it as
        // the authenticator when a response demands credentials, typically a 401.
        TokenInterceptor tokenInterceptor = (TokenInterceptor) applicationContextModule.tokenAuthenticatorProvider.get();
        j7.i_2.q(tokenInterceptor, "tokenAuthenticator");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The token interceptor is the authenticator, and the token repository is appended to the
        // interceptors.
        clientBuilder.authenticator(tokenInterceptor);
        // Compiles only because TokenRepository is an okhttp3.Interceptor; as an application
        // interceptor it sees each call this client makes.
        clientBuilder.addInterceptor(tokenRepository);
        TimeUnit unit = TimeUnit.SECONDS;
        j7.i_2.q(unit, "unit");
        // Two timeouts, both in seconds: 40 for reading and 60 for connecting.
        clientBuilder.readTimeout(40L, unit);
        clientBuilder.connectTimeout(60L, unit);
        OkHttpClient httpClient = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(httpClient);
        // The base URL comes from NetworkModule.
        retrofitBuilder.baseUrl(NetworkModule.baseUrl());
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        // Retrofit.create accepts only an interface, and the Gson converter added above maps JSON
        // bodies to and from its parameter and return types.
        Object createApi = retrofitBuilder.build().create(ApiService.class);
        j7.i_2.p(createApi, "Builder()\n            .c\u2026e(WebService::class.java)");
        return (ApiService) createApi;
    }

    /**
     * Builds a new SecurePrefs over the application context on every call; nothing is cached, so
     * each caller gets its own instance.
     */
    public final SecurePrefs getAppPreferences() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        k7.h_2.t(context);
        return new SecurePrefs(context);
    }

    /**
     * Assembles a new TokenRepository per call from the kind 3 provider's ContextHolder, a fresh
     * AuthManager over a fresh SecurePrefs, and the application context.
     */
    public final TokenRepository getRepository() {
        ContextHolder contextHolder = (ContextHolder) localStoreProvider.get();
        SecurePrefs securePrefs = getAppPreferences();
        AuthManager authManager = new AuthManager(securePrefs);
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        k7.h_2.t(context);
        return new TokenRepository(contextHolder, authManager, context);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set binds no value for this flag, so Hilt applies its default.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build creates a new ActivityRetainedComponent that shares this singleton.
        return () -> new ActivityRetainedComponent(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                // The service is ignored; build() creates a FragmentComponent from this singleton
                // alone.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new FragmentComponent(SingletonComponent.this);
            }
        };
    }

    /** The login state over the app's preferences, for the screens that check it. */
    public final AuthManager authManager() {
        // Each call returns a new AuthManager, as ActivityComponent.authManager does.
        return new AuthManager(getAppPreferences());
    }
}

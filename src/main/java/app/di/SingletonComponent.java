package app.di;

import android.content.Context;

import c8.n_2;

import com.dortetra.android.di.NetworkModule;

import app.api.ApiService;
import app.auth.TokenInterceptor;
import app.auth.TokenRepository;
import app.core.ContextHolder;
import app.data.SecurePrefs;
import app.session.AuthManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.http.a0_2;
import app.http.b0_2;
import app.http.e0_2;

/**
 * App-wide component. Each provider field is bound in the constructor to one AppServiceFactory
 * index.
 */
public final class SingletonComponent implements ApplicationEntryPoint, c9.a_2, dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.i_2, g9.a_2 {

    public final f9.a_2 applicationContextModule;
    public final SingletonComponent self = this;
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

    public SingletonComponent(f9.a_2 applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Casts elsewhere rely on these index-to-field pairs. okHttpProvider (index 2) must yield
        // an AccountRepository and retrofitProvider (index 1) a DeviceSecurityChecker, so swapping
        // indices breaks those casts at runtime.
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
     * Static. Every call builds a new TokenRepository, HTTP client and API object, so two calls
     * share none of them.
     */
    public static ApiService provideWebService(SingletonComponent applicationContextModule) {
        TokenRepository tokenRepository = applicationContextModule.getRepository();
        TokenInterceptor tokenInterceptor = (TokenInterceptor) applicationContextModule.tokenAuthenticatorProvider.get();
        // Static read that makes sure NetworkModule is initialised.
        int stable = NetworkModule.stable;
        j7.i_2.q(tokenInterceptor, "tokenAuthenticator");
        a0_2 clientBuilder = new a0_2();
        // The token interceptor is stored in field g, and the token repository is appended to list
        // c.
        clientBuilder.g = tokenInterceptor;
        clientBuilder.c.add(tokenRepository);
        TimeUnit unit = TimeUnit.SECONDS;
        j7.i_2.q(unit, "unit");
        // Two timeouts, both in seconds: 40 goes into field s and 60 into field r.
        clientBuilder.s = kb.i_2.b(40L, unit);
        clientBuilder.r = kb.i_2.b(60L, unit);
        b0_2 httpClient = new b0_2(clientBuilder);
        r9.c_2 retrofitBuilder = new r9.c_2(1);
        retrofitBuilder.c = httpClient;
        // The base URL comes from NetworkModule, after the static read above.
        retrofitBuilder.c(NetworkModule.baseUrl());
        n_2 gson = new n_2();
        fc.a_2 converterFactory = new fc.a_2(gson);
        ((List) retrofitBuilder.e).add(converterFactory);
        Object createApi = retrofitBuilder.d().f(ApiService.class);
        j7.i_2.p(createApi, "Builder()\n            .c\u2026e(WebService::class.java)");
        return (ApiService) createApi;
    }

    /**
     * Returns a new SecurePrefs on every call, over the module's Context.
     */
    public final SecurePrefs getAppPreferences() {
        Context context = applicationContextModule.a;
        k7.h_2.t(context);
        return new SecurePrefs(context);
    }

    /**
     * Assembles a new TokenRepository on every call. localStoreProvider is index 3 and must yield
     * a ContextHolder.
     */
    public final TokenRepository getRepository() {
        e0_2 httpComponent = new e0_2(8);
        ContextHolder contextHolder = (ContextHolder) localStoreProvider.get();
        SecurePrefs securePrefs = getAppPreferences();
        AuthManager authManager = new AuthManager(securePrefs);
        Context context = applicationContextModule.a;
        k7.h_2.t(context);
        return new TokenRepository(httpComponent, contextHolder, authManager, context);
    }
}

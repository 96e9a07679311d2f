/*
 * Refreshes an expired auth token and resends the failed request, at most twice per request.
 * authenticate reads the failed request's token and RetryCount headers and picks a token under the
 * instance lock. withAuthAndRetry then copies the request with that token and the new count.
 * Returning null makes OkHttp give up and deliver the failed response.
 */
package app.auth;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import app.repository.AuthRepository;
import app.repository.LoginTokenCoroutine;

import kotlin.jvm.internal.Intrinsics;

public final class TokenInterceptor implements Authenticator {
    public final AuthRepository tokenRepository;

    public TokenInterceptor(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "tokenRepository");
        this.tokenRepository = authRepository;
    }

    /**
     * header() replaces any token, but addHeader() appends another RetryCount; OkHttp's header()
     * reads the last value, so the newest count is the one read on the next failure.
     */
    public static Request withAuthAndRetry(Request request, int i, String str) {
        Request.Builder builder = request.newBuilder();
        builder.header("token", str);
        builder.addHeader("RetryCount", String.valueOf(i));
        return builder.build();
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        Request request = response.request();
        String str = request.header("token");
        Request request2 = null;
        // A request that was sent without a token is not retried.
        if (str != null) {
            Request request3 = response.request();
            String str2 = request3.header("RetryCount");
            // Example: with no header the count is 1; that retry carries 1, so its failure gives
            // 2; the next failure gives 3 and stops.
            int parseInt = (str2 != null ? Integer.parseInt(str2) : 0) + 1;
            synchronized (this) {
                // Gives up once the retry count would exceed 2.
                if (parseInt <= 2) {
                    String str3 = this.tokenRepository.getCachedToken();
                    // The lock makes concurrent failures refresh one at a time. A cached token
                    // that differs from the one this request sent was already refreshed and is
                    // reused. A missing or matching token forces a new login.
                    if (str3 == null || Intrinsics.areEqual(request3.header("Token"), str3)) {
                        AuthRepository authRepository = this.tokenRepository;
                        authRepository.getClass();
                        try {
                            // runBlocking parks this OkHttp thread until the coroutine returns a
                            // token or null.
                            str3 = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoginTokenCoroutine(authRepository));
                        } catch (InterruptedException e) {
                            // An interrupted login gives no token, so no retry.
                            str3 = null;
                        }
                        if (str3 != null) {
                            request2 = withAuthAndRetry(request3, parseInt, str3);
                        }
                    } else {
                        request2 = withAuthAndRetry(request3, parseInt, str3);
                    }
                }
            }
        }
        return request2;
    }
}

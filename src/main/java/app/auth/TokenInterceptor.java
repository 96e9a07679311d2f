package app.auth;

import androidx.appcompat.widget.x_2;

import com.bumptech.glide.c_2;

import app.http.Chain;
import app.http.Client;
import app.http.HeaderList;
import app.http.Interceptor;
import app.http.RequestBuilder;

import app.repository.AuthRepository;
import app.repository.LoginTokenCoroutine;

import crypto.Intrinsics;

/**
 * Retries a request that carried a "token" header, using a cached or newly fetched token. Returns
 * null when there is no retry.
 */
public final class TokenInterceptor implements Interceptor {
    public final AuthRepository tokenRepository;

    public TokenInterceptor(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "tokenRepository");
        this.tokenRepository = authRepository;
    }

    /**
     * Builds a copy of the request with the token and the new retry count as headers.
     */
    public static x_2 withAuthAndRetry(x_2 request, int i, String str) {
        RequestBuilder builder = new RequestBuilder(request);
        builder.addHeader("token", str);
        builder.addHeader("RetryCount", String.valueOf(i));
        return new x_2(builder);
    }

    @Override
    public final x_2 intercept(Client client, Chain chainReal) {
        x_2 request = chainReal.request;
        String str = ((HeaderList) request.d).get("token");
        x_2 request2 = null;
        // Requests without a token header are never retried.
        if (str != null) {
            x_2 request3 = chainReal.request;
            String str2 = ((HeaderList) request3.d).get("RetryCount");
            // A missing header counts as 0, so the first retry sends 1 and the second sends 2. A
            // non-numeric header makes parseInt throw.
            int parseInt = (str2 != null ? Integer.parseInt(str2) : 0) + 1;
            // Holding the lock lets only one thread fetch a login token at a time. Later threads
            // then reuse the cached token.
            synchronized (this) {
                // Gives up once the retry count would exceed 2.
                if (parseInt <= 2) {
                    String str3 = this.tokenRepository.cachedToken;
                    // A new login runs only when no token is cached or the cached one equals the
                    // token that was just sent.
                    if (str3 == null || Intrinsics.areEqual(((HeaderList) request3.d).get("Token"), str3)) {
                        AuthRepository authRepository = this.tokenRepository;
                        authRepository.getClass();
                        str3 = (String) c_2.p0(new LoginTokenCoroutine(authRepository, null));
                        // A null login result means no retry.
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

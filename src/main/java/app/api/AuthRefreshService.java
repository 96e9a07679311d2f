/*
 * Declares one suspend Retrofit call to auth/refresh-token, the same form request ApiService
 * sends, but it yields the LoginResponse body directly instead of a Response wrapper.
 */
package app.api;

import kotlin.coroutines.Continuation;

import com.dortetra.android.data.remote.response.LoginResponse;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthRefreshService {

    @FormUrlEncoded @POST("auth/refresh-token") Object refreshToken(
            @retrofit2.http.Field("device")
            String device,
            @retrofit2.http.Field("fb_token")
            String fbToken,
            Continuation<? super LoginResponse> continuation);

}

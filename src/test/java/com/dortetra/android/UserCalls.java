/*
 * Sends requests to StartTest's server as the signed-in user, without going through any screen.
 * post takes the token the app saved in SecurePrefs, so the server must be running and a user must
 * be signed in before either method is called. payFor posts a fixed payment through post and fails
 * the test when the server's reply carries an error.
 */
package com.dortetra.android;

import static org.junit.Assert.assertFalse;

import java.io.IOException;

import app.data.SecurePrefs;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Calls the signed-in user makes on the replacement server outside the screen under test. */
final class UserCalls {
    private UserCalls() {
    }

    /** A JSON POST with the token the signed-in app holds; the reply's text. */
    static String post(String path, String json) throws IOException {
        // SecurePrefs reads a missing key as an empty string (SecurePrefsTest shows this), so
        // without a sign-in the header goes out empty instead of failing here.
        String token = new SecurePrefs(StartTest.application()).getString("token");
        Request request = new Request.Builder().url(StartTest.server.baseUrl() + path).header("token", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // The body is read in full before try-with-resources closes the response and frees its
        // connection.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Pays for the plan the way the check-out screen sends it (a bank transfer with reference TX-9000 and a receipt
     * photo); the payment waits for approval.
     */
    static void payFor(String depositor) throws IOException {
        String reply = post("subscriptions/pay", "{\"plan\":\"Yearly\",\"payment_method\":\"Bank transfer\","
                + "\"transaction_ref\":\"TX-9000\",\"depositor_name\":\"" + depositor + "\",\"receipt_photo\":\"AQID\","
                + "\"extension\":\"jpeg\"}");
        // The reply itself is the failure message, so a failing run shows what the server
        // answered.
        assertFalse(reply, reply.contains("\"isError\":true"));
    }
}

package app.di;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.x_2;
import androidx.fragment.app.w1_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.v0;

import app.account.phone.ChangeNumberTask;
import app.data.BundleFactory;
import app.data.QuizDetailBinding;
import app.data.SecurePrefs;
import app.binding.OtpVerifyBinding;
import app.profile.actions.EditProfileNameCallback;
import app.profile.actions.ProfileUpdateFlow;

import c8.t_2;

import com.dortetra.android.Dortetra;
import com.dortetra.android.R;
import com.dortetra.android.account.AccountViewModel;
import com.dortetra.android.account.ChangeNumberFragment;
import com.dortetra.android.ui.payment.CheckOutFragment;
import com.dortetra.android.ui.profile.EditProfileFragment;
import com.dortetra.android.ui.profile.ProfileViewModel;
import com.dortetra.android.ui.study.viewpager.StudyTapsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import e.p0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.view.walk.d1_2;

import m5.n_2;

import p7.r;

/**
 * Shared callback that dispatches to the behaviour selected by {@code kind} for the wrapped {@code target}.
 */
public final class SwitchingCallback implements OnCompleteListener, g0.f_2, OnSuccessListener, d2.j_2, androidx.activity.result.b_2, TabLayoutMediator.TabConfigurationStrategy, u5.b_2, t5.i_2, m0.d_2, SuccessContinuation, OnFailureListener, Deferred.DeferredHandler, Continuation, k5.d_2 {
    /**
     * Selects which branch each interface method runs. The target must have the type that branch
     * casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;
    public SwitchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 22:  return Utils.c((CountDownLatch) target, task);
            case 21:  return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
            default:  return FirebaseRemoteConfig.h((Task) target, task);
        }
    }
    @Override
    public Task then(Object input) {
        switch (kind) {
            case 18:  return DefaultFirebaseAppCheck.d((DefaultFirebaseAppCheck) target, (AppCheckToken) input);
            case 17:  return DebugAppCheckProvider.a((DebugAppCheckProvider) target, (String) input);
            default:  return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) input);
        }
    }
    @Override
    public Object apply(Object input) {
        // One try covers every branch, so checked exceptions from I/O and encoding leave through
        // rethrow without this method declaring them.
        try {
            switch (kind) {
                // Groups the cursor rows into the target map, with column 0 as the key and a set
                // of (column 1, column 2) pairs as the value. The map is filled in place and null
                // is returned. An empty cursor leaves the map unchanged.
                case 15: {  Cursor cursor = (Cursor) input;
                            Map map = (Map) target;
                            k5.b_2 constant = t5.k_2.n;
                            while (cursor.moveToNext()) {
                                // The long is boxed as a Long key, so the map must be keyed by
                                // Long for repeated ids to find their existing set.
                                long long0 = cursor.getLong(0);
                                Set set = (Set) map.get(long0);
                                // The set is created only on the first row for an id. Later rows
                                // with the same id add to that set.
                                if (set == null) {
                                    set = new HashSet();
                                    map.put(long0, set);
                                }
                                set.add(new t5.j_2(cursor.getString(1), cursor.getString(2)));
                            }
                            return null;
                        }
                // Posts the gzipped JSON encoding of request.b to request.a. The outcome maps to
                // (status, redirect URL, value): redirects keep their Location, other non-200
                // codes return the code alone, and 200 parses the body.
                case 8: {   l5.b_2 request = (l5.b_2) input;
                            l5.d_2 backend = (l5.d_2) target;
                            backend.getClass();

                            URL url = request.a;
                            String tag = j7.i_2.d0("CctTransportBackend");

                            if (Log.isLoggable(tag, 4)) {
                                Log.i(tag, String.format("Making request to: %s", new Object[]{url}) );
                            }

                            HttpURLConnection httpurlconnection = (HttpURLConnection) request.a.openConnection();
                            // Connecting may take up to 30000 ms (30 s). The read timeout comes
                            // from backend.g.
                            httpurlconnection.setConnectTimeout(30000);
                            httpurlconnection.setReadTimeout(backend.g);
                            httpurlconnection.setDoOutput(true);
                            // Redirects are not followed here, so a 301, 302 or 307 reaches the
                            // caller with its Location URL.
                            httpurlconnection.setInstanceFollowRedirects(false);
                            httpurlconnection.setRequestMethod("POST");
                            httpurlconnection.setRequestProperty("User-Agent",
                                    String.format("datatransport/%s android/", new Object[] {"3.1.9"})
                            );
                            // The body below is written through a GZIPOutputStream, so this header
                            // must stay in step with it.
                            httpurlconnection.setRequestProperty("Content-Encoding", "gzip");
                            httpurlconnection.setRequestProperty("Content-Type", "application/json");
                            httpurlconnection.setRequestProperty("Accept-Encoding", "gzip");
                            String s = request.c;
                            // The API key header is sent only when request.c is set.
                            if (s != null) {
                                httpurlconnection.setRequestProperty("X-Goog-Api-Key", s);
                            }

                            // The nested blocks close the gzip stream and then the output stream
                            // even when encoding throws. A failure while closing is attached as
                            // suppressed, so the first exception is the one rethrown.
                            try {
                                OutputStream outputstream = httpurlconnection.getOutputStream();
                                try {
                                    GZIPOutputStream gzipoutputstream = new GZIPOutputStream(outputstream);
                                    try {
                                        backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gzipoutputstream)));
                                    }
                                    catch (Throwable exception) {
                                        try {
                                            gzipoutputstream.close();
                                        }
                                        catch (Throwable exception1) {
                                            exception.addSuppressed(exception1);
                                        }
                                        throw exception;
                                    }

                                    // Closing the GZIPOutputStream writes the gzip trailer. It has
                                    // to run before the response is requested, or the server
                                    // receives an incomplete body.
                                    gzipoutputstream.close();
                                } catch (Throwable exception2) {
                                    if (outputstream != null) {
                                        try {
                                            outputstream.close();
                                        } catch (Throwable throwable) {
                                            exception2.addSuppressed(throwable);
                                        }
                                    }
                                    throw exception2;
                                }
                                if (outputstream != null) {
                                    outputstream.close();
                                }
                            }

                            catch (ConnectException | UnknownHostException ioexception) {
                                j7.i_2.I("CctTransportBackend", "Couldn't open connection, returning with 500", ioexception);
                                return new l5.c_2(500, null, 0L);
                            } catch (EncodingException | IOException encodingexception) {
                                j7.i_2.I("CctTransportBackend", "Couldn't encode request, returning with 400", encodingexception);
                                return new l5.c_2(400, null, 0L);
                            }

                            // An IOException from here on is not turned into a status. It escapes
                            // through rethrow.
                            int i = httpurlconnection.getResponseCode();
                            Integer integer = i;
                            String statusTag = j7.i_2.d0("CctTransportBackend");

                            if (Log.isLoggable(statusTag, 4)) {
                                Log.i(statusTag, String.format("Status Code: %d", new Object[] {integer}));
                            }

                            j7.i_2.G("CctTransportBackend", "Content-Type: %s",
                                    httpurlconnection.getHeaderField("Content-Type"));
                            j7.i_2.G("CctTransportBackend", "Content-Encoding: %s",
                                    httpurlconnection.getHeaderField("Content-Encoding")
                            );

                            // Only these three codes count as redirects. If the Location header is
                            // missing, new URL(null) throws MalformedURLException.
                            if (i == 302 || i == 301 || i == 307) {
                                String s2 = httpurlconnection.getHeaderField("Location");
                                URL url1 = new URL(s2);
                                return new l5.c_2(i, url1, 0L);
                            }

                            // Any other status is returned without reading the body.
                            if (i != 200) {
                                return new l5.c_2(i, null, 0L);
                            }

                            InputStream inputstream = httpurlconnection.getInputStream();
                            l5.c_2 response;

                            try {
                                InputStream inputstream1;
                                // The body is decompressed only when the server labels it gzip.
                                // Otherwise the raw stream is read.
                                if ("gzip".equals(httpurlconnection.getHeaderField("Content-Encoding"))) {
                                    inputstream1 = new GZIPInputStream(inputstream);
                                } else {
                                    inputstream1 = inputstream;
                                }
                                try {
                                    BufferedReader bufferedreader =
                                            new BufferedReader(new InputStreamReader(inputstream1));
                                    // The third field of the result is the a value parsed from the
                                    // response body.
                                    long l = n_2.a(bufferedreader).a;
                                    response = new l5.c_2(i, null, l);
                                } catch (Throwable exception4) {
                                    if (inputstream1 != null) {
                                        try {
                                            inputstream1.close();
                                        }
                                        catch (Throwable exception5) {
                                            exception4.addSuppressed(exception5);
                                        }
                                    }
                                    throw exception4;
                                }

                                if (inputstream1 != null) {
                                    inputstream1.close();
                                }
                            } catch (Throwable exception6) {
                                if (inputstream != null) {
                                    try {
                                        inputstream.close();
                                    }
                                    catch (Throwable exception7) {
                                        exception6.addSuppressed(exception7);
                                    }
                                }
                                throw exception6;
                            }

                            if (inputstream != null) {
                                inputstream.close();
                            }
                            return response;
                        }
                default: {  return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) input);
                        }
            }
        } catch (Throwable exception8) {
            // The exception is thrown unchanged, including checked ones. The throw keyword only
            // satisfies the compiler.
            throw rethrow(exception8);
        }
    }
    @Override
    public Object c() {
        switch (kind) {
            // Runs t5.g_2 through the store's c method and returns nothing.
            case 9: {   t5.k_2 eventStore = (t5.k_2) ((s5.j_2) target).i;
                        eventStore.getClass();
                        eventStore.c(new t5.g_2(eventStore, 0));
                        return null;
                    }
            case 10: {  t5.c_2 storeSource = (t5.c_2) target;
                        t5.k_2 eventStore = (t5.k_2) storeSource;
                        eventStore.getClass();

                        int i = q5.a_2.e;
                        QuizDetailBinding quizdetailbinding = new QuizDetailBinding(12);

                        HashMap hashmap = new HashMap();
                        SQLiteDatabase sqlitedatabase = eventStore.a();
                        // The read happens inside a transaction. It is marked successful only
                        // after G returns, and endTransaction in finally ends it even when reading
                        // throws.
                        sqlitedatabase.beginTransaction();
                        q5.a_2 snapshot;
                        try {
                            Cursor cursor = sqlitedatabase.rawQuery(
                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]
                            );

                            // The shared map and the QuizDetailBinding are passed into the row
                            // handler, which builds the snapshot returned below.
                            snapshot = (q5.a_2) t5.k_2.G(cursor, new r5.b_2(eventStore, hashmap, quizdetailbinding, 3));
                            sqlitedatabase.setTransactionSuccessful();
                        } finally {
                            sqlitedatabase.endTransaction();
                        }

                        return snapshot;
                    }
            case 11: {  t5.k_2 eventStore = (t5.k_2) (t5.d_2) target;
                        // The cutoff is a() minus d.d. For example, 10000 minus 3000 gives 7000.
                        long v1 = ((v5.b_2) eventStore.b).a() - eventStore.d.d;
                        // The result is unboxed, so the store call must not return null.
                        return ((Integer) eventStore.c(new t5.f_2(eventStore, v1))).intValue();
            }
            default: {  s5.l_2 initializer = (s5.l_2) target;
                        t5.k_2 eventStore = (t5.k_2) initializer.b;
                        eventStore.getClass();

                        // Every item the store returns is passed on with the arguments 1 and
                        // false.
                        for (n5.i_2 event : (Iterable<n5.i_2>) eventStore.c(new i0.a_2(7))) {
                            ((s5.d_2) initializer.c).a(event, 1, false);
                        }

                        return null;
            }
        }
    }
    /**
     * Turns IME content into a ClipData and offers it to the view. Returns true only when d1_2.i
     * returns null.
     */
    public boolean d(p0_2 contentInfo, int flags, Bundle opts) {
        View view = (View) target;
        boolean handled;

        // From API 25, when bit 0 of flags is set, permission is requested first. If the request
        // throws, the method returns false and nothing is inserted.
        if(Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {

            try {
                ((o0.f_2)contentInfo.b).f();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed",
                        exception);
                return false;
            }

            Parcelable parcelable = (Parcelable)((o0.f_2)contentInfo.b).d();
            // The options bundle is copied so the key added below does not appear in the caller's
            // bundle.
            if(opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        ClipData clipdata = new ClipData(((o0.f_2)contentInfo.b).a(), new ClipData.Item(((o0.f_2)contentInfo.b).e()));
        // The content is built with source 2, plus the link URI and the prepared extras.
        p0_2 builder = new p0_2(clipdata, 2);
        Uri linkUri = ((o0.f_2)contentInfo.b).g();
        ((l0.e_2)builder.b).c(linkUri);
        ((l0.e_2)builder.b).setExtras(opts);
        if(d1_2.i(view, ((l0.e_2)builder.b).a()) == null) {
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
    @Override
    public void f() {
        w1_2 operation = (w1_2) target;
        j7.i_2.q(operation, "this$0");
        operation.a();
    }
    @Override
    public void onSuccess(Object o) {
        ka.l_2 callback = (ka.l_2) target;
        j7.i_2.q(callback, "$tmp0");
        callback.invoke(o);
    }
    @Override
    public void onFailure(Exception e) {
        DefaultTokenRefresher.b((DefaultTokenRefresher) target, e);
    }
    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target,provider);
    }
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0:
            {
                Dortetra dortetra = (Dortetra) target;
                j7.i_2.q(dortetra, "this$0");
                j7.i_2.q(task, "task");

                // The token is stored under "firebase_token" only when the task succeeded and
                // produced a non-null token. Failures are ignored.
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    if (token != null) {
                        SecurePrefs preferenceManager = dortetra.preferenceManager;
                        // If preferenceManager has not been set yet, j7.i_2.c1 is called and then
                        // throw null raises a NullPointerException.
                        if (preferenceManager == null) {
                            j7.i_2.c1("myPreferenceManager");
                            throw null;
                        }
                        preferenceManager.putString2("firebase_token", token);
                    }
                }
            }
            // Ends the kind 0 branch so it does not fall into the default branch.
            break;
            default: {  ChangeNumberFragment change = (ChangeNumberFragment)target;
                        j7.i_2.q(change, "this$0");
                        j7.i_2.q(task, "task");

                        // The submit view is shown again on both success and failure.
                        if (task.isSuccessful()) {
                            OtpVerifyBinding binding = change.binding;
                            j7.i_2.m(binding);
                            View view = binding.submit;
                            j7.i_2.p(view, "binding.submit");
                            view.setVisibility(View.VISIBLE);

                            String token = null;
                            AuthResult result = (AuthResult) task.getResult();

                            FirebaseUser user = result != null ? result.getUser() : null;

                            Task task2;
                            GetTokenResult tokenResult;

                            // getResult is read right away, so this path expects the ID-token task
                            // to have completed already; Task.getResult throws
                            // IllegalStateException on an unfinished task. A missing user, task or
                            // result leaves token null.
                            if (user != null && (task2 = user.getIdToken(false)) != null && (tokenResult = (GetTokenResult) task2.getResult()) != null) {
                                token = tokenResult.getToken();
                            }

                            // Without a token nothing further happens and no message is shown.
                            if (token != null) {
                                String number;

                                // The prefix depends only on resending and is joined to the raw
                                // text. For example, "911234567" with resending false gives
                                // "+251911234567".
                                if (change.resending) {
                                    OtpVerifyBinding binding2 = change.binding;
                                    j7.i_2.m(binding2);
                                    Editable text = ((EditText) binding2.toolbar.e).getText();
                                    number = "+252" + text;
                                } else {
                                    OtpVerifyBinding binding2 = change.binding;
                                    j7.i_2.m(binding2);
                                    Editable text = ((EditText) binding2.toolbar.e).getText();
                                    number = "+251" + text;
                                }

                                // The request carries exactly two fields: the ID token as fb_otp
                                // and the prefixed number as phone.
                                app.params.ParamsBuilder lp = new app.params.ParamsBuilder();
                                lp.put("fb_otp", token);
                                lp.put("phone", number);
                                okhttp3.RequestBody params = app.util.JsonBodiesKt.toRequestBody(lp);

                                AccountViewModel vm = (AccountViewModel) change.viewModel.getValue();

                                androidx.lifecycle.LiveData res = coroutines.CoroutineUtils.asLiveData(new ChangeNumberTask(vm, params, null));
                                androidx.lifecycle.LifecycleOwner owner = change.getViewLifecycleOwner();

                                app.ui.dispatch.SwitchingCallback callback = new app.ui.dispatch.SwitchingCallback(change, 9);

                                res.observe(owner, new observers.ObserverAdapter(1, callback));
                            }
                        } else {
                            OtpVerifyBinding olm = change.binding;
                            j7.i_2.m(olm);
                            View view2 = olm.submit;
                            j7.i_2.p(view2, "binding.submit");
                            view2.setVisibility(View.VISIBLE);

                            // Only invalid-credential failures show "Invalid code". Other failures
                            // just show the submit view again.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                j7.i_2.g1(change, "Invalid code");
                            }
                        }
            }
        }
    }
    @Override
    public void b(Object input) {
        Uri pickedUri = null;
        String errorExtra = null;

        switch (kind) {
            case 5: {
                     // Kind 5 handles the checkout photo pick. Every other kind handles the
                     // profile image pick.
                     androidx.activity.result.a_2 cksult = (androidx.activity.result.a_2) input;
                     CheckOutFragment checkout = (CheckOutFragment)target;
                     j7.i_2.q(checkout, "this$0");
                     j7.i_2.q(cksult, "result");

                     int resCode = cksult.a;
                     Intent data = cksult.b;
                     String error;

                     // Any code other than RESULT_OK is an error. Code 64 shows the "extra.error"
                     // string, or "Unknown Error!" when that is absent, and every other code shows
                     // "Canceled".
                     if (resCode != Activity.RESULT_OK) {
                         if (resCode != 64) {
                             error = "Canceled";
                         } else {
                             error = data != null ? data.getStringExtra("extra.error") : null;
                             error = error != null ? error : "Unknown Error!";
                         }

                         j7.i_2.g1(checkout, error);
                     } else {
                         pickedUri = data != null ? data.getData() : null;
                         j7.i_2.m(pickedUri);
                         // The photo state is recorded before showPhoto so the fragment reflects
                         // the new selection.
                         checkout.photoSelected = true;
                         checkout.photoUri = pickedUri;
                         checkout.showPhoto(pickedUri);
                     } return;
            }

        default: {  androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) input;
                    EditProfileFragment editprofile = (EditProfileFragment)target;
                    j7.i_2.q(editprofile, "this$0");
                    j7.i_2.q(result, "result");


                    int resultCode = result.getResultCode();


                    Intent data = result.getData();

                    if (resultCode != Activity.RESULT_OK) {
                        Context ctx = editprofile.requireContext();
                        j7.i_2.p(ctx, "requireContext()");

                        String msg;

                        // This branch reads the same codes as the checkout branch but reports a
                        // non-64 code as "Task cancelled".
                        if (resultCode != 64) {
                            msg =  "Task cancelled";
                        } else {
                            errorExtra = data != null ? data.getStringExtra("extra.error") : null;
                            msg = (errorExtra != null ? errorExtra : "Unknown Error!");
                        }

                        j7.i_2.f1(ctx, msg);

                    } else {


                        Uri uri = data != null ? data.getData() : null;
                        j7.i_2.m(uri);

                        // The field is set first because the upload below reads the URI back from
                        // it.
                        editprofile.imageUri = uri;

                        com.dortetra.android.databinding.FragmentProfileEditBinding eds = editprofile.getBinding();
                        j7.i_2.m(eds);
                        ImageView img = eds.image;
                        j7.i_2.p(img, "binding.image");

                        // Display image in Glide
                        com.bumptech.glide.Glide.with(img).load(uri).placeholder(R.drawable.bg_image_circle)
                                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(img);

                        Uri selected = editprofile.imageUri;

                        if (selected == null) {
                            j7.i_2.c1("selectedImage");
                            throw null;

                        }

                        String name;
                        // The file name comes from the URI path. A null path or a null name
                        // becomes "", which is still passed on to ProfileUpdateFlow.
                        String path = selected.getPath();

                        if (path != null) {
                            name = BundleFactory.getFileName(path);
                        } else {
                            name = null;
                        }

                        name = name != null ? name : "";

                        ProfileViewModel viewModel = editprofile.getViewModel();

                        androidx.lifecycle.LiveData<Object> liveData = app.coroutine.CoroutineUtils.liveDataOf(new ProfileUpdateFlow(viewModel, name));

                        Object owner = editprofile.getViewLifecycleOwner();

                        EditProfileNameCallback callback = new EditProfileNameCallback(editprofile, 1);

                        liveData.observe((androidx.lifecycle.LifecycleOwner) owner, new o1.j_2(20, callback));

                    }
        }
        }
    }
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        StudyTapsFragment fragment = (StudyTapsFragment)target;
        j7.i_2.q(fragment, "this$0");

        String label;

        // Only tabs 0 and 1 get labels. Any other position returns and leaves the tab untouched.
        switch(position) {
            case 1:
                label = fragment.getString(R.string.downloads);
                break;
            case 0:
                label = fragment.getString(R.string.resources);
                break;
            default:
                return;
        }

        // The label becomes the content description only when no description exists and the label
        // is not empty.
        if(TextUtils.isEmpty((CharSequence) tab.getContentDescription()) &&
                !TextUtils.isEmpty((CharSequence) label)) {
            tab.view.setContentDescription(label);
        }

        // The text is set before the tab view is refreshed, so the refresh shows the new label.
        tab.setText(label);
    }
    // Lets checked exceptions escape from methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
    {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // undeclared. The method never returns normally.
        throw (T) th;
    }
}

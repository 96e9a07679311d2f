/*
 * Implements many single-method library callbacks in one class and routes each call by kind: a
 * method switches on kind, casts target to the type that role expects and runs the matching
 * routine. One instance serves one role, so the method a library calls must match the kind chosen
 * at construction, or a cast fails with ClassCastException. Most branches forward to a library
 * method. apply and c hold longer inline work, such as grouping cursor rows, posting a gzipped
 * request and reading the dropped-event table, and apply sends every exception out unchanged
 * through rethrow.
 */
package app.di;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.w1_2;
import app.data.QuizDetailBinding;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;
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

/**
 * The library roles of {@link SwitchingCallback}, kept apart from its app roles: lambdas of Firebase (Crashlytics,
 * App Check, Remote Config, sessions), of the datatransport event store and uploader, and of AndroidX core and
 * fragment internals. They are copies of library internals that no app path reaches and that do not compile against
 * the real libraries, so build/exclude.txt leaves this file out; the app's roles (messaging token, change number,
 * image picks, study tabs) stay in SwitchingCallback.
 */
final class SwitchingCallbackLibraryRoles implements g0.f_2, d2.j_2, u5.b_2, t5.i_2, m0.d_2, SuccessContinuation, OnFailureListener, Deferred.DeferredHandler, Continuation, k5.d_2 {
    /**
     * Each method treats every kind it does not list as its default case, so then(Task) with kind
     * 5 goes to FirebaseRemoteConfig.h.
     */
    public final int kind;
    /**
     * Typed as Object and cast inside each branch; its real type is fixed by kind and not checked
     * at construction.
     */
    public final Object target;
    SwitchingCallbackLibraryRoles(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Kinds 22 and 21 hand the task to their helper with target as the first argument; every other
     * kind treats target as another Task.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 22:  return Utils.c((CountDownLatch) target, task);
            case 21:  return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
            default:  return FirebaseRemoteConfig.h((Task) target, task);
        }
    }
    /**
     * Kinds 18 and 17 forward input as an App Check token or a string; any other kind casts target
     * to a fetch response and input to a config container.
     */
    @Override
    public Task then(Object input) {
        switch (kind) {
            case 18:  return DefaultFirebaseAppCheck.d((DefaultFirebaseAppCheck) target, (AppCheckToken) input);
            case 17:  return DebugAppCheckProvider.a((DebugAppCheckProvider) target, (String) input);
            default:  return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) input);
        }
    }
    /**
     * Kind 15 groups cursor rows, kind 8 performs an HTTP post, and any other kind forwards a
     * session event to EventGDTLogger.
     */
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
                            // For rows (7, a, b), (7, c, d) and (8, a, b) the map ends with 7
                            // mapped to two pairs and 8 mapped to one pair.
                            Map map = (Map) target;
                            k5.b_2 constant = t5.k_2.n;
                            // moveToNext starts from the cursor's current position, so rows the
                            // caller already moved past are not grouped.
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
                            // The result is carried only by the filled map.
                            return null;
                        }
                // Posts the gzipped JSON encoding of request.b to request.a. The outcome maps to
                // (status, redirect URL, value): redirects keep their Location, other non-200
                // codes return the code alone, and 200 parses the body.
                case 8: {   l5.b_2 request = (l5.b_2) input;
                            // backend must be an l5.d_2 and input an l5.b_2; both casts happen
                            // before any I/O.
                            l5.d_2 backend = (l5.d_2) target;
                            // getClass() on null throws NullPointerException, so a missing backend
                            // fails here before any connection is opened.
                            backend.getClass();

                            // url is used only for the log line; the connection below is opened
                            // from request.a directly.
                            URL url = request.a;
                            String tag = j7.i_2.d0("CctTransportBackend");

                            // Level 4 is Log.INFO, so the URL is formatted only when info logging
                            // is enabled for the tag.
                            if (Log.isLoggable(tag, 4)) {
                                Log.i(tag, String.format("Making request to: %s", new Object[]{url}) );
                            }

                            // The cast requires an http or https URL; other schemes fail with
                            // ClassCastException.
                            HttpURLConnection httpurlconnection = (HttpURLConnection) request.a.openConnection();
                            // Connecting may take up to 30000 ms (30 s). The read timeout comes
                            // from backend.g.
                            httpurlconnection.setConnectTimeout(30000);
                            // setReadTimeout reads backend.g as milliseconds, and zero means no
                            // read timeout at all.
                            httpurlconnection.setReadTimeout(backend.g);
                            // Required before getOutputStream, which otherwise throws.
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
                            // The body is JSON before compression; Accept-Encoding asks the server
                            // to gzip its reply, which the reading code below checks for.
                            httpurlconnection.setRequestProperty("Content-Type", "application/json");
                            httpurlconnection.setRequestProperty("Accept-Encoding", "gzip");
                            String s = request.c;
                            // The API key header is sent only when request.c is set.
                            if (s != null) {
                                // With no key the header is left off entirely rather than sent
                                // empty.
                                httpurlconnection.setRequestProperty("X-Goog-Api-Key", s);
                            }

                            // The nested blocks close the gzip stream and then the output stream
                            // even when encoding throws. A failure while closing is attached as
                            // suppressed, so the first exception is the one rethrown.
                            try {
                                // Opening the output stream connects, so an unreachable or
                                // unresolvable host surfaces here and reaches the 500 branch
                                // below.
                                OutputStream outputstream = httpurlconnection.getOutputStream();
                                try {
                                    // Wraps the connection stream so everything encode writes is
                                    // compressed on its way out.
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
                                        // Rethrown after cleanup and caught by the outer handler,
                                        // which also closes the raw output stream.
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
                            // Boxed for the format argument.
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
                                // A relative Location such as "/next" also throws
                                // MalformedURLException, since new URL with one argument needs an
                                // absolute URL.
                                URL url1 = new URL(s2);
                                // Redirect results carry 0 as their third field because no body is
                                // read.
                                return new l5.c_2(i, url1, 0L);
                            }

                            // Any other status is returned without reading the body.
                            if (i != 200) {
                                // For example, a 404 gives (404, null, 0), the same shape as the
                                // 400 and 500 results built from local failures.
                                return new l5.c_2(i, null, 0L);
                            }

                            // getInputStream is called only for status 200, so an error body is
                            // never opened.
                            InputStream inputstream = httpurlconnection.getInputStream();
                            l5.c_2 response;

                            try {
                                InputStream inputstream1;
                                // The body is decompressed only when the server labels it gzip.
                                // Otherwise the raw stream is read.
                                if ("gzip".equals(httpurlconnection.getHeaderField("Content-Encoding"))) {
                                    // GZIPInputStream reads the gzip header at construction, so a
                                    // mislabelled body fails here and is handled by the outer
                                    // catch.
                                    inputstream1 = new GZIPInputStream(inputstream);
                                } else {
                                    inputstream1 = inputstream;
                                }
                                try {
                                    // InputStreamReader without a charset uses the platform
                                    // default, which is UTF-8 on Android.
                                    BufferedReader bufferedreader =
                                            new BufferedReader(new InputStreamReader(inputstream1));
                                    // The third field of the result is the a value parsed from the
                                    // response body.
                                    long l = n_2.a(bufferedreader).a;
                                    // The status is always 200 here, so the parsed value is paired
                                    // with it.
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

                                // The decompressing stream is closed first and the raw stream
                                // below; on success both are closed before the result returns.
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
                            // response is set only by a successful parse, so reaching here means
                            // the body was read and both streams were closed.
                            return response;
                        }
                // Every kind other than 15 and 8 lands here, so target must be an EventGDTLogger
                // and input a SessionEvent.
                default: {  return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) input);
                        }
            }
        } catch (Throwable exception8) {
            // The exception is thrown unchanged, including checked ones. The throw keyword only
            // satisfies the compiler.
            throw rethrow(exception8);
        }
    }
    /**
     * Kinds 9, 10 and 11 each cast target to reach the event store; any other kind casts target to
     * s5.l_2.
     */
    @Override
    public Object c() {
        switch (kind) {
            // Runs t5.g_2 through the store's c method and returns nothing.
            case 9: {   t5.k_2 eventStore = (t5.k_2) ((s5.j_2) target).i;
                        // Fails fast with NullPointerException if the store field is null.
                        eventStore.getClass();
                        eventStore.c(new t5.g_2(eventStore, 0));
                        return null;
                    }
            case 10: {  t5.c_2 storeSource = (t5.c_2) target;
                        // The same object is cast twice, so a kind 10 target must be a t5.k_2 as
                        // well as a t5.c_2.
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
                        // Declared outside try so the value survives the finally block and can be
                        // returned.
                        q5.a_2 snapshot;
                        try {
                            // The query has no placeholders, so an empty argument array is passed.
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

                        // snapshot is assigned only inside try, so reaching here means the
                        // transaction was marked successful.
                        return snapshot;
                    }
            case 11: {  t5.k_2 eventStore = (t5.k_2) (t5.d_2) target;
                        // The cutoff is a() minus d.d. For example, 10000 minus 3000 gives 7000.
                        long v1 = ((v5.b_2) eventStore.b).a() - eventStore.d.d;
                        // The result is unboxed, so the store call must not return null.
                        return ((Integer) eventStore.c(new t5.f_2(eventStore, v1))).intValue();
            }
            default: {  s5.l_2 initializer = (s5.l_2) target;
                        // initializer.b must hold the event store; any other type fails the cast
                        // before any item is read.
                        t5.k_2 eventStore = (t5.k_2) initializer.b;
                        eventStore.getClass();

                        // Every item the store returns is passed on with the arguments 1 and
                        // false.
                        for (n5.i_2 event : (Iterable<n5.i_2>) eventStore.c(new i0.a_2(7))) {
                            ((s5.d_2) initializer.c).a(event, 1, false);
                        }

                        // Returns null after the loop whether or not any item was passed on; an
                        // empty result passes nothing.
                        return null;
            }
        }
    }
    /**
     * Turns IME content into a ClipData and offers it to the view. Returns true only when d1_2.i
     * returns null.
     */
    public boolean d(p0_2 contentInfo, int flags, Bundle opts) {
        // Like f, onFailure and handle, this method ignores kind; target must be a View.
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

            // Only read when permission was requested, so below API 25 or without bit 0 the
            // options carry no content info entry.
            Parcelable parcelable = (Parcelable)((o0.f_2)contentInfo.b).d();
            // The options bundle is copied so the key added below does not appear in the caller's
            // bundle.
            if(opts == null) {
                // With no caller bundle a fresh one is made, so opts is never null when the key is
                // put.
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        // When the permission branch is skipped, opts reaches setExtras as the caller gave it,
        // possibly null.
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
    /**
     * Kind is not consulted: every instance runs the same w1_2 call here, whatever its kind.
     */
    @Override
    public void f() {
        w1_2 operation = (w1_2) target;
        j7.i_2.q(operation, "this$0");
        operation.a();
    }
    /**
     * Like f, ignores kind and always hands target to DefaultTokenRefresher.
     */
    @Override
    public void onFailure(Exception e) {
        DefaultTokenRefresher.b((DefaultTokenRefresher) target, e);
    }
    /**
     * Also ignores kind; target must be the Crashlytics deferred proxy.
     */
    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target,provider);
    }
    // Lets checked exceptions escape from methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
    {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // undeclared. The method never returns normally.
        throw (T) th;
    }
}

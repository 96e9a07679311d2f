/*
 * Holds two untyped slots, primary and secondary, whose meaning is set by whichever constructor
 * built the instance, and reuses that pair for many unrelated roles. These roles are: checking a
 * key manager against a primitive class, building a keyset message, finding transport backends
 * from service meta-data, turning HTTP bodies into objects, forwarding network callbacks, driving
 * a loading dialog and applying window insets to a bottom sheet. Each method casts the slots to
 * the types its matching constructor stored, so a method called on an instance built for another
 * role fails with ClassCastException or NullPointerException. getBackendFactory is the only method
 * that writes a slot after construction.
 */
package app.binding;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import json.JsonConfig;
import json.JsonDeserializer;
import json.JsonParseException;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.h0_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.p_2;
import com.google.crypto.tink.shaded.protobuf.y_2;
import com.google.firebase.R;
import com.google.protobuf.s_2;

import ui.AppDialog;
import ui.RootFileChecker;

import app.net.callback.Callback;
import api.Request;
import app.net.callback.Response;
import api.ResponseHandler;

import crypto.Intrinsics;
import crypto.KeyParameters;
import crypto.Variant;

import core.ConnectionPool;

import graphics.Insets;

import inject.Supplier;

import keymanager.Primitives;

import keys.ProtoOperation;

import keystore.KeystoreState;

import model.Bound;

import alert.DialogBuilder;

import reflect.Instantiator;
import reflect.ObjectConstructors;

import stream.JsonReader;

import transport.ContextBundle;
import transport.ContextOptions;
import transport.ContextSupplier;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import app.http.BodyReader;
import app.http.Call;
import app.http.HttpResponse;
import app.http.NetworkCallback;
import app.http.ResponseBody;

import app.view.walk.SettingsRepository;
import app.view.walk.WindowInsetsListener;

import layout.InsetsSnapshot;

import proto.KeysetInfo;
import proto.KeysetProto;

public final class AppComponent implements WindowInsetsListener, Supplier, Instantiator, NetworkCallback,
  ResponseHandler {
  /**
   * Role depends on the constructor: a Context, Activity, key manager, JSON config, callback,
   * preferences editor, Rect or Class, among others.
   */
  public Object primary;
  public Object secondary;

  /**
   * Only 8, 9, 10, 16 and 17 fill a slot. Any other value leaves both slots null, and 9 sets only
   * secondary, leaving primary at its default null.
   */
  public AppComponent(int i) throws IOException, KeyStoreException, NoSuchAlgorithmException,
    CertificateException {
    if (i != 8) {
      if (i != 9) {
        if (i != 10) {
          if (i != 16) {
            if (i != 17) {
              primary = null;
              secondary = null;
              return;
            } else {
              primary = null;
              secondary = null;
              // reading the field makes sure the class is initialised first
              Object lock = KeystoreState.lock;
              try {
                // secondary is assigned before load(null), and any GeneralSecurityException or
                // IOException from this block surfaces as an IllegalStateException.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                secondary = keyStore;
                keyStore.load(null);
                return;
              } catch(GeneralSecurityException | IOException e) {
                throw new IllegalStateException(e);
              }
            }
          } else {
            primary = null;
            secondary = Variant.DEFAULT;
            return;
          }
        } else {
          primary = new Rect();
          secondary = new Rect();
          return;
        }
      } else {
        secondary = new HashMap();
        return;
      }
    } else {
      primary = "";
      secondary = new ArrayList();
      return;
    }
  }

  /**
   * Void passes this check even when it is not a supported key, but createPrimitive later rejects
   * it, so a Void-bound instance can be built but never produces a primitive.
   */
  public AppComponent(ConnectionPool manager, Class cls) {
    if(!((Map) manager.supportedPrimitives).keySet().contains(cls) && !Void.class.equals(cls)) {
      throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", manager.toString(), cls.getName()));
    } else {
      primary = manager;
      secondary = cls;
    }
  }

  /**
   * Allocates a byte array of exactly size bytes in secondary and a writer over it in primary.
   * Mode 21 picks the q_2 writer and any other mode picks p_2; encryptKeysetProto passes 19 and so
   * gets p_2.
   */
  public AppComponent(int size, int mode) {
    if(mode != 21) {
      secondary = new byte[size];
      primary = new com.google.crypto.tink.shaded.protobuf.p_2((byte[])secondary, size);
    } else {
      secondary = new byte[size];
      // reading the field makes sure the class is initialised first
      Logger logger = s_2.s;
      primary = new com.google.protobuf.q_2((byte[])secondary, size);
    }
  }

  public AppComponent(Context context) {
    this.secondary = null;
    this.primary = context;
  }

  public AppComponent(Object obj, Object obj2) {
    this.primary = obj;
    this.secondary = obj2;
  }

  /**
   * The argument order is reversed from the two-argument constructor: the first argument lands in
   * secondary.
   */
  public AppComponent(Object secondaryValue, Object primaryValue, int flag) {
    this.secondary = secondaryValue;
    this.primary = primaryValue;
  }

  /**
   * A null prefFileName selects the default shared preferences, otherwise the named file is opened
   * with mode 0; both come from the application context. primary ends up holding an editor, not
   * the preferences.
   */
  public AppComponent(Context context, String keysetName, String prefFileName) {
    if (keysetName == null) {
      throw new IllegalArgumentException("keysetName cannot be null");
    } else {
      this.secondary = keysetName;
      Context applicationContext = context.getApplicationContext();
      android.content.SharedPreferences prefs = prefFileName == null?
        PreferenceManager.getDefaultSharedPreferences(applicationContext):
        applicationContext.getSharedPreferences(prefFileName, 0);
      this.primary = prefs.edit();
    }
  }

  /**
   * The dialog comes from the dialog_loading layout and cannot be dismissed by touching outside
   * it; showMessage and dismissDialog act on it through secondary.
   */
  public AppComponent(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "context");
    this.primary = activity;
    DialogBuilder builder = new DialogBuilder(activity, com.dortetra.android.R.style.AlertDialog_rounded);
    View layout = ((Activity)this.primary).getLayoutInflater().inflate(com.dortetra.android.R.layout.dialog_loading, null);
    Intrinsics.checkNotNullExpressionValue(layout, "context.layoutInflater.i…out.dialog_loading, null)");
    builder.params.view = layout;
    Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    this.secondary = dialog;
  }


  public AppComponent(Bound first, Bound second) {
    // These calls throw NullPointerException for a null argument before either slot is assigned.
    first.getClass();
    second.getClass();
    if(!(0.0F <= 0.0F)) {
      throw new IllegalArgumentException();
    } else {
      this.primary = first;
      this.secondary = second;
    }
  }


  /**
   * Expects primary to be a ContextSupplier and secondary a Supplier of ContextOptions; each call
   * asks secondary for options again and wraps them with the application context.
   */
  @Override
  public final Object get() {
    Context context = ((ContextSupplier)(Supplier)this.primary).source.applicationContext;
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    Object options = ((Supplier)this.secondary).get();
    return new ContextBundle(context, (ContextOptions)options);
  }

  /**
   * Key size is checked before the variant. For example, an instance from the int constructor with
   * 16 has secondary = Variant.DEFAULT but primary null, so this throws "Key size is not set"
   * until primary holds an Integer.
   */
  public final KeyParameters buildParameters() throws GeneralSecurityException {
    Integer num = (Integer)this.primary;
    if(num == null) {
      throw new GeneralSecurityException("Key size is not set");
    } else if((Variant)this.secondary == null) {
      throw new GeneralSecurityException("Variant is not set");
    } else {
      return new KeyParameters(num, (Variant)this.secondary);
    }
  }

  /**
   * The first call reads the TransportBackendDiscovery service meta-data and caches the resulting
   * name-to-class map in secondary. A missing PackageManager, service or bundle still caches an
   * empty map, so later calls never retry the lookup.
   */
  public final CctBackendFactory getBackendFactory(String str) {
    if(this.secondary == null) {
      Context context = (Context)this.primary;
      BaseBundle bundle = null;
      try {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
          Log.w("BackendRegistry", "Context has no PackageManager.");
        } else {
          ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
          ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
          if (serviceInfo == null) {
            Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
          } else {
            bundle = serviceInfo.metaData;
          }
        }
      } catch(PackageManager.NameNotFoundException e) {
        Log.w("BackendRegistry", "Application info not found.");
      }

      Map backends;
      if (bundle == null) {
        Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
        backends = Collections.emptyMap();
      } else {
        HashMap hashMap = new HashMap();
        Iterator itt = bundle.keySet().iterator();

        while(itt.hasNext()) {
          String key = (String)itt.next();
          Object obj = bundle.get(key);
          // Only String values under "backend:" keys count. For example, "backend:pkg.Factory" =
          // "cct, legacy" maps both cct and legacy to pkg.Factory; a name listed under two keys
          // keeps whichever key is iterated last.
          if(obj instanceof String && key.startsWith("backend:")) {
            String backendClass = key.substring("backend:".length());
            // The -1 limit keeps trailing empty pieces, and the isEmpty check below discards them
            // along with blank entries.
            String[] split = ((String)obj).split(",", -1);
            String[] parts = split;
            int size = split.length;

            for(int i=0; i<size; i++) {
              String name = parts[i].trim();
              if(!name.isEmpty()) {
                hashMap.put(name, backendClass);
              }
            }
          }
        }
        backends = hashMap;
      }

      this.secondary = backends;
    }

    // Unknown names return null. The class needs a no-argument constructor, and lookup or
    // construction failures are logged and return null. A class that is not a CctBackendFactory
    // makes asSubclass throw ClassCastException, which is not caught here.
    String className = (String)((Map)this.secondary).get(str);
    if(className == null) {
      return null;
    }else {
      Throwable error;
      String message;
      try {
        return (CctBackendFactory)Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
      } catch (ClassNotFoundException e) {
        error = e;
        message = String.format("Class %s is not found.", className);
      } catch (IllegalAccessException | InstantiationException e) {
        error = e;
        message = String.format("Could not instantiate %s.", className);
      } catch (NoSuchMethodException | InvocationTargetException e) {
        String warning = String.format("Could not instantiate %s", className);
        Log.w("BackendRegistry", warning, e);
        return null;
      }

      Log.w("BackendRegistry", message, error);
      return null;
    }
  }

  /**
   * Casts secondary to AppDialog.
   */
  public final void dismissDialog() {
    ((AppDialog)this.secondary).dismiss();
  }

  /**
   * Expects primary to be a JsonConfig and secondary a JsonDeserializer. The reader is built once
   * per body and cached on it, and the config's strictness is copied onto each JsonReader.
   */
  @Override
  public final Object convert(Object val) {
    ResponseBody responseBody = (ResponseBody)val;
    JsonConfig jsonConfig = (JsonConfig)this.primary;
    BodyReader bodyReader = responseBody.reader;
    if (bodyReader == null) {
      bodyReader = new BodyReader(responseBody.source(), Intrinsics.charsetFor(responseBody.contentType()));
      responseBody.reader = bodyReader;
    }
    JsonReader jsonReader = new JsonReader(bodyReader);
    jsonReader.strictness = jsonConfig.strictness;

    Object o;
    try {
      o = ((JsonDeserializer)this.secondary).read(jsonReader);
      // 10 marks the end of the document
      if(jsonReader.peek() != 10) {
        throw new JsonParseException("JSON document was not fully consumed.");
      }
    } finally {
      // The body is closed even when reading or the end-of-document check throws.
      responseBody.close();
    }

    return o;
  }

  /**
   * Parses and validates the key format, creates the key message, serialises it into an exactly
   * sized buffer and stores it as the value alongside the manager's key type and material type.
   * builder.d() precedes each write to builder.b.
   */
  public final KeysetProto encryptKeysetProto(l_2 format) throws GeneralSecurityException {
    try {
      ProtoOperation keyFactory = new ProtoOperation(((ConnectionPool)this.primary).keyFactory(), 2);
      b0_2 keyProto = ((Primitives)keyFactory.factory).parseKeyFormat(format);
      ((Primitives) keyFactory.factory).validateKeyFormat(keyProto);
      keyProto = ((Primitives) keyFactory.factory).createKey(keyProto);
      y_2 builder = KeysetProto.newBuilder();
      String typeUrl = ((ConnectionPool) this.primary).getKeyType();
      builder.d();
      KeysetProto.setTypeUrl((KeysetProto) builder.b, typeUrl);
      k_2 keyValue;
      try {
        // The buffer is sized from keyProto.a(null). After writing, the writer's f and g fields
        // must be equal, otherwise fewer bytes were produced than that size and an
        // IllegalStateException is thrown.
        int size = keyProto.a(null);
        AppComponent output = new AppComponent(size, 19);
        keyProto.e((p_2) output.primary);
        p_2 stream = (p_2) output.primary;
        if (stream.f - stream.g != 0) {
          throw new IllegalStateException("Did not write as much data as expected.");
        }
        keyValue = new k_2((byte[]) output.secondary);
      } catch(IOException e) {
        // An IOException here is rethrown unchecked, with its message taken from
        // keyProto.b("ByteString").
        String message = keyProto.b("ByteString");
        throw new RuntimeException(message, e);
      }

      builder.d();
      KeysetProto.setValue((KeysetProto) builder.b, keyValue);
      KeysetInfo materialType = ((ConnectionPool) this.primary).keyMaterialType();
      builder.d();
      KeysetProto.setKeyMaterialType((KeysetProto) builder.b, materialType);
      return (KeysetProto) builder.a();
    } catch (h0_2 e) {
      throw new GeneralSecurityException("Unexpected proto", e);
    }
  }

  /**
   * show() runs before the text view lookup; if R.id.text is absent the dialog still shows,
   * without the message and without an error.
   */
  public final AppDialog showMessage(String msg) {
    ((AppDialog)this.secondary).show();
    AppDialog alertDialog2 = (AppDialog)this.secondary;
    TextView textView = (TextView)alertDialog2.findViewById(R.id.text);
    if(textView != null) {
      textView.setText(msg);
    }

    return (AppDialog)this.secondary;
  }

  /**
   * Expects primary to be the key manager and secondary the Class checked by the two-argument
   * manager constructor. The key is validated before a primitive is requested.
   */
  public final Object createPrimitive(b_2 key) throws GeneralSecurityException {
    if(Void.class.equals((Class)this.secondary)) {
      throw new GeneralSecurityException("Cannot create a primitive for Void");
    } else {
      ((ConnectionPool)this.primary).validateKey(key);
      return ((ConnectionPool)this.primary).getPrimitive(key, (Class)this.secondary);
    }
  }

  /**
   * primary must be a Class; any failure, checked or not, is rethrown as a RuntimeException naming
   * that class.
   */
  @Override
  public final Object createInstance() {
    try {
      return ObjectConstructors.INSTANCE.newInstance((Class)this.primary);
    } catch (Exception e) {
      throw new RuntimeException("Unable to create instance of " + this.primary + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
    }
  }

  /**
   * primary is the callback holding the bottom sheet behavior and secondary the view's initial
   * padding. Padding is recomputed from that snapshot each time, so repeated inset passes do not
   * accumulate.
   */
  @Override
  public final SettingsRepository onApplyWindowInsets(View view, SettingsRepository insets) {
    RootFileChecker callback = (RootFileChecker)this.primary;
    InsetsSnapshot padding = (InsetsSnapshot)this.secondary;
    int start = padding.start;
    int end = padding.end;
    int bottom = padding.bottom;
    callback.getClass();
    Insets systemBars = insets.getInsets(7);
    Insets gestures = insets.getInsets(32);
    BottomSheetBehavior behavior = (BottomSheetBehavior) callback.behavior;
    // The system-bar top inset is always recorded on the behavior, whichever fit flags are set.
    behavior.w = systemBars.top;
    boolean rtl = com.bumptech.glide.d_2.X(view);
    int paddingBottom = view.getPaddingBottom();
    int paddingLeft = view.getPaddingLeft();
    int paddingRight = view.getPaddingRight();
    boolean fitBottom = behavior.o;
    if(fitBottom) {
      behavior.v = insets.getSystemWindowInsetBottom();
      // For example, a stored bottom of 16 and a system window bottom inset of 48 give a bottom
      // padding of 64.
      paddingBottom = behavior.v + bottom;
    }

    if(behavior.p) {
      // Start and end swap in right-to-left layouts. With start 8, end 24 and a left inset of 0,
      // the left padding is 8 left-to-right and 24 right-to-left.
      paddingLeft = (rtl? end : start) + systemBars.left;
    }

    if(behavior.q) {
      paddingRight = (rtl? start : end) + systemBars.right;
    }

    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    boolean changed = false;
    // Margins are replaced only when they differ from the insets, and setLayoutParams runs only if
    // at least one changed.
    if(behavior.s && layoutParams.leftMargin != systemBars.left) {
      layoutParams.leftMargin = systemBars.left;
      changed = true;
    }

    if(behavior.t && layoutParams.rightMargin != systemBars.right) {
      layoutParams.rightMargin = systemBars.right;
      changed = true;
    }

    if(behavior.u && layoutParams.topMargin != systemBars.top) {
      layoutParams.topMargin = systemBars.top;
      changed = true;
    }

    if(changed) {
      view.setLayoutParams(layoutParams);
    }

    view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
    boolean gestureInsets = callback.applyGestureInsets;
    if(gestureInsets) {
      behavior.m = gestures.bottom;
    }

    // The behavior is refreshed only when it took a new bottom inset or gesture inset.
    if(fitBottom || gestureInsets) {
      behavior.L();
    }

    return insets;
  }

  /**
   * Forwards to the callback in primary with the request in secondary. Each throwable from the
   * callback goes to throwIfFatal before it is printed, so it never reaches the caller.
   */
  @Override
  public final void onFailure(Call call, IOException exception) {
    try {
      ((Callback)this.primary).onFailure((Request)this.secondary, exception);
    } catch (Throwable e) {
      Intrinsics.throwIfFatal(e);
      e.printStackTrace();
    }
  }

  @Override
  public final void onResponse(Call call, HttpResponse response) {
    Response parsed;
    try {
      // A parse failure goes to the callback's onFailure and returns, so onResponse is never
      // called for that response.
      parsed = ((Request)this.secondary).parseResponse(response);
    } catch (Throwable e) {
      Intrinsics.throwIfFatal(e);
      try {
        ((Callback)this.primary).onFailure((Request)this.secondary, e);
      } catch (Throwable e2) {
        Intrinsics.throwIfFatal(e2);
        e2.printStackTrace();
      }
      return;
    }

    // Exceptions from the callback's onResponse are handled like those in onFailure and are not
    // passed back to the HTTP layer.
    try {
      ((Callback)this.primary).onResponse((Request)this.secondary, parsed);
    } catch (Throwable e) {
      Intrinsics.throwIfFatal(e);
      e.printStackTrace();
    }
  }

}

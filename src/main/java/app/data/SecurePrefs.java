package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.r;

import com.dortetra.android.data.local.AppDatabase;

import app.channels.ChannelClosedException;
import app.channels.ClosedResult;
import app.channels.FailedResult;
import app.channels.MessageChannel;

import app.di.AppGraph;
import app.di.RetainedGraph;

import app.net.callback.ContextKeys;

import app.ui.dispatch.CompletionHandler;
import app.ui.dispatch.DrainTask;
import app.ui.dispatch.Message;
import app.ui.dispatch.MessageConsumer;
import app.ui.dispatch.SwitchingCallback;
import app.ui.dispatch.UndeliveredHandler;

import containers.IndexedStore;
import containers.MapStore;

import contracts.ComponentSource;

import crypto.AeadRegistration;
import crypto.AeadVariant;
import crypto.Checks;
import crypto.CipherParameters;

import glyphs.GlyphList;

import keys.KeyState;
import keys.KeysetEntry;
import keys.PrefixType;

import keystore.KeysetLoader;

import mac.FullPrimitive;
import mac.HashAlgorithm;
import mac.MacParameters;
import mac.MacVariant;

import messaging.ChannelFactory;

import modules.AppUtils;

import monitoring.MonitoringTags;

import persistence.DatabaseHandle;

import pools.ObjectPool;
import pools.PoolEntry;

import primitives.KeyCipher;
import primitives.KeysetHolder;
import primitives.PrefixKey;
import primitives.PrimitiveEntry;
import primitives.ValueCipher;

import registration.SivRegistration;

import securestorage.EncryptedPrefs;

import sqlite.StatementHandle;

import statements.ConnectionPool;

import support.ParserRegistry;
import support.SerializedKey;

import tasks.FlowConversions;
import tasks.TaskHandle;
import tasks.TaskScope;
import tasks.TaskSupport;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds several unrelated roles chosen by kind; the meaning of first, second, third and prefs
 * depends on which constructor ran.
 */
public final class SecurePrefs implements ComponentSource {
    public Object first;
    public Object third;
    public Object second;
    // Selects which of the merged roles this instance plays.
    public int kind;
    public Object prefs;

    /**
     * Kind 17: an AEAD parameter builder whose variant starts at AeadVariant.DEFAULT.
     */
    public SecurePrefs() {
        this(17);
    }

    /**
     * Adds one key's primitive under its output prefix; at least one primitive must be non-null
     * and the key must be ENABLED.
     */
    public final void addPrimitive(FullPrimitive fullPrimitive, Object primitive, KeysetEntry key, boolean isPrimary) throws GeneralSecurityException {
        // A null map means building has finished, so every later call fails.
        if (((ConcurrentMap) this.second) == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        } else if (fullPrimitive != null || primitive != null) {
            if (key.getStatus() == KeyState.ENABLED) {
                Map map = (ConcurrentMap) this.second;
                Integer valueOf = Integer.valueOf(key.getKeyId());
                // RAW keys are parsed without an id requirement.
                if (key.getPrefixType() == PrefixType.RAW) {
                    valueOf = null;
                }
                com.bumptech.glide.c_2 parsedKey = ParserRegistry.GLOBAL.parseKey(SerializedKey.of(key.getKeyData().getTypeUrl(),
                        key.getKeyData().getValue(), key.getKeyData().getMaterialType(), key.getPrefixType(), valueOf));
                byte[] prefix;
                // Ordinal 1 gives a 5-byte prefix of byte 1 plus the big-endian key id, ordinals 2
                // and 4 give byte 0 plus the id, ordinal 3 gives no prefix, and anything else
                // throws.
                int ordinal = key.getPrefixType().ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        ByteBuffer allocate = ByteBuffer.allocate(5);
                        allocate.put((byte) 0);
                        allocate.putInt(key.getKeyId());
                        prefix = allocate.array();
                    } else if (ordinal == 3) {
                        prefix = AppUtils.EMPTY_PREFIX;
                    } else if (ordinal == 4) {
                        ByteBuffer allocate2 = ByteBuffer.allocate(5);
                        allocate2.put((byte) 0);
                        allocate2.putInt(key.getKeyId());
                        prefix = allocate2.array();
                    } else {
                        throw new GeneralSecurityException("unknown output prefix type");
                    }
                } else {
                    // For example, id 0x01020304 becomes bytes 01 01 02 03 04.
                    ByteBuffer allocate3 = ByteBuffer.allocate(5);
                    allocate3.put((byte) 1);
                    allocate3.putInt(key.getKeyId());
                    prefix = allocate3.array();
                }
                PrimitiveEntry entry = new PrimitiveEntry(fullPrimitive, primitive, prefix, key.getStatus(), key.getPrefixType(), key.getKeyId(), key.getKeyData().getTypeUrl(), parsedKey);
                ArrayList arrayList = new ArrayList();
                arrayList.add(entry);
                PrefixKey prefixKey = new PrefixKey(entry.getIdentifier());
                // Entries that share an identifier accumulate in insertion order, and each stored
                // list is unmodifiable, so it is replaced rather than edited.
                List list = (List) map.put(prefixKey, Collections.unmodifiableList(arrayList));
                if (list != null) {
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.addAll(list);
                    arrayList2.add(entry);
                    map.put(prefixKey, Collections.unmodifiableList(arrayList2));
                }
                // Only one entry may be primary; a second primary throws.
                if (isPrimary) {
                    if (((PrimitiveEntry) this.third) != null) {
                        throw new IllegalStateException("you cannot set two primary primitives");
                    }
                    this.third = entry;
                }
            } else {
                throw new GeneralSecurityException("only ENABLED key is allowed");
            }
        } else {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        }
    }

    /**
     * Key size is checked before the variant, so when both are unset the key size error is the one
     * reported.
     */
    public final CipherParameters buildAesCtr() throws GeneralSecurityException {
        Integer num = (Integer) this.first;
        if (num == null) {
            throw new GeneralSecurityException("Key size is not set");
        } else if (((AeadVariant) this.prefs) != null) {
            Integer num2 = (Integer) this.second;
            if (num2 == null) {
                throw new GeneralSecurityException("IV size is not set");
            }
            Integer num3 = (Integer) this.third;
            if (num3 == null) {
                throw new GeneralSecurityException("Tag size is not set");
            }
            return new CipherParameters(num, num2, num3, (AeadVariant) this.prefs);
        } else {
            throw new GeneralSecurityException("Variant is not set");
        }
    }

    /**
     * Checks run in this order: key size set, tag size set, hash set, variant set, key at least 16
     * bytes, then tag size between 10 bytes and the maximum for the hash.
     */
    public final MacParameters buildHmacKey() throws GeneralSecurityException {
        Integer num = (Integer) this.first;
        if (num == null) {
            throw new GeneralSecurityException("key size is not set");
        } else if (((Integer) this.second) == null) {
            throw new GeneralSecurityException("tag size is not set");
        } else if (((HashAlgorithm) this.third) == null) {
            throw new GeneralSecurityException("hash type is not set");
        } else if (((MacVariant) this.prefs) != null) {
            int intValue = num.intValue();
            if (intValue >= 16) {
                int intValue2 = ((Integer) this.second).intValue();
                HashAlgorithm hash = (HashAlgorithm) this.third;
                if (intValue2 >= 10) {
                    // Each maximum equals the digest length: 20, 28, 32, 48 and 64 bytes. For
                    // example, SHA256 accepts tags of 10 to 32 bytes, so 33 fails.
                    if (hash == HashAlgorithm.SHA1) {
                        if (intValue2 > 20) {
                            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", new Object[]{Integer.valueOf(intValue2)}));
                        }
                    } else if (hash == HashAlgorithm.SHA224) {
                        if (intValue2 > 28) {
                            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", new Object[]{Integer.valueOf(intValue2)}));
                        }
                    } else if (hash == HashAlgorithm.SHA256) {
                        if (intValue2 > 32) {
                            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", new Object[]{Integer.valueOf(intValue2)}));
                        }
                    } else if (hash == HashAlgorithm.SHA384) {
                        if (intValue2 > 48) {
                            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", new Object[]{Integer.valueOf(intValue2)}));
                        }
                    } else if (hash == HashAlgorithm.SHA512) {
                        if (intValue2 > 64) {
                            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", new Object[]{Integer.valueOf(intValue2)}));
                        }
                    } else {
                        throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
                    }
                    return new MacParameters((Integer) this.first, (Integer) this.second, (MacVariant) this.prefs, (HashAlgorithm) this.third);
                }
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", new Object[]{Integer.valueOf(intValue2)}));
            }
            // This is InvalidAlgorithmParameterException, a subclass of GeneralSecurityException,
            // so callers catching the broader type still catch it.
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", new Object[]{(Integer) this.first}));
        } else {
            throw new GeneralSecurityException("variant is not set");
        }
    }

    /**
     * Must not run on the main thread. With the kind-0 study delete in third, this removes the
     * study with that id.
     */
    public final void deleteById(String id) {
        ((DatabaseHandle) this.first).assertNotMainThread();
        StatementHandle statement = ((ConnectionPool) this.third).acquire();
        // A null id binds SQL NULL, and "id = NULL" matches no rows.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        ((DatabaseHandle) this.first).beginTransaction();
        // endTransaction and release run even when the update throws, so the transaction never
        // stays open and the statement always returns to the pool.
        try {
            statement.executeUpdateDelete();
            ((DatabaseHandle) this.first).setTransactionSuccessful();
        } finally {
            ((DatabaseHandle) this.first).endTransaction();
            ((ConnectionPool) this.third).release(statement);
        }
    }

    /**
     * A missing key reads as false.
     */
    public final boolean getBoolean2(String key) {
        return ((SharedPreferences) this.prefs).getBoolean(key, false);
    }

    /**
     * Every branch reads first, so this works only where first holds a ConstraintLayout; kinds
     * whose first is a Context or a database fail the cast.
     */
    public final ConstraintLayout getRoot() {
        switch (this.kind) {
            case 7:
                return (ConstraintLayout) this.first;
            case 9:
                return (ConstraintLayout) this.first;
            case 10:
                return (ConstraintLayout) this.first;
            case 11:
                return (ConstraintLayout) this.first;
            case 12:
                return (ConstraintLayout) this.first;
            default:
                return (ConstraintLayout) this.first;
        }
    }

    /**
     * Callers never see null; a missing key or a null value both read as "".
     */
    public final String getString2(String key) {
        String string = ((SharedPreferences) this.prefs).getString(key, "");
        return string == null ? "" : string;
    }

    // Offers the message to the channel and starts draining it when no drain is running.
    public final void collectFlow(Message message) {
        try {
            Object result = ((MessageChannel) this.third).offer(message);
            // A closed channel rethrows its close cause, or ChannelClosedException when it closed
            // without one.
            boolean closed = result instanceof ClosedResult;
            Throwable cause = null;
            if (closed) {
                ClosedResult closedResult = closed ? (ClosedResult) result : null;
                if (closedResult != null) {
                    cause = closedResult.cause;
                }
                throw cause == null ? new ChannelClosedException("Channel was closed normally") : cause;
            }
            if (result instanceof FailedResult) {
                throw new IllegalStateException("Check failed.".toString());
            }
            // The counter counts offered messages; a drain task launches only when it rises from
            // zero, so one drain runs for a burst of messages.
            if (((AtomicInteger) this.prefs).getAndIncrement() == 0) {
                com.bumptech.glide.c_2.X((TaskScope) this.first, null, 0, new DrainTask(this, null), 3);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * apply updates memory at once and writes to disk asynchronously, so no result or error is
     * reported here.
     */
    public final void putBoolean2(String key, boolean value) {
        ((SharedPreferences.Editor) this.third).putBoolean(key, value);
        ((SharedPreferences.Editor) this.third).apply();
    }

    public final void putInt2(int value, String key) {
        ((SharedPreferences.Editor) this.third).putInt(key, value);
        ((SharedPreferences.Editor) this.third).apply();
    }

    public final void putString2(String key, String value) {
        Checks.checkParameter(value, "value");
        ((SharedPreferences.Editor) this.third).putString(key, value);
        ((SharedPreferences.Editor) this.third).apply();
    }

    /**
     * Kinds 2, 5, 17 and 18 set up their slots; any other kind leaves all four null.
     */
    public SecurePrefs(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                this.first = new ObjectPool(256, 0);
                this.second = new ObjectPool(256, 0);
                this.third = new ObjectPool(256, 0);
                this.prefs = new PoolEntry[32];
                return;
            case 5:
                this.first = new MapStore();
                this.second = new SparseArray<>();
                this.third = new IndexedStore();
                this.prefs = new MapStore();
                return;
            case 17:
                this.first = null;
                this.second = null;
                this.third = null;
                this.prefs = AeadVariant.DEFAULT;
                return;
            case 18:
                this.first = null;
                this.second = null;
                this.third = null;
                this.prefs = MacVariant.DEFAULT;
                return;
            default:
                return;
        }
    }

    /**
     * Kind 15: encrypted preferences stored in the preference file named after the package, with
     * keysets protected by the master key alias.
     */
    public SecurePrefs(Context context) {
        this.kind = 15;
        this.first = context;
        String packageName = context.getPackageName();
        String keyAlias = (String) Checks.masterKeySpec((Context) this.first).alias;
        // Both registrations run before the loaders build from their templates.
        SivRegistration.register();
        AeadRegistration.register();
        Context applicationContext = context.getApplicationContext();
        KeysetLoader keyLoader = new KeysetLoader();
        // Names use AES256_SIV, which is deterministic, so the same name always encrypts the same
        // way and can be looked up; values use AES256_GCM.
        keyLoader.template = FlowConversions.template("AES256_SIV");
        // These keyset pref names and the master key alias locate existing keysets; changing them
        // loses access to data already stored.
        keyLoader.withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__", packageName);
        keyLoader.withMasterKeyUri("android-keystore://" + keyAlias);
        KeysetHolder keyHandle = keyLoader.build().getHandle();
        KeysetLoader valueLoader = new KeysetLoader();
        valueLoader.template = FlowConversions.template("AES256_GCM");
        valueLoader.withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__", packageName);
        valueLoader.withMasterKeyUri("android-keystore://" + keyAlias);
        KeysetHolder valueHandle = valueLoader.build().getHandle();
        KeyCipher keyCipher = (KeyCipher) keyHandle.getPrimitive(KeyCipher.class);
        ValueCipher valueCipher = (ValueCipher) valueHandle.getPrimitive(ValueCipher.class);
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(packageName, applicationContext.getSharedPreferences(packageName, 0), valueCipher, keyCipher);
        this.second = encryptedPrefs;
        // prefs and second are the same encrypted instance, and third is its editor, which the put
        // methods use.
        this.third = encryptedPrefs.edit();
        this.prefs = (SharedPreferences) this.second;
    }

    /**
     * Kind 4: builds a char array of codepoints and an index entry for each glyph in the list.
     */
    public SecurePrefs(Typeface typeface, GlyphList glyphList) {
        this.kind = 4;
        this.prefs = typeface;
        this.first = glyphList;
        this.third = new androidx.emoji2.text.x_2(1024);
        // Each glyph gets two chars so a surrogate pair fits; a codepoint in the basic plane fills
        // only the first slot.
        this.second = new char[((GlyphList) this.first).size() * 2];
        int size = ((GlyphList) this.first).size();
        for (int i = 0; i < size; i++) {
            r rasterizer = new r(this, i);
            Character.toChars(rasterizer.c(), (char[]) this.second, i * 2);
            // A zero length is rejected before the range end b() - 1 would become -1.
            com.bumptech.glide.d_2.k(rasterizer.b() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.x_2) this.third).a(rasterizer, 0, rasterizer.b() - 1);
        }
    }

    /**
     * getRoot later casts root to ConstraintLayout, so root must be one for that call to work.
     */
    public SecurePrefs(ViewGroup root, View call, View transition, View calculator, int i) {
        this.kind = i;
        this.first = root;
        this.second = call;
        this.third = transition;
        this.prefs = calculator;
    }

    /**
     * Kind 0: third deletes one study by id, and prefs deletes all studies.
     */
    public SecurePrefs(AppDatabase database) {
        this.kind = 0;
        this.first = database;
        this.second = new EntityInsertAdapter(this, database, 1);
        this.third = new StudyDeleteQuery(database, 0);
        this.prefs = new StudyDeleteQuery(database, 1);
    }

    public SecurePrefs(AppGraph appGraph, RetainedGraph retainedGraph) {
        this.kind = 6;
        this.first = appGraph;
        this.second = retainedGraph;
    }

    /**
     * The int argument is ignored.
     */
    public SecurePrefs(AppGraph appGraph, RetainedGraph retainedGraph, int i) {
        this(appGraph, retainedGraph);
    }

    /**
     * Kind 16: second is the concurrent map that addPrimitive fills, and third holds the primary
     * entry once one is set.
     */
    public SecurePrefs(Class cls) {
        this.kind = 16;
        this.second = new ConcurrentHashMap<>();
        this.first = cls;
        this.prefs = MonitoringTags.EMPTY;
    }

    /**
     * The int argument is ignored.
     */
    public SecurePrefs(Class cls, int i) {
        this(cls);
    }

    /**
     * Kind 18: an HMAC parameter builder; the argument is ignored.
     */
    public SecurePrefs(Object obj) {
        this(18);
    }

    /**
     * Kind 3: the counter starts at 0, so the first collectFlow call launches a drain.
     */
    public SecurePrefs(TaskScope coroutineScope, SwitchingCallback dispatcherQueueController, MessageConsumer currentProvider) {
        UndeliveredHandler dispatcherQueueFactory = UndeliveredHandler.INSTANCE;
        this.kind = 3;
        this.first = coroutineScope;
        this.second = currentProvider;
        this.third = ChannelFactory.create(Integer.MAX_VALUE, null, 6);
        this.prefs = new AtomicInteger(0);
        // A completion handler is registered only when the scope's context carries a task;
        // otherwise none is attached.
        TaskHandle taskHandle = (TaskHandle) ((TaskScope) this.first).getContext().get(ContextKeys.TASK);
        if (taskHandle != null) {
            CompletionHandler completionHandler = new CompletionHandler(dispatcherQueueController, this, dispatcherQueueFactory, 0);
            ((TaskSupport) taskHandle).onCompletion(completionHandler);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; returning RuntimeException
        // lets callers write "throw sneakyThrow(...)" so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}

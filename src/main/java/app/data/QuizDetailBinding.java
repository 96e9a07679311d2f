package app.data;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TypeConverters;

import com.dortetra.android.R;
import com.dortetra.android.data.local.AppDatabase;

import i.f0_2;
import i.o_2;
import i.w_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import p7.r;
import p7.t_2;
import p7.u_2;
import p7.v_2;

import t1.p2_2;
import t1.r0_2;

import u1.z_2;

/**
 * One object serves several unrelated roles picked by kind, and what the four fields hold depends
 * on which constructor ran. Each method only works for the kinds whose fields it casts.
 */
public final class QuizDetailBinding implements h.b_2, p2_2 {
    public int kind;

    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    // ---- Constructors ----

    public QuizDetailBinding(v_2 registry) {
        // Copies each map of the given registry, so registering here never changes the registry's
        // own maps.
        this.kind = 14;
        this.first = new HashMap<>(registry.a);
        this.second = new HashMap<>(registry.b);
        this.third = new HashMap<>(registry.c);
        this.fourth = new HashMap<>(registry.d);
    }

    public QuizDetailBinding() {
        // Kind 13 leaves key size, IV size and tag size null and presets only the variant, so
        // buildKeyTemplate throws until the other three are set.
        this(13);
    }

    public QuizDetailBinding(AppDatabase database) {
        this.kind = 0;
        // flushPending's kind 0 branch reads first and fourth as set here.
        this.third = new TypeConverters();
        this.first = database;
        this.second = new EntityInsertAdapter(this, database, 0);
        this.fourth = new ClearTableQuery(this, database, 0);
    }

    public QuizDetailBinding(Context context, ActionMode.Callback callback) {
        // Kind 1 adapts a framework ActionMode.Callback. Third caches one wrapper per mode handle
        // and fourth caches one Menu per menu builder, so repeated callbacks see the same objects.
        this.kind = 1;
        this.second = context;
        this.first = callback;
        this.third = new ArrayList();
        this.fourth = new p.j_2();
    }

    public QuizDetailBinding(i3.g_2 singletonComponent, i3.c_2 activityRetainedComponent, i3.a_2 activityComponent) {
        this.kind = 6;
        this.first = singletonComponent;
        this.second = activityRetainedComponent;
        this.third = activityComponent;
    }

    public QuizDetailBinding(i3.g_2 singletonComponent, i3.c_2 activityRetainedComponent, i3.a_2 activityComponent, int kind) {
        // The kind argument is ignored, so kind is always 6.
        this(singletonComponent, activityRetainedComponent, activityComponent);
    }

    public QuizDetailBinding(h0.h_2 storage, r0_2 type) {
        this.kind = 5;
        this.fourth = storage;
        // First maps local view type to global and second maps global back to local. d() writes
        // both together, so they stay exact inverses.
        this.first = new SparseIntArray(1);
        this.second = new SparseIntArray(1);
        this.third = type;
    }

    public QuizDetailBinding(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.first = null;
                this.second = new ArrayList();
                this.third = null;
                this.fourth = "";
                return;
            case 13:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = j7.k_2.d;
                return;
            case 14:
                this.first = new HashMap();
                this.second = new HashMap();
                this.third = new HashMap();
                this.fourth = new HashMap();
                return;
            default:
                // Any kind other than 12 to 14 gets the dependency-graph setup: second maps a node
                // to its list of dependencies, and flushPending hands cleared lists to first.
                this.first = new q.e_2(10, 1);
                this.second = new p.j_2();
                this.third = new ArrayList();
                this.fourth = new HashSet();
                return;
        }
    }

    public QuizDetailBinding(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    // ---- Static ----

    public static QuizDetailBinding bindView(View rootView) {
        // id tracks the view currently looked up, so the exception names the first one that is
        // missing.
        int id = R.id.image;
        ImageView image = (ImageView) r.u(rootView, R.id.image);
        if (image != null) {
            id = R.id.not_found;
            TextView notFound = (TextView) r.u(rootView, R.id.not_found);
            if (notFound != null) {
                id = R.id.start_new_quiz;
                Button startNewQuiz = (Button) r.u(rootView, R.id.start_new_quiz);
                if (startNewQuiz != null) {
                    return new QuizDetailBinding((LinearLayout) rootView, image, notFound, startNewQuiz, 10);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static QuizDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        // Not attached to parent here; the parent only supplies layout params.
        View inflated = layoutInflater.inflate(R.layout.fragment_quiz_detail, parent, false);
        int id = R.id.error;
        View error = r.u(inflated, R.id.error);
        if (error != null) {
            android.support.v4.media.b_2 errorBinding = android.support.v4.media.b_2.a(error);
            id = R.id.loading;
            ProgressBar loading = (ProgressBar) r.u(inflated, R.id.loading);
            if (loading != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) r.u(inflated, R.id.recyclerView);
                if (recyclerView != null) {
                    return new QuizDetailBinding((ConstraintLayout) inflated, errorBinding, loading, recyclerView, 8);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    // ---- Getter ----

    public final ConstraintLayout getRoot() {
        // Every branch casts first to ConstraintLayout. On kind 10, where first is a LinearLayout,
        // this throws ClassCastException.
        switch (kind) {
            case 8:
                return (ConstraintLayout) first;
            case 9:
                return (ConstraintLayout) first;
            default:
                return (ConstraintLayout) first;
        }
    }

    // Removes every entry of the shared view-type storage that points at this lookup's adapter.
    @Override
    public final void a() {
        h0.h_2 storage = (h0.h_2) this.fourth;
        r0_2 type = (r0_2) this.third;
        SparseArray wrappers = (SparseArray) storage.c;
        // Walks backwards so removeAt does not shift the positions still to be visited.
        for (int pos = wrappers.size() - 1; pos >= 0; pos--) {
            if (wrappers.valueAt(pos) == type) {
                wrappers.removeAt(pos);
            }
        }
    }

    // Forwards an action item click to the wrapped framework callback.
    @Override
    public final boolean b(h.c_2 mode, MenuItem item) {
        // The menu item is wrapped anew on every click, but the session wrapper is reused.
        return ((ActionMode.Callback) first).onActionItemClicked(findOrCreateSession(mode), new w_2((Context) second, (f0.b_2) item));
    }

    // Maps a shared (global) view type back to the adapter's own type.
    @Override
    public final int c(int globalTypeId) {
        int index = ((SparseIntArray) second).indexOfKey(globalTypeId);
        // Only ids that d() handed out on this instance are accepted; any other id throws.
        if (index < 0) {
            StringBuilder sb = new StringBuilder("requested global type ");
            sb.append(globalTypeId);
            sb.append(" does not belong to the adapter:");
            sb.append(((r0_2) this.third).c);
            throw new IllegalStateException(sb.toString());
        }
        return ((SparseIntArray) second).valueAt(index);
    }

    // Maps the adapter's own view type to a shared (global) one, allocating a new id on first use.
    @Override
    public final int d(int localTypeId) {
        int index = ((SparseIntArray) this.first).indexOfKey(localTypeId);
        if (index > -1) {
            return ((SparseIntArray) this.first).valueAt(index);
        }
        h0.h_2 storage = (h0.h_2) this.fourth;
        r0_2 type = (r0_2) this.third;
        // The counter is shared by every lookup on the same storage, so ids are unique across
        // adapters. If b is 3, this type gets 3 and the next new type anywhere gets 4.
        int nextId = storage.b;
        storage.b = nextId + 1;
        ((SparseArray) storage.c).put(nextId, type);
        ((SparseIntArray) this.first).put(localTypeId, nextId);
        ((SparseIntArray) this.second).put(nextId, localTypeId);
        return nextId;
    }

    @Override
    public final boolean e(h.c_2 mode, o_2 menu) {
        return ((ActionMode.Callback) first).onCreateActionMode(findOrCreateSession(mode), getOrCreateMenu(menu));
    }

    @Override
    public final boolean f(h.c_2 mode, o_2 menu) {
        return ((ActionMode.Callback) first).onPrepareActionMode(findOrCreateSession(mode), getOrCreateMenu(menu));
    }

    @Override
    public final void g(h.c_2 mode) {
        ((ActionMode.Callback) first).onDestroyActionMode(findOrCreateSession(mode));
    }

    public final void flushPending() {
        switch (kind) {
            case 0:
                ((z_2) first).b();
                z1.g_2 sqLiteStmt = ((i.d_2) fourth).c();
                ((z_2) first).c();
                try {
                    sqLiteStmt.t();
                    ((z_2) first).n();
                    return;
                } finally {
                    ((z_2) first).l();
                    ((i.d_2) fourth).z(sqLiteStmt);
                }
            default:
                // Each list is emptied before it goes to first, and the map is cleared only after
                // every list is handed over.
                int size = ((p.j_2) second).c;
                for (int pos = 0; pos < size; pos++) {
                    ArrayList arrayList = (ArrayList) ((p.j_2) second).l(pos);
                    if (arrayList != null) {
                        arrayList.clear();
                        ((k0.d_2) first).c(arrayList);
                    }
                }
                ((p.j_2) second).clear();
                return;
        }
    }

    /**
     * Depth-first post-order: a node is appended to arrayList only after all its dependencies, and
     * hashSet holds the nodes on the current path. If A needs B and B needs C, the order is C, B,
     * A.
     */
    public final void visitDependency(Object obj, ArrayList arrayList, HashSet hashSet) {
        // A node already placed is skipped, so a shared dependency appears only once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList dependencies = (ArrayList) ((p.j_2) second).getOrDefault(obj, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int pos = 0; pos < size; pos++) {
                visitDependency(dependencies.get(pos), arrayList, hashSet);
            }
        }
        // Leaving the path before appending lets another branch reach this node later without it
        // being taken for a cycle.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public final h.h_2 findOrCreateSession(h.c_2 actionModeHandle) {
        // Wrappers are added once per handle and never removed here.
        int size = ((ArrayList) this.third).size();
        for (int pos = 0; pos < size; pos++) {
            h.h_2 wrapper = (h.h_2) ((ArrayList) this.third).get(pos);
            if (wrapper != null && wrapper.b == actionModeHandle) {
                return wrapper;
            }
        }
        h.h_2 wrapper = new h.h_2((Context) this.second, actionModeHandle);
        ((ArrayList) this.third).add(wrapper);
        return wrapper;
    }

    public final Menu getOrCreateMenu(o_2 menuBuilder) {
        Menu menu = (Menu) ((p.j_2) this.fourth).getOrDefault(menuBuilder, null);
        if (menu == null) {
            menu = new f0_2((Context) this.second, menuBuilder);
            ((p.j_2) this.fourth).put(menuBuilder, menu);
        }
        return menu;
    }

    public final void registerKeySerializer(p7.k_2 keySerializer) {
        try {
            u_2 key = new u_2(keySerializer.a, keySerializer.b);
            // A second registration under the same key is accepted only if both objects are equal
            // in both directions; otherwise a GeneralSecurityException is thrown.
            if (!((Map) this.third).containsKey(key)) {
                ((Map) this.third).put(key, keySerializer);
            } else {
                p7.k_2 existing = (p7.k_2) ((Map) this.third).get(key);
                if (!existing.equals(keySerializer) || !keySerializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + key);
                }
            }
        } catch (Throwable th) {
            // Lets the checked GeneralSecurityException leave a method that declares no checked
            // exceptions.
            throw rethrow(th);
        }
    }

    public final void registerSerializer(p7.c_2 serializer) {
        try {
            u_2 key = new u_2(serializer.a, serializer.b);
            if (!((Map) this.first).containsKey(key)) {
                ((Map) this.first).put(key, serializer);
            } else {
                p7.c_2 existing = (p7.c_2) ((Map) this.first).get(key);
                if (!existing.equals(serializer) || !serializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + key);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void registerParser(p7.a_2 parser) {
        try {
            t_2 key = new t_2(parser.b, parser.a);
            if (!((Map) this.second).containsKey(key)) {
                ((Map) this.second).put(key, parser);
            } else {
                p7.a_2 existing = (p7.a_2) ((Map) this.second).get(key);
                if (!existing.equals(parser) || !parser.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + key);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void registerKeyParser(p7.j_2 keyParser) {
        try {
            t_2 key = new t_2(keyParser.b, keyParser.a);
            if (!((Map) this.fourth).containsKey(key)) {
                ((Map) this.fourth).put(key, keyParser);
            } else {
                p7.j_2 existing = (p7.j_2) ((Map) this.fourth).get(key);
                if (!existing.equals(keyParser) || !keyParser.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + key);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final j7.l_2 buildKeyTemplate() throws GeneralSecurityException {
        // All four values must be set. Tag size is checked last, so with several missing, this
        // order decides which message is reported.
        if (this.first == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.second == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (this.fourth == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (this.third != null) {
            return new j7.l_2((Integer) this.first, (Integer) this.second, (Integer) this.third, (j7.k_2) this.fourth);
        }
        throw new GeneralSecurityException("Tag size is not set");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast has no effect at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) th;
    }
}

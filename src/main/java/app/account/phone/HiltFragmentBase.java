/*
 * Shared base for four injected fragments, with the variant code choosing the subclass: 0
 * ChangeNumberFragment, 1 DownloadExamFragment, 2 SubjectExamFragment, any other
 * ExamResultFragment. On attach it wraps the host context in a k_2 held in componentManager. It
 * lazily builds one g_2 for the fragment under double-checked locking, asks it for the component
 * through a(), and copies that component's objects into the subclass's fields. getContext and
 * onGetLayoutInflater hand out k_2 wrappers instead of the bare host context, and the default view
 * model factory is passed through j7.i_2.U. Every switch repeats the same steps per variant; only
 * inject differs.
 */
package app.account.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dortetra.android.account.ChangeNumberFragment;
import com.dortetra.android.data.local.AppDatabase;
import com.dortetra.android.ui.exam.results.ExamResultFragment;

import app.di.ActivityComponent;
import app.di.DeviceCareComponent;
import app.di.SingletonComponent;
import app.exam.download.DownloadExamEntryPoint;
import app.exam.download.DownloadExamFragment;
import app.exam.online.SubjectExamEntryPoint;
import app.exam.online.SubjectExamFragment;
import app.exam.results.ExamResultEntryPoint;

/**
 * Fragment基类，支持Hilt依赖注入（Dagger Hilt）。
 * 使用ComponentManager管理Hilt组件生命周期，提供依赖注入能力。
 * 有四个 variant：ChangeNumberFragment, DownloadExamFragment, SubjectExamFragment, ExamResultFragment。
 */
public abstract class HiltFragmentBase extends Fragment implements g9.b_2 {
    /**
     * Must match the concrete subclass: inject casts this to the class picked by variant, so a
     * wrong value throws ClassCastException at attach.
     */
    public final int variant;

    /**
     * Marked volatile so that a thread seeing a non-null value in the unlocked first check also
     * sees a fully built object.
     */
    public volatile dagger.hilt.android.internal.managers.g_2 componentManagerCache;
    public final Object componentLock = new Object();

    /**
     * The k_2 context wrapper around the host context. It is null until initializeComponentManager
     * first runs, and is then never replaced.
     */
    public dagger.hilt.android.internal.managers.k_2 componentManager;
    /**
     * Guards inject so that its body runs once, although both onAttach overloads call it.
     */
    public boolean injected;
    /**
     * Result of b7.b_2.y on the base context, taken when the wrapper is built. It lets getContext
     * keep returning the wrapper after the base context is gone.
     */
    public boolean isHostHilt;

    /**
     * Subclasses pass their variant code here; injected starts false, so the first attach injects.
     */
    public HiltFragmentBase(int variant) {
        super();
        this.variant = variant;
        injected = false;
    }

    /**
     * Variants 1, 2 and default use these three helpers, which repeat the inline double-checked
     * creation that getComponentManager does for variant 0.
     */
    private dagger.hilt.android.internal.managers.g_2 lazyComponentFallback() {
        // The unlocked check skips synchronizing once the manager exists. The second check inside
        // the lock stops two racing threads from each creating one.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    private dagger.hilt.android.internal.managers.g_2 lazyComponentLocked() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    private dagger.hilt.android.internal.managers.g_2 lazyComponentDefault() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object a() {
        return switch (variant) {
            case 0 -> getComponentManager().a();
            case 1 -> getComponentManager().a();
            case 2 -> getComponentManager().a();
            default -> getComponentManager().a();
        };
    }

    @Override
    public final Context getContext() {
        return switch (variant) {
            case 0 -> {
                // Returns null only before attach, when there is no base context and isHostHilt is
                // still false. Otherwise it makes sure the wrapper exists and returns it, so
                // callers get the k_2 rather than the host context.
                if (super.getContext() == null && !isHostHilt) {
                    yield null;
                } else {
                    initializeComponentManager();
                    yield componentManager;
                }
            }
            case 1 -> {
                if (super.getContext() == null && !isHostHilt) {
                    yield null;
                } else {
                    initializeComponentManager();
                    yield componentManager;
                }
            }
            case 2 -> {
                if (super.getContext() == null && !isHostHilt) {
                    yield null;
                } else {
                    initializeComponentManager();
                    yield componentManager;
                }
            }

            default -> {
                if (super.getContext() == null && !isHostHilt) {
                    yield null;
                } else {
                    initializeComponentManager();
                    yield componentManager;
                }
            }
        };

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return switch (variant) {
            case 0 -> {
                ViewModelProvider.Factory x = super.getDefaultViewModelProviderFactory();
                // Every variant hands the superclass's default factory, together with this
                // fragment, to j7.i_2.U and returns what it gives back.
                yield j7.i_2.U(this, x);
            }
            case 1 -> {
                ViewModelProvider.Factory x = super.getDefaultViewModelProviderFactory();
                yield j7.i_2.U(this, x);
            }
            case 2 -> {
                ViewModelProvider.Factory x = super.getDefaultViewModelProviderFactory();
                yield j7.i_2.U(this, x);
            }
            default -> {
                ViewModelProvider.Factory x = super.getDefaultViewModelProviderFactory();
                yield j7.i_2.U(this, x);
            }
        };
    }

    // Lazily creates the component manager, guarded by componentLock.
    public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
        return switch (variant) {
            case 0 -> {
                if (componentManagerCache == null) {
                    synchronized (componentLock) {
                        if (componentManagerCache == null) {
                            componentManagerCache = createComponentManager();
                        }
                    }
                }
                yield componentManagerCache;
            }
            case 1 -> lazyComponentFallback();
            case 2 -> lazyComponentLocked();
            default -> lazyComponentDefault();
        };
    }

    /**
     * Builds a new g_2 on every call, so go through getComponentManager to get the single cached
     * instance.
     */
    public final dagger.hilt.android.internal.managers.g_2 createComponentManager() {
        return switch (variant) {
            case 0 -> new dagger.hilt.android.internal.managers.g_2(this);
            case 1 -> new dagger.hilt.android.internal.managers.g_2(this);
            case 2 -> new dagger.hilt.android.internal.managers.g_2(this);
            default -> new dagger.hilt.android.internal.managers.g_2(this);
        };
    }

    public final void initializeComponentManager() {
        switch (variant) {
            case 0 -> {
                // Builds the wrapper once. Callers reach here only after super.onAttach, or when
                // getContext found a base context (isHostHilt stays false until this block has
                // run). So the first wrapper is always built around a non-null context.
                if (componentManager == null) {
                    final Context context = super.getContext();
                    componentManager = new dagger.hilt.android.internal.managers.k_2(context, this);
                    isHostHilt = b7.b_2.y(super.getContext());
                }
            }
            case 1 -> {
                if (componentManager == null) {
                    final Context context = super.getContext();
                    componentManager = new dagger.hilt.android.internal.managers.k_2(context, this);
                    isHostHilt = b7.b_2.y(super.getContext());
                }
            }
            case 2 -> {
                if (componentManager == null) {
                    final Context context = super.getContext();
                    componentManager = new dagger.hilt.android.internal.managers.k_2(context, this);
                    isHostHilt = b7.b_2.y(super.getContext());
                }
            }
            default -> {
                if (componentManager == null) {
                    final Context context = super.getContext();
                    componentManager = new dagger.hilt.android.internal.managers.k_2(context, this);
                    isHostHilt = b7.b_2.y(super.getContext());
                }
            }
        }
    }

    public final void inject() {
        switch (variant) {
            case 0 -> {
                // The flag is set before the work, so if a cast below throws, injection is not
                // retried on the next attach.
                if (!injected) {
                    injected = true;
                    // Variant 0 fills three fields: the app preferences and the database from the
                    // singleton component, and the loading helper from the activity component.
                    ChangeNumberEntryPoint entryPoint = (ChangeNumberEntryPoint) a();
                    ChangeNumberFragment fragment = (ChangeNumberFragment) this;
                    DeviceCareComponent component = (DeviceCareComponent) entryPoint;
                    SingletonComponent singletonComponent = component.singletonComponent;
                    fragment.preference = singletonComponent.getAppPreferences();
                    // The database comes from networkClientProvider and is cast to AppDatabase; a
                    // provider yielding another type fails here with ClassCastException.
                    fragment.database = (AppDatabase) singletonComponent.networkClientProvider.get();
                    fragment.loading = component.activityComponent.createActivityHelper();
                }
            }
            case 1 -> {
                if (!injected) {
                    injected = true;
                    // Variants 1 and 2 take the auth manager from the activity component; only
                    // variant 1 also keeps the helper from createActivityHelper.
                    DownloadExamEntryPoint entryPoint = (DownloadExamEntryPoint) a();
                    DownloadExamFragment fragment = (DownloadExamFragment) this;
                    ActivityComponent activityComponent = ((DeviceCareComponent) entryPoint).activityComponent;
                    fragment.authManager = activityComponent.authManager();
                    fragment.loadingDialog = activityComponent.createActivityHelper();
                }
            }
            case 2 -> {
                if (!injected) {
                    injected = true;
                    SubjectExamEntryPoint entryPoint = (SubjectExamEntryPoint) a();
                    SubjectExamFragment fragment = (SubjectExamFragment) this;
                    ActivityComponent activityComponent = ((DeviceCareComponent) entryPoint).activityComponent;
                    fragment.authManager = activityComponent.authManager();
                    activityComponent.createActivityHelper();
                }
            }
            default -> {
                if (!injected) {
                    injected = true;
                    ExamResultEntryPoint entryPoint = (ExamResultEntryPoint) a();
                    ExamResultFragment fragment = (ExamResultFragment) this;
                    entryPoint.getClass();
                }
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (variant) {

            case 0 -> {
                super.onAttach(activity);
                // True on the first attach, when no wrapper exists yet, or when g_2.c of the
                // existing wrapper returns this same activity. b7.b_2.c receives it with the
                // message about differing contexts.
                boolean parentChanged = componentManager == null
                        || dagger.hilt.android.internal.managers.g_2.c(componentManager) == activity;
                b7.b_2.c(parentChanged,
                        ("onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained."));
                // Runs after super.onAttach so that the base context is set; on a repeat attach
                // both calls do nothing new.
                initializeComponentManager();
                inject();
            }
            case 1 -> {
                super.onAttach(activity);
                boolean parentChanged = componentManager == null
                        || dagger.hilt.android.internal.managers.g_2.c(componentManager) == activity;
                b7.b_2.c(parentChanged, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
                initializeComponentManager();
                inject();
            }
            case 2 -> {
                super.onAttach(activity);
                boolean parentChanged = componentManager == null
                        || dagger.hilt.android.internal.managers.g_2.c(componentManager) == activity;
                b7.b_2.c(parentChanged,
                        ("onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained."));
                initializeComponentManager();
                inject();
            }
            default -> {
                super.onAttach(activity);
                boolean parentChanged = componentManager == null
                        || dagger.hilt.android.internal.managers.g_2.c(componentManager) == activity;
                b7.b_2.c(parentChanged,
                        ("onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained."));
                initializeComponentManager();
                inject();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (variant) {
            case 0 -> {
                // AndroidX's Fragment.onAttach(Context) forwards to onAttach(Activity) when the
                // host has an activity, so these calls usually find the wrapper and injection
                // already done. They still cover hosts without an activity.
                super.onAttach(context);
                initializeComponentManager();
                inject();
            }
            case 1 -> {
                super.onAttach(context);
                initializeComponentManager();
                inject();
            }
            case 2 -> {
                super.onAttach(context);
                initializeComponentManager();
                inject();
            }
            default -> {
                super.onAttach(context);
                initializeComponentManager();
                inject();
            }
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return switch (variant) {
            case 0 -> {
                LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
                // Each call builds a fresh k_2 around the inflater, separate from
                // componentManager; views inflated from the clone get that wrapper as their
                // context.
                yield result.cloneInContext(new dagger.hilt.android.internal.managers.k_2(result, this));
            }
            case 1 -> {
                LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
                yield result.cloneInContext(new dagger.hilt.android.internal.managers.k_2(result, this));
            }
            case 2 -> {
                LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
                yield result.cloneInContext(new dagger.hilt.android.internal.managers.k_2(result, this));
            }
            default -> {
                LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
                yield result.cloneInContext(new dagger.hilt.android.internal.managers.k_2(result, this));
            }
        };
    }
}

package app.data;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.android.R;

import support.CoroutineUtils;

import persistence.DatabaseHandle;
import persistence.StateHandle;

import app.binding.AppComponent;

import assembly.ComponentParts;
import converters.Converters;
import flows.FlowHolder;
import messaging.ChannelFactory;
import modules.InstanceFactory;
import modules.SwitchingProvider;
import providers.CachedProviders;
import providers.ValueSource;
import scopes.ScopeHolder;
import setup.AppModule;

/**
 * Holds several unrelated roles in one class; kind says which role an instance plays, and each
 * role stores different types in the same seven slots.
 */
public final class QuizFragmentBinding {
    // Selects which of the merged roles this instance plays.
    public int kind;
    public Object sixth;
    public Object seventh;
    public Object second;
    public Object third;
    public Object first;
    public Object fourth;
    public Object fifth;

    /**
     * Kind 4 with every slot left null.
     */
    public QuizFragmentBinding() {
        kind = 4;
    }

    /**
     * Inflates the quiz fragment layout without attaching it to parent, so the caller must add the
     * root view itself.
     */
    public static QuizFragmentBinding inflate2(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fragment_new_quiz, parent, false);
        // id always names the view being looked up, so the exception reports the first required
        // view that is missing, in the order checked below.
        int id = R.id.close_btn;
        ImageView closeBtn = (ImageView) CoroutineUtils.findChildViewById(rootView, R.id.close_btn);
        if (closeBtn != null) {
            id = R.id.error;
            View errorView = CoroutineUtils.findChildViewById(rootView, R.id.error);
            if (errorView != null) {
                android.support.v4.media.b_2 errorBinding = android.support.v4.media.b_2.a(errorView);
                id = R.id.loading;
                ProgressBar loading = (ProgressBar) CoroutineUtils.findChildViewById(rootView, R.id.loading);
                if (loading != null) {
                    id = R.id.no_result;
                    View noResultView = CoroutineUtils.findChildViewById(rootView, R.id.no_result);
                    if (noResultView != null) {
                        EmptyStateBinding noResultBinding = EmptyStateBinding.bind(noResultView);
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findChildViewById(rootView, R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.title_tv;
                            TextView titleTv = (TextView) CoroutineUtils.findChildViewById(rootView, R.id.title_tv);
                            if (titleTv != null) {
                                // Kind 2 puts the root in first and the title text view in
                                // seventh.
                                return new QuizFragmentBinding((ConstraintLayout) rootView, closeBtn, errorBinding, loading, noResultBinding, recyclerView, titleTv, 2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every kind reads first, so this works only where first holds a ConstraintLayout, such as
     * kind 2; other kinds fail the cast.
     */
    public final ConstraintLayout getRoot() {
        switch (kind) {
            case 2:
                return (ConstraintLayout) first;
            default:
                return (ConstraintLayout) first;
        }
    }

    /**
     * Valid only where seventh holds a StateHandle, as kind 6 does; kind 2 keeps a TextView there
     * and the cast fails.
     */
    public final StateHandle getState() {
        return (StateHandle) seventh;
    }

    /**
     * Kind 1 builds the tooltip layout and its window parameters once, so later use can reuse the
     * Rect and the two int[2] buffers instead of allocating new ones.
     */
    public QuizFragmentBinding(Context context) {
        kind = 1;
        this.fourth = new WindowManager.LayoutParams();
        this.fifth = new Rect();
        this.sixth = new int[2];
        this.seventh = new int[2];
        this.first = context;
        // A null parent means the view is inflated detached and the inflater applies no parent
        // layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, (ViewGroup) null);
        this.second = inflate;
        this.third = (TextView) inflate.findViewById(R.id.message);
        ((WindowManager.LayoutParams) this.fourth).setTitle(QuizFragmentBinding.class.getSimpleName());
        ((WindowManager.LayoutParams) this.fourth).packageName = ((Context) this.first).getPackageName();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.fourth;
        layoutParams.type = 1002;
        // Width and height of -2 make the window wrap its content.
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.format = -3;
        layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        layoutParams.flags = 24;
    }

    /**
     * The trailing int becomes kind; inflate2 passes 2.
     */
    public QuizFragmentBinding(ConstraintLayout root, Object second, Object third, Object fourth, Object fifth, Object sixth, TextView textView, int i) {
        this.kind = i;
        this.first = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = textView;
    }

    /**
     * Kind 5: every provider below reads fields assigned before it, so the assignment order must
     * stay as written.
     */
    public QuizFragmentBinding(AppModule defaultDispatcher) {
        this.kind = 5;
        // first refers to this instance.
        this.first = this;
        InstanceFactory baseFlow = new InstanceFactory(defaultDispatcher);
        this.second = baseFlow;
        this.third = CachedProviders.cached(new SwitchingProvider(baseFlow, 2));
        this.fourth = CachedProviders.cached(new AppComponent((ValueSource) baseFlow, (ValueSource) this.third));
        this.fifth = CachedProviders.cached(new SwitchingProvider((ValueSource) this.second, 0));
        this.sixth = CachedProviders.cached(new EmptyStateBinding((ValueSource) this.fourth, (ValueSource) this.fifth, (ValueSource) this.second, 27));
        this.seventh = CachedProviders.cached(new SwitchingProvider((ValueSource) this.sixth, 1));
    }

    /**
     * Kind 6 copies the parts as given; a part of the wrong runtime type fails its cast here.
     */
    public QuizFragmentBinding(ComponentParts baseFlow) {
        this.kind = 6;
        this.first = (ScopeHolder) baseFlow.scope;
        this.second = (ChannelFactory) baseFlow.channelFactory;
        this.third = (FlowHolder) baseFlow.firstFlow;
        this.fourth = (FlowHolder) baseFlow.secondFlow;
        this.fifth = (FlowHolder) baseFlow.thirdFlow;
        this.sixth = (FlowHolder) baseFlow.fourthFlow;
        this.seventh = (StateHandle) baseFlow.state;
    }

    /**
     * The int argument is ignored.
     */
    public QuizFragmentBinding(ComponentParts baseFlow, int i) {
        this(baseFlow);
    }

    /**
     * Kind 0: each statement helper is bound to the same database handle.
     */
    public QuizFragmentBinding(DatabaseHandle handle) {
        this.kind = 0;
        this.fifth = new Converters();
        this.first = handle;
        // By the time the adapters receive this, only fifth and first are set; the later slots are
        // still null.
        this.second = new ExamInsertAdapter(this, handle, 0);
        this.third = new ExamInsertAdapter(this, handle, 1);
        this.fourth = new ExamInsertAdapter(this, handle, 2);
        this.sixth = new ExamDeleteQuery(handle, 0);
        this.seventh = new ExamDeleteQuery(handle, 1);
    }
}

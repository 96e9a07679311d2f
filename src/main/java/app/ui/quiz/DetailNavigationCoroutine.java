/*
 * Closes the current destination in a fragment's navigation graph and then opens a quiz or exam
 * detail screen for a given summary, as a coroutine body. The fragment, type string and summary
 * are captured at construction. For each run, create copies them into a fresh instance, and invoke
 * runs that instance to its end without suspending.
 */
package app.ui.quiz;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.BundleFactory;

import com.bumptech.glide.c_2;
import com.dortetra.android.R;
import com.dortetra.android.data.local.model.Summary;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import flow.FlowConversions;

import function.AsyncAction;

public final class DetailNavigationCoroutine
extends SuspendLambda
implements AsyncAction {
    public final Fragment fragment;
    public final String quizType;
    public final Summary summary;

    public DetailNavigationCoroutine(Fragment fragment, String quizType, Summary summary, Continuation completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.fragment = fragment;
        this.quizType = quizType;
        this.summary = summary;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Bundle bundle2;
        int id;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.D0($result);
        Fragment this_quizResultDialog = this.fragment;
        // The up step runs first, so the detail screen takes the place of the current destination
        // instead of stacking above it.
        FlowConversions.findNavController(this_quizResultDialog).navigateUp();
        // Only the exact string "quiz" picks the quiz route; "exam", any other value and null all
        // fall through to the exam route.
        boolean isQuiz = "quiz".equals(this.quizType);
        Summary summary = this.summary;
        NavController navController = FlowConversions.findNavController(this_quizResultDialog);
        if (isQuiz) {
            // Both bundles carry the summary's id under "id"; only the key that holds the name
            // differs, "quiz" or "exam".
            Pair[] pairArray = new Pair[]{new Pair("quiz", summary.getName()), new Pair("id", summary.getId())};
            bundle2 = BundleFactory.bundleOf(pairArray);
            id = R.id.quizDetailFragment;
        } else {
            Pair[] pairArray = new Pair[]{new Pair("exam", summary.getName()), new Pair("id", summary.getId())};
            bundle2 = BundleFactory.bundleOf(pairArray);
            id = R.id.examDetailFragment;
        }
        navController.navigate(id, bundle2, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new DetailNavigationCoroutine(this.fragment, this.quizType, this.summary, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DetailNavigationCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }
}

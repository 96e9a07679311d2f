package crypto;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.internal.Intrinsics;

import util.ProfileViewsKt;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the recovered code calls them by.
 */
public final class Helpers {
    private Helpers() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Hilt's fragment view-model factory. */
    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /**
     * A list adapter that outlives its view is emptied before the rows are added again.
     */
    public static void prepareAdapter(ConcatAdapter adapter) {
        ProfileViewsKt.clearAdapters(adapter);
    }
}

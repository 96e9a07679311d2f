/*
 * Static helpers for Kotlin and Java screens: null checks, navigation, yes/no dialogs, toasts, a
 * soft-input mode and Hilt's view-model factory. None keeps state. Dialogs and toasts need a live
 * context, and the fragment versions get it through requireContext, which throws when the fragment
 * is detached.
 */
package j7;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) together with app helpers: toasts, dialogs, navigation and
 * Hilt's view-model factory. Each member hands on to the library or app call its comment names.
 */
public final class i_2 {
    private i_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void q(Object value, String name) {
        // Throws NullPointerException naming the parameter when value is null.
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void p(Object value, String expression) {
        // Throws NullPointerException quoting the expression when value is null.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void m(Object value) {
        // Throws NullPointerException when value is null; otherwise does nothing.
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void c1(String property) {
        // Always throws, with the property name in the message; it never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** Opens the destination with the arguments from the navigation graph the view is in. */
    public static void U0(View view, int destination, Bundle arguments) {
        // findNavController throws IllegalStateException when the view is not inside a NavHost.
        Navigation.findNavController(view).navigate(destination, arguments);
    }

    /** Asks to confirm the message; Yes runs the listener, No closes the dialog. */
    public static void x(Context context, String message, DialogInterface.OnClickListener listener) {
        // The No button has no listener, so it only closes the dialog. The Yes listener receives
        // the dialog and BUTTON_POSITIVE.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", null)
                .show();
    }

    /** Hilt's view-model factory for a fragment (DefaultViewModelFactories.getFragmentFactory). */
    public static ViewModelProvider.Factory U(Fragment fragment, ViewModelProvider.Factory delegate) {
        // Hilt wraps the delegate: @HiltViewModel classes come from Hilt's factory, and other
        // classes fall back to the delegate.
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** Intrinsics.areEqual. */
    public static boolean d(Object first, Object second) {
        // Null-aware equality: both null is true; otherwise the result is first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    /** A short toast with the message. */
    public static void T0(Fragment fragment, String message) {
        // requireContext throws when the fragment is not attached.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the question with Yes and No; the callback hears true for Yes and false for No.
     */
    public static void y(Fragment fragment, String title, String message, Function1 callback) {
        // Both buttons close the dialog. Back or a tap outside cancels it without calling the
        // callback, so a caller must not wait for an answer.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> callback.invoke(true))
                .setNegativeButton("No", (dialog, which) -> {
                    // The callback runs before dismiss, so the dialog is still showing while it
                    // runs.
                    callback.invoke(false);
                    dialog.dismiss();
                })
                .show();
    }

    /** A logged-out user is asked to log in (extensions.showLoginDialog). */
    public static void N(Fragment fragment) {
        // Calls the Kotlin extension as a static method, with the fragment as its receiver.
        extensions.ShowLoginDialogKt.showLoginDialog(fragment);
    }

    /** A screen with a text field at the bottom: the keyboard resizes the window instead of covering the field. */
    public static void h(Activity activity) {
        // Applies to the activity's whole window and stays until something sets another mode.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** A short toast from a fragment. */
    public static void g1(Fragment fragment, String message) {
        // The same toast as T0, under another name.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** A short toast. */
    public static void f1(Context context, String message) {
        // Takes any context, so it also works where no fragment is at hand.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

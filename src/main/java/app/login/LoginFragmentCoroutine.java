package app.login;

import app.coroutine.SuspendLambdaWithArity;

import com.dortetra.android.account.login.LoginFragment;
import com.dortetra.android.util.DeviceCareUtils;

import coroutine.context.Continuation2;

import crypto.RuntimeChecks;

import functions.AsyncAction;

import lang.Unit;

import scope.CoroutineScope;

import suspension.CoroutineSingletons;

/**
 * Coroutine that encrypts the device info and stores it in the fragment's deviceInfo. The login
 * click sends that value as "device_info" and throws if it is still unset.
 */
public final class LoginFragmentCoroutine extends SuspendLambdaWithArity implements AsyncAction {
    public final LoginFragment fragment;

    public LoginFragmentCoroutine(LoginFragment loginFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoginFragmentCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoginFragmentCoroutine coroutine = (LoginFragmentCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.D0(obj);
        LoginFragment loginFragment2 = this.fragment;
        DeviceCareUtils deviceCareUtils = loginFragment2.deviceCareUtils;
        if (deviceCareUtils == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("deviceCareUtils");
            throw null;
        }

        // String.valueOf stores the text "null" rather than leaving the field unset when the
        // result is a null object.
        loginFragment2.deviceInfo = String.valueOf(deviceCareUtils.encryptDeviceInfo());
        return Unit.INSTANCE;
    }
}

/*
 * Fills the login fragment's deviceInfo by running a two-argument suspend lambda that stores the
 * string form of DeviceCareUtils.encryptDeviceInfo() on the fragment. LoginClickListener reads
 * deviceInfo when it builds login parameters and throws if it was never set, so this must finish
 * before a login click.
 */
package app.login;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.dortetra.android.account.login.LoginFragment;
import com.dortetra.android.util.DeviceCareUtils;

import kotlin.coroutines.Continuation;

import crypto.RuntimeChecks;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoginFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment fragment;

    public LoginFragmentCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginFragmentCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and returns Unit; the body has no suspension point.
        LoginFragmentCoroutine coroutine = (LoginFragmentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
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
        // deviceCareUtils must be set first; otherwise this throws and deviceInfo stays unset.
        if (deviceCareUtils == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("deviceCareUtils");
            throw null;
        }

        loginFragment2.deviceInfo = String.valueOf(deviceCareUtils.encryptDeviceInfo());
        return Unit.INSTANCE;
    }
}

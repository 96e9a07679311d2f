/*
 * A coroutine body that fills a sign-up fragment's deviceInfo field with the string form of its
 * device-care helper's encrypted device info. create makes a fresh instance bound to the same
 * fragment for each start. invoke builds one of these instances and runs it straight through with
 * Unit, because the body finishes without suspending. The sign-up submit handler reads deviceInfo
 * and fails while it is unset, so this body has to run before the user submits.
 */
package app.nav;

import com.bumptech.glide.c_2;
import com.dortetra.android.account.signup.SignUpFragment;
import com.dortetra.android.util.DeviceCareUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.Extensions;

public final class DeviceInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpFragment fragment;

    public DeviceInfoLoader(SignUpFragment signUpFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = signUpFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceInfoLoader(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceInfoLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.D0(obj);
        SignUpFragment signUpFragment = this.fragment;
        DeviceCareUtils deviceCareUtils = signUpFragment.deviceCareUtils;
        // A missing helper stops the coroutine with an uninitialized-property error instead of
        // leaving deviceInfo unset without notice.
        if (deviceCareUtils != null) {
            signUpFragment.deviceInfo = String.valueOf(deviceCareUtils.encryptDeviceInfo());
            return Unit.INSTANCE;
        }
        Extensions.throwUninitializedProperty("deviceCareUtils");
        throw null;
    }
}

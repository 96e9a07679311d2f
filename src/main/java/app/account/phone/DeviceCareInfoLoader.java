package app.account.phone;

import com.dortetra.android.account.OtpFragment;
import com.dortetra.android.util.DeviceCareUtils;

import app.coroutine.SuspendLambdaWithArity;
import coroutine.context.Continuation2;
import functions.AsyncAction;
import ktx.CoroutineScope;
import runtime.Unit;

/**
 * Coroutine body that stores the fragment's encrypted device info in fragment.deviceInfo, which
 * the OTP verify request sends as device_info.
 */
public final class DeviceCareInfoLoader extends SuspendLambdaWithArity implements AsyncAction {
    public final OtpFragment fragment;

    public DeviceCareInfoLoader(OtpFragment fragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each run gets a fresh copy bound to the same fragment and the given continuation.
        return new DeviceCareInfoLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        DeviceCareInfoLoader loader = (DeviceCareInfoLoader) create((CoroutineScope) obj, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        // This returns Unit, not the value from invokeSuspend.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.D0(obj);
        OtpFragment otpFragment = this.fragment;
        DeviceCareUtils deviceCareUtils = otpFragment.deviceCareUtils;
        otpFragment.deviceInfo = String.valueOf(deviceCareUtils.encryptDeviceInfo());
        return Unit.INSTANCE;
    }
}

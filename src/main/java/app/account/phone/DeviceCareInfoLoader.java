/*
 * Coroutine body that fills the OTP fragment's device info, which OtpClickListener sends as
 * device_info. invokeSuspend calls encryptDeviceInfo on the fragment's DeviceCareUtils and stores
 * the result as a string in fragment.deviceInfo. create copies the loader onto a new continuation,
 * and invoke runs that copy at once. invokeSuspend returns Unit without suspending, so the work
 * completes within the call.
 */
package app.account.phone;

import com.dortetra.android.account.OtpFragment;
import com.dortetra.android.util.DeviceCareUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DeviceCareInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment whose deviceInfo field is written; every copy made by create shares it.
     */
    public final OtpFragment fragment;

    public DeviceCareInfoLoader(OtpFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceCareInfoLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        DeviceCareInfoLoader loader = (DeviceCareInfoLoader) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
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

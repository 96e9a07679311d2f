/*
 * Handles three button roles on the OTP screen, chosen by the action code given at construction.
 * Verification reads the code from the OTP view and collects the phone, device identifiers, stored
 * Firebase token and device info into a request body for VerifyOtpTask. Resend runs ResendOtpTask
 * with the fragment's phone. Both tasks are wrapped in LiveData and observed on the fragment's
 * view lifecycle through an AuthResultHandler.
 */
package app.account.phone;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dortetra.android.R;
import com.dortetra.android.account.AccountViewModel;
import com.dortetra.android.account.OtpFragment;

import in.aabhasjindal.otptextview.OtpTextView;

import app.binding.QuizDetailItemBinding;
import app.core.DeviceSecurityChecker;
import crypto.Intrinsics;
import coroutines.CoroutineUtils;
import androidx.navigation.fragment.NavHostFragment;
import app.params.ParamsBuilder;
import observers.ObserverAdapter;
import okhttp3.RequestBody;

public final class OtpClickListener implements View.OnClickListener {
    public final OtpFragment fragment;
    public final int action;

    public OtpClickListener(OtpFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // 0: verify the entered code, 1: go back, otherwise: resend the code.
        switch (action) {
            case 0: {
                QuizDetailItemBinding binding = fragment.binding;
                String otp = ((OtpTextView) binding.otpView).getOtp();
                // A null OTP does nothing at all, with no toast and no request.
                if (otp != null) {
                    // Codes shorter than six characters only show a toast; for example "12345" has
                    // length 5, so no request is sent.
                    if (otp.length() < 6) {
                        Context context = fragment.requireContext();
                        Intrinsics.showToast(context, fragment.getString(R.string.complete_OTP));
                    } else {
                        ParamsBuilder params = new ParamsBuilder();
                        QuizDetailItemBinding currentBinding = fragment.binding;
                        String otpCode = String.valueOf(((OtpTextView) currentBinding.otpView).getOtp());
                        String firebaseToken = fragment.preferenceManager.getString("firebase_token");
                        params.put("phone", fragment.phone);
                        params.put("otpcode", otpCode);
                        params.put("device", fragment.deviceManager.getDeviceId());
                        params.put("custom_device_id", DeviceSecurityChecker.describeDevice());
                        // deviceInfo is filled by DeviceCareInfoLoader; whatever value the field
                        // holds at click time is what gets sent.
                        params.put("device_info", fragment.deviceInfo);
                        params.put("fb_token", firebaseToken);
                        RequestBody body = Intrinsics.toRequestBody(params);
                        AccountViewModel viewModel = (AccountViewModel) fragment.viewModelLazy.getValue();
                        LiveData result = CoroutineUtils.liveData(
                                new VerifyOtpTask(viewModel, fragment.navigation, body, null));
                        // Observing with the view lifecycle owner ties the observer to the
                        // fragment's view, so results stop arriving once that view is destroyed.
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        // The same handler class serves both branches, built with 1 here and with
                        // 0 for resend.
                        AuthResultHandler handler = new AuthResultHandler(fragment, 1);
                        result.observe(viewLifecycleOwner, new ObserverAdapter(2, handler));
                    }
                }
                break;
            }
            case 1:
                // Goes back one destination in the navigation graph without sending anything.
                NavHostFragment.findNavController(fragment).navigateUp();
                break;
            default: {
                AccountViewModel viewModel = (AccountViewModel) fragment.viewModelLazy.getValue();
                LiveData result = CoroutineUtils.liveData(
                        new ResendOtpTask(viewModel, fragment.navigation, fragment.phone, null));
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                AuthResultHandler handler = new AuthResultHandler(fragment, 0);
                result.observe(viewLifecycleOwner, new ObserverAdapter(2, handler));
                break;
            }
        }
    }
}

/*
 * Handles clicks on the login screen, and the clickAction fixed at construction picks what a click
 * does: 0 checks the phone field and sends a login request, while 1 and every other value open the
 * language dialog. For action 0 the phone text is checked first. If it passes, the fragment's
 * phoneNumber is set and a parameter map is filled from the fragment's preferences, device helpers
 * and deviceInfo. The map becomes a request body that is sent through a LoginRequestCoroutine,
 * whose LiveData is observed on the fragment's view lifecycle. preferenceManager, deviceManager
 * and deviceInfo must already be set on the fragment, or the click throws.
 */
package app.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.phone.LoginRequestCoroutine;
import app.binding.ScoreBinding;
import app.core.DeviceSecurityChecker;
import app.data.SecurePrefs;
import app.ui.dispatch.SwitchingCallback;

import com.dortetra.android.account.AccountViewModel;
import com.dortetra.android.account.login.LoginFragment;

import coroutines.CoroutineUtils;

import crypto.RuntimeChecks;

import observers.ObserverAdapter;

import app.params.ParamsBuilder;

import okhttp3.RequestBody;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 behaves like 1.
     */
    public final int clickAction;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.clickAction = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0: {
                final LoginFragment fragment = this.fragment;
                int defaultIndex = LoginFragment.DEFAULT_INDEX;
                RuntimeChecks.checkNotNullParameter(fragment, "this$0");
                ScoreBinding binding = fragment.binding;
                RuntimeChecks.checkNotNull(binding);
                EditText phoneInput = (EditText) ((SecurePrefs) binding.contentState).prefs;
                CharSequence enteredText = phoneInput.getText();
                // A null or zero-length text counts as empty and gets its own message instead of
                // the invalid-number one.
                boolean isEmpty = enteredText == null || enteredText.length() == 0;
                boolean isValid = false;
                if (isEmpty) {
                    LoginFragment loginFragment2 = fragment;
                    loginFragment2.setPhoneError("Enter your phone number", true);
                    isValid = false;
                } else {
                    // Non-empty input first clears the invalid-number error with false; the later
                    // checks pass true only when they fail, so the last setPhoneError call decides
                    // what is shown.
                    fragment.setPhoneError("Invalid phone number", false);
                    binding = fragment.binding;
                    RuntimeChecks.checkNotNull(binding);
                    EditText phoneEditText = (EditText) ((SecurePrefs) binding.contentState).prefs;
                    Object phoneText = phoneEditText.getText();
                    RuntimeChecks.checkNotNullExpressionValue(phoneText, "binding.phonePicker.phone.text");
                    // Only digits pass, so a leading + or any space makes the input invalid; the
                    // country prefix is added later, not typed.
                    boolean digits = TextUtils.isDigitsOnly((CharSequence) phoneText);
                    boolean flag1 = true;
                    if (digits) {
                        fragment.setPhoneError("Invalid phone number", false);
                        binding = fragment.binding;
                        RuntimeChecks.checkNotNull(binding);
                        EditText phoneInput2 = (EditText) ((SecurePrefs) binding.contentState).prefs;
                        // At least nine digits are needed: 91234567 (eight digits) fails with
                        // true, while 912345678 passes and clears the error.
                        if (phoneInput2.length() >= 9) {
                            fragment.setPhoneError("Invalid phone number", false);
                            flag1 = true;
                        } else {
                            fragment.setPhoneError("Invalid phone number", true);
                            flag1 = false;
                        }
                    } else {
                        fragment.setPhoneError("Invalid phone number", true);
                        flag1 = false;
                    }
                    isValid = flag1;
                }
                // Any failed check stops here, before phoneNumber is changed or a request is
                // built.
                if (!isValid) return;

                ParamsBuilder params = new ParamsBuilder();
                binding = fragment.binding;
                RuntimeChecks.checkNotNull(binding);
                // The text is stored with the fixed +251 prefix, so input 912345678 becomes
                // +251912345678, and this field is then read back for the phone parameter.
                fragment.phoneNumber = "+251" + ((EditText) ((SecurePrefs) binding.contentState).prefs).getText();
                Object fragmentObj = fragment.preferenceManager;
                // Each of these uninitialized-property checks throws instead of sending a request
                // with a missing value; the throw null after it is never reached.
                if (fragmentObj == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("preferenceManager");
                    throw null;
                }
                SecurePrefs manager = (SecurePrefs) fragmentObj;
                String firebaseToken = manager.getString("firebase_token");
                Object fragmentObj3 = fragment.phoneNumber;
                if (fragmentObj3 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("phoneNumber");
                    throw null;
                }
                String phoneStr = (String) fragmentObj3;
                params.put("phone", phoneStr);
                Object fragmentObj2 = fragment.deviceManager;
                if (fragmentObj2 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("deviceManager");
                    throw null;
                }
                DeviceSecurityChecker deviceManager = (DeviceSecurityChecker) fragmentObj2;
                params.put("device", deviceManager.getDeviceId());
                Object fragmentObj4 = fragment.deviceManager;
                if (fragmentObj4 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("deviceManager");
                    throw null;
                }
                // custom_device_id comes from a static call, so deviceManager is only checked for
                // being set just above, not used.
                params.put("custom_device_id", DeviceSecurityChecker.describeDevice());
                Object fragmentObj5 = fragment.deviceInfo;
                if (fragmentObj5 == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("deviceInfo");
                    throw null;
                }
                String infoStr = (String) fragmentObj5;
                params.put("device_info", infoStr);
                params.put("fb_token", firebaseToken);
                // The filled map becomes the RequestBody handed to the coroutine below.
                RequestBody data = RuntimeChecks.buildParams(params);
                Object accViewModel = fragment.viewModel.getValue();
                // The login call runs as LiveData built from a LoginRequestCoroutine bound to the
                // fragment's AccountViewModel and this body.
                LiveData request = CoroutineUtils.asLiveData(new LoginRequestCoroutine((AccountViewModel) accViewModel, data, null));
                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                SwitchingCallback callback = new SwitchingCallback(fragment, 10);
                // Observing with the view lifecycle owner ties delivery to the fragment's view;
                // results go through a SwitchingCallback bound to this fragment.
                request.observe(owner, new ObserverAdapter(3, callback));
                return;
            }
            case 1: {
                LoginFragment fragment2 = this.fragment;
                int defaultIndex = LoginFragment.DEFAULT_INDEX;
                RuntimeChecks.checkNotNullParameter(fragment2, "this$0");
                // Opens language selection; the default branch does the same for any other action
                // code.
                fragment2.showLanguageDialog();
                return;
            }
            default: {
                LoginFragment fragment3 = this.fragment;
                int defaultIndex = LoginFragment.DEFAULT_INDEX;
                RuntimeChecks.checkNotNullParameter(fragment3, "this$0");
                fragment3.showLanguageDialog();
                return;
            }
        }
    }
}

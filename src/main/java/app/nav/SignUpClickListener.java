/*
 * Handles the two sign-up screen buttons, chosen by mode: mode 0 navigates back, and any other
 * mode validates the form and then submits it. Validation checks name, gender, grade, department
 * and region in that order and stops at the first empty field, marking only that one. A valid form
 * becomes request parameters built from the inputs, the phone number in the fragment arguments, a
 * stored token and device identifiers. The request goes through the account view model, and its
 * result is observed for the lifetime of the fragment's view.
 */
package app.nav;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.account.phone.SignUpBlock;
import app.binding.SignUpBinding;
import app.callbacks.MultiCaseCallback;
import app.core.DeviceSecurityChecker;
import app.data.SecurePrefs;

import coroutines.CoroutineUtils;

import com.dortetra.android.R;
import com.dortetra.android.account.AccountViewModel;
import com.dortetra.android.account.signup.SignUpFragment;

import androidx.navigation.fragment.NavHostFragment;

import observers.ObserverAdapter;

import app.params.ParamsBuilder;

import okhttp3.RequestBody;

import strings.StringUtils;

import util.Extensions;

public final class SignUpClickListener implements View.OnClickListener {
    public final int mode;
    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment signUpFragment, int i) {
        this.mode = i;
        this.fragment = signUpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        int i = this.mode;
        SignUpFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = SignUpFragment.INITIAL_VALUE;
                Extensions.checkNotNullParameter(fragment, "this$0");
                // Mode 0 only leaves the screen; nothing typed is kept.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default:
                int i3 = SignUpFragment.INITIAL_VALUE;
                Extensions.checkNotNullParameter(fragment, "this$0");
                SignUpBinding signUpBinding = fragment.binding;
                Extensions.checkNotNull(signUpBinding);
                CharSequence text = signUpBinding.nameInput.getText();
                // The checks are nested, so each later field is examined only after every earlier
                // one passes. For example, with a name entered but no gender picked, the name
                // error is cleared, the gender group turns red and a toast appears, and grade,
                // department and region keep whatever error state they had.
                if (text == null || text.length() == 0) {
                    signUpBinding.nameLayout.setError("Enter your name");
                    z = false;
                } else {
                    signUpBinding.nameLayout.setError(null);
                    // A checked id of -1 means no radio button in the group is selected; gender
                    // has no text layout, so the group background and a toast take the place of an
                    // error message.
                    if (signUpBinding.genderGroup.getCheckedRadioButtonId() == -1) {
                        signUpBinding.genderGroup.setBackgroundResource(R.drawable.line_bg_red);
                        Context context = signUpBinding.root.getContext();
                        Extensions.checkNotNullExpressionValue(context, "this.root.context");
                        Extensions.showToast(context, "Select your gender");
                        z = false;
                    } else {
                        signUpBinding.genderGroup.setBackgroundResource(R.drawable.line_bg);
                        CharSequence text2 = signUpBinding.gradeInput.getText();
                        if (text2 == null || text2.length() == 0) {
                            signUpBinding.gradeLayout.setError("Select your grade");
                            z = false;
                        } else {
                            signUpBinding.gradeLayout.setError(null);
                            CharSequence text3 = signUpBinding.departmentInput.getText();
                            if (text3 == null || text3.length() == 0) {
                                signUpBinding.departmentLayout.setError("Select your section");
                                z = false;
                            } else {
                                signUpBinding.departmentLayout.setError(null);
                                CharSequence text4 = signUpBinding.regionInput.getText();
                                if (text4 == null || text4.length() == 0) {
                                    signUpBinding.regionLayout.setError("Select your region");
                                    z = false;
                                } else {
                                    signUpBinding.regionLayout.setError(null);
                                    z = true;
                                }
                            }
                        }
                    }
                }
                // z is true only when all five checks passed; otherwise the click ends with the
                // errors already shown.
                if (z) {
                    ParamsBuilder paramsBuilder = new ParamsBuilder();
                    Bundle arguments2 = fragment.getArguments();
                    // The phone comes from the fragment arguments and is null when there are no
                    // arguments or no phone entry.
                    String string = arguments2 != null ? arguments2.getString("phone") : null;
                    SignUpBinding signUpBinding1 = fragment.binding;
                    Extensions.checkNotNull(signUpBinding1);
                    // The grade value is taken from characters 6..8 of the selected grade label
                    String obj = signUpBinding1.gradeInput.getText().subSequence(6, 8).toString();
                    SecurePrefs securePrefs = fragment.preferenceManager;
                    if (securePrefs != null) {
                        String string2 = securePrefs.getString("firebase_token");
                        paramsBuilder.put("phone", string);
                        SignUpBinding signUpBinding2 = fragment.binding;
                        Extensions.checkNotNull(signUpBinding2);
                        paramsBuilder.put("name", StringUtils.trim(String.valueOf(signUpBinding2.nameInput.getText())).toString());
                        SignUpBinding signUpBinding3 = fragment.binding;
                        Extensions.checkNotNull(signUpBinding3);
                        // The gender sent is female only when the female button is checked and the
                        // male one is not; every other combination sends male.
                        paramsBuilder.put("gender", (signUpBinding3.maleRadio.isChecked() || !signUpBinding3.femaleRadio.isChecked()) ? "male" : "female");
                        SignUpBinding signUpBinding4 = fragment.binding;
                        Extensions.checkNotNull(signUpBinding4);
                        paramsBuilder.put("school", StringUtils.trim(String.valueOf(signUpBinding4.schoolInput.getText())).toString());
                        paramsBuilder.put("grade", obj);
                        SignUpBinding signUpBinding5 = fragment.binding;
                        Extensions.checkNotNull(signUpBinding5);
                        paramsBuilder.put("region", StringUtils.trim(signUpBinding5.regionInput.getText().toString()).toString());
                        DeviceSecurityChecker deviceSecurityChecker = fragment.deviceManager;
                        if (deviceSecurityChecker == null) {
                            Extensions.throwUninitializedProperty("deviceManager");
                            throw null;
                        }
                        // Two device identifiers are sent: the Android id from the device manager
                        // and a description built by a static call, and that call is still reached
                        // only after deviceManager is confirmed initialized.
                        paramsBuilder.put("device", deviceSecurityChecker.getAndroidId());
                        if (fragment.deviceManager == null) {
                            Extensions.throwUninitializedProperty("deviceManager");
                            throw null;
                        }
                        paramsBuilder.put("custom_device_id", DeviceSecurityChecker.describeDevice());
                        String str4 = fragment.deviceInfo;
                        // deviceInfo is filled by DeviceInfoLoader; a submit before that coroutine
                        // has run stops here with an uninitialized-property error.
                        if (str4 == null) {
                            Extensions.throwUninitializedProperty("deviceInfo");
                            throw null;
                        }
                        paramsBuilder.put("device_info", str4);
                        paramsBuilder.put("fb_token", string2);
                        SignUpBinding signUpBinding6 = fragment.binding;
                        Extensions.checkNotNull(signUpBinding6);
                        paramsBuilder.put("department", StringUtils.trim(signUpBinding6.departmentInput.getText().toString()).toString());
                        RequestBody requestParams = Extensions.toRequestParams(paramsBuilder);
                        Bundle arguments3 = fragment.getArguments();
                        // The phone is read again so the result callback can be built with it and
                        // the fragment.
                        String string3 = arguments3 != null ? arguments3.getString("phone") : null;
                        // Each valid click creates a fresh SignUpBlock and observer, using the
                        // view model obtained from the fragment's lazy holder.
                        CoroutineUtils.liveData(new SignUpBlock((AccountViewModel) fragment.viewModel.getValue(), requestParams, null)).observe(fragment.getViewLifecycleOwner(), new ObserverAdapter(4, new MultiCaseCallback(5, fragment, string3)));
                        return;
                    }
                    // Without the preference store nothing is sent, and the click fails with an
                    // uninitialized-property error.
                    Extensions.throwUninitializedProperty("preferenceManager");
                    throw null;
                }
                return;
        }
    }
}

/*
 * Routes task completions, activity results and tab-setup calls to one of several screens. The
 * constructor's kind and the untyped target decide which cast and handler run. onComplete either
 * stores a token string on the application object or, after phone-code sign-in, posts the id token
 * and phone number to the account view model. Activity results either attach a picked photo to
 * checkout or update the profile image and start a name-update flow. Each branch casts target, so
 * kind and target type must match.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.x_2;

import app.account.phone.ChangeNumberTask;
import app.data.BundleFactory;
import app.data.SecurePrefs;
import app.binding.OtpVerifyBinding;
import app.profile.actions.EditProfileNameCallback;
import app.profile.actions.ProfileUpdateFlow;


import com.dortetra.android.Dortetra;
import com.dortetra.android.R;
import com.dortetra.android.account.AccountViewModel;
import com.dortetra.android.account.ChangeNumberFragment;
import com.dortetra.android.ui.payment.CheckOutFragment;
import com.dortetra.android.ui.profile.EditProfileFragment;
import com.dortetra.android.ui.profile.ProfileViewModel;
import com.dortetra.android.ui.study.viewpager.StudyTapsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;






/**
 * Shared callback that dispatches to the behaviour selected by {@code kind} for the wrapped {@code target}.
 */
public final class SwitchingCallback implements OnCompleteListener, OnSuccessListener, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * onComplete treats 0 as the application case and any other value as the change-number case. b
     * treats 5 as checkout and any other value as edit-profile. onSuccess and onConfigureTab
     * ignore it.
     */
    public final int kind;
    /**
     * Cast per branch to the owner whose state is updated; a kind that does not match the target's
     * type throws ClassCastException at that cast.
     */
    public final Object target;
    public SwitchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onSuccess(Object o) {
        // Only valid when target is a Kotlin Function1; the task result is passed to it unchanged.
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
        j7.i_2.q(callback, "$tmp0");
        callback.invoke(o);
    }
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0:
            {
                Dortetra dortetra = (Dortetra) target;
                j7.i_2.q(dortetra, "this$0");
                j7.i_2.q(task, "task");

                // Failed tasks and null results are ignored, so the stored value under
                // firebase_token keeps whatever it held before.
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    if (token != null) {
                        SecurePrefs preferenceManager = dortetra.preferenceManager;
                        // preferenceManager is filled in HiltApplicationBase.onCreate; if it is
                        // still null, this branch ends in throw null and never stores the token.
                        if (preferenceManager == null) {
                            j7.i_2.c1("myPreferenceManager");
                            throw null;
                        }
                        preferenceManager.putString2("firebase_token", token);
                    }
                }
            }
            break;
            default: {  ChangeNumberFragment change = (ChangeNumberFragment)target;
                        j7.i_2.q(change, "this$0");
                        j7.i_2.q(task, "task");

                        // In both outcomes the submit view is made visible again.
                        if (task.isSuccessful()) {
                            OtpVerifyBinding binding = change.binding;
                            j7.i_2.m(binding);
                            View view = binding.submit;
                            j7.i_2.p(view, "binding.submit");
                            view.setVisibility(View.VISIBLE);

                            String token = null;
                            AuthResult result = (AuthResult) task.getResult();

                            FirebaseUser user = result != null ? result.getUser() : null;

                            Task task2;
                            GetTokenResult tokenResult;

                            // Each link may be null: no result, no user, no id-token task or no
                            // token result. Any of these leaves token null and skips the request
                            // entirely.
                            if (user != null && (task2 = user.getIdToken(false)) != null && (tokenResult = (GetTokenResult) task2.getResult()) != null) {
                                token = tokenResult.getToken();
                            }

                            if (token != null) {
                                String number;

                                // The prefix depends on resending: true gives "+252", false gives
                                // "+251", followed by the toolbar field text. For example,
                                // 912345678 becomes +251912345678 when resending is false.
                                if (change.resending) {
                                    OtpVerifyBinding binding2 = change.binding;
                                    j7.i_2.m(binding2);
                                    Editable text = ((EditText) binding2.toolbar.e).getText();
                                    number = "+252" + text;
                                } else {
                                    OtpVerifyBinding binding2 = change.binding;
                                    j7.i_2.m(binding2);
                                    Editable text = ((EditText) binding2.toolbar.e).getText();
                                    number = "+251" + text;
                                }

                                // The request body carries the sign-in id token as fb_otp and the
                                // assembled number as phone.
                                app.params.ParamsBuilder fields = new app.params.ParamsBuilder();
                                fields.put("fb_otp", token);
                                fields.put("phone", number);
                                okhttp3.RequestBody params = app.util.JsonBodiesKt.toRequestBody(fields);

                                AccountViewModel vm = (AccountViewModel) change.viewModel.getValue();

                                // The change-number work runs as LiveData observed against the
                                // view lifecycle, so results stop arriving once the fragment's
                                // view is destroyed.
                                androidx.lifecycle.LiveData res = coroutines.CoroutineUtils.asLiveData(new ChangeNumberTask(vm, params, null));
                                androidx.lifecycle.LifecycleOwner owner = change.getViewLifecycleOwner();

                                // Results go to the app.ui.dispatch SwitchingCallback with kind 9,
                                // wrapped in ObserverAdapter kind 1.
                                app.ui.dispatch.SwitchingCallback callback = new app.ui.dispatch.SwitchingCallback(change, 9);

                                res.observe(owner, new observers.ObserverAdapter(1, callback));
                            }
                        } else {
                            OtpVerifyBinding olm = change.binding;
                            j7.i_2.m(olm);
                            View view2 = olm.submit;
                            j7.i_2.p(view2, "binding.submit");
                            view2.setVisibility(View.VISIBLE);

                            // Only invalid-credential failures show "Invalid code"; any other
                            // failure just re-shows the submit view.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                j7.i_2.g1(change, "Invalid code");
                            }
                        }
            }
        }
    }
    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        // Delegates to b, which performs the cast and the kind dispatch.
        b(result);
    }
    public void b(Object input) {
        Uri pickedUri = null;
        String errorExtra = null;

        switch (kind) {
            case 5: {
                     androidx.activity.result.ActivityResult cksult = (androidx.activity.result.ActivityResult) input;
                     CheckOutFragment checkout = (CheckOutFragment)target;
                     j7.i_2.q(checkout, "this$0");
                     j7.i_2.q(cksult, "result");

                     int resCode = cksult.getResultCode();
                     Intent data = cksult.getData();
                     String error;

                     // RESULT_OK attaches the photo. Code 64 shows the extra.error string from the
                     // returned Intent, or "Unknown Error!" when the Intent or extra is missing.
                     // Any other code shows "Canceled".
                     if (resCode != Activity.RESULT_OK) {
                         if (resCode != 64) {
                             error = "Canceled";
                         } else {
                             error = data != null ? data.getStringExtra("extra.error") : null;
                             error = error != null ? error : "Unknown Error!";
                         }

                         j7.i_2.g1(checkout, error);
                     } else {
                         pickedUri = data != null ? data.getData() : null;
                         j7.i_2.m(pickedUri);
                         // photoSelected and photoUri are both set before showPhoto runs, so the
                         // checkout state already records the picked image when the preview
                         // appears.
                         checkout.photoSelected = true;
                         checkout.photoUri = pickedUri;
                         checkout.showPhoto(pickedUri);
                     } return;
            }

        default: {  androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) input;
                    EditProfileFragment editprofile = (EditProfileFragment)target;
                    j7.i_2.q(editprofile, "this$0");
                    j7.i_2.q(result, "result");


                    int resultCode = result.getResultCode();


                    Intent data = result.getData();

                    // Same code mapping as the checkout branch, except that non-64 failures read
                    // "Task cancelled" and the message is shown through the fragment's context.
                    if (resultCode != Activity.RESULT_OK) {
                        Context ctx = editprofile.requireContext();
                        j7.i_2.p(ctx, "requireContext()");

                        String msg;

                        if (resultCode != 64) {
                            msg =  "Task cancelled";
                        } else {
                            errorExtra = data != null ? data.getStringExtra("extra.error") : null;
                            msg = (errorExtra != null ? errorExtra : "Unknown Error!");
                        }

                        j7.i_2.f1(ctx, msg);

                    } else {


                        Uri uri = data != null ? data.getData() : null;
                        j7.i_2.m(uri);

                        // imageUri is stored before the preview and is read back below as the
                        // selected image.
                        editprofile.imageUri = uri;

                        com.dortetra.android.databinding.FragmentProfileEditBinding eds = editprofile.getBinding();
                        j7.i_2.m(eds);
                        ImageView img = eds.image;
                        j7.i_2.p(img, "binding.image");

                        // Display image in Glide
                        com.bumptech.glide.Glide.with(img).load(uri).placeholder(R.drawable.bg_image_circle)
                                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(img);

                        Uri selected = editprofile.imageUri;

                        // imageUri was just assigned from uri, so this throw null path is reached
                        // only when uri itself was null.
                        if (selected == null) {
                            j7.i_2.c1("selectedImage");
                            throw null;

                        }

                        String name;
                        // The file name comes from the URI path via BundleFactory.getFileName. A
                        // null path or a null name falls back to "", so ProfileUpdateFlow always
                        // receives a non-null name.
                        String path = selected.getPath();

                        if (path != null) {
                            name = BundleFactory.getFileName(path);
                        } else {
                            name = null;
                        }

                        name = name != null ? name : "";

                        ProfileViewModel viewModel = editprofile.getViewModel();

                        androidx.lifecycle.LiveData<Object> liveData = app.coroutine.CoroutineUtils.liveDataOf(new ProfileUpdateFlow(viewModel, name));

                        Object owner = editprofile.getViewLifecycleOwner();

                        // The update result is handled by EditProfileNameCallback kind 1, observed
                        // through ObserverWrapper kind 20 on the view lifecycle.
                        EditProfileNameCallback callback = new EditProfileNameCallback(editprofile, 1);

                        liveData.observe((androidx.lifecycle.LifecycleOwner) owner, new observers.ObserverWrapper(20, callback));

                    }
        }
        }
    }
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        StudyTapsFragment fragment = (StudyTapsFragment)target;
        j7.i_2.q(fragment, "this$0");

        String label;

        // Position 0 is labelled resources and position 1 downloads. Any other position returns
        // without setting text or a description.
        switch(position) {
            case 1:
                label = fragment.getString(R.string.downloads);
                break;
            case 0:
                label = fragment.getString(R.string.resources);
                break;
            default:
                return;
        }

        // The content description is set only when the tab has none and the label is non-empty, so
        // an existing description is kept.
        if(TextUtils.isEmpty(tab.getContentDescription()) &&
                !TextUtils.isEmpty((CharSequence) label)) {
            tab.view.setContentDescription(label);
        }

        tab.setText(label);
    }
}

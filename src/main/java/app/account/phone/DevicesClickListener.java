/*
 * Handles the devices screen's buttons: action 0 passes the host activity and false to i_2.B0, and
 * any other action navigates up through the fragment's NavController.
 */
package app.account.phone;

import android.view.View;

import com.dortetra.android.account.DevicesFragment;

import crypto.i_2;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Click handler for the buttons of [DevicesFragment].
 */
public final class DevicesClickListener implements View.OnClickListener {

    public final int action;
    public final DevicesFragment fragment;

    public DevicesClickListener(DevicesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {

        // Only 0 is special-cased; every other value, negatives included, navigates up.
        switch (action) {

            case 0:
                i_2.B0(fragment.requireActivity(), false);
                break;


            default:
                NavHostFragment.findNavController(fragment).navigateUp();
                break;
        }

    }

}

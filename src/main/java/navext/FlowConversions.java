package navext;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Fragment.findNavController() of navigation-fragment, under the name the recovered Java callers use.
 */
public final class FlowConversions {
    private FlowConversions() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}

package navext;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Fragment.findNavController() of navigation-fragment, for Java callers.
 */
public final class FlowConversions {
    private FlowConversions() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}

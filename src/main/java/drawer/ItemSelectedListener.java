package drawer;

import com.google.android.material.navigation.NavigationView;

/**
 * Material's NavigationView.OnNavigationItemSelectedListener under the name the recovered code uses.
 */
public interface ItemSelectedListener extends NavigationView.OnNavigationItemSelectedListener {
}

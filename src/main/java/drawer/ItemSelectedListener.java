package drawer;

import com.google.android.material.navigation.NavigationView;

/**
 * Material's NavigationView.OnNavigationItemSelectedListener: the main screen's drawer items.
 */
public interface ItemSelectedListener extends NavigationView.OnNavigationItemSelectedListener {
}

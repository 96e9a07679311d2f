/*
 * A plain holder: the constructor stores the four views as given and getRoot returns rootView.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b0_2;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main: the drawer (also the root), the included app bar and the navigation drawer.
 */
public final class ActivityMainBinding {
    public final DrawerLayout rootView;
    /**
     * A kind-28 b0_2 whose c is the toolbar and whose root is the app bar layout.
     */
    public final b0_2<Toolbar> appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    /**
     * Nothing here checks that rootView and drawerLayout are the same view.
     */
    public ActivityMainBinding(DrawerLayout rootView, b0_2<Toolbar> appBarMain, DrawerLayout drawerLayout, NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }
}

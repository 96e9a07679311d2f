/*
 * Hosts the main screen: a drawer, a toolbar and a navigation host, wired together in onCreate.
 * onCreate starts a session check, builds the binding by hand, asks about notifications on newer
 * devices, connects the action bar and drawer to the nav controller, and routes launch extras to a
 * destination. It then fills the drawer header from SecurePrefs and observes the current user and
 * network state through MainResultHandler. binding, navHost, appBarConfiguration and badge are set
 * in onCreate and read later by the menu and up-navigation callbacks, so those callbacks depend on
 * onCreate having run first.
 */
package com.dortetra.android.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.b0_2
import androidx.appcompat.widget.y0_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.c_2
import com.dortetra.android.R
import auth.AuthManager
import app.core.DeviceSecurityChecker
import app.core.NetworkStateViewModel
import app.binding.ActivityMainBinding
import app.data.SecurePrefs
import app.main.InjectableActivity
import app.main.MainNavigationListener
import app.main.MainResultHandler
import app.main.SessionCheckAction
import app.main.ToolbarDestinationListener
import com.dortetra.android.app.util.loadImage
import com.dortetra.android.app.util.openTelegram
import com.dortetra.android.data.local.AppDatabase
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainActivity : InjectableActivity() {

    lateinit var binding: ActivityMainBinding
    lateinit var navHost: NavHostFragment
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Created in onCreate and refreshed in onPrepareOptionsMenu.
     */
    private lateinit var badge: BadgeDrawable
    /**
     * Tracks the destination listener currently on the nav controller, so the next menu
     * preparation can remove it before adding a new one.
     */
    private var toolbarListener: ToolbarDestinationListener? = null
    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var preferenceManager: SecurePrefs

    @Inject
    lateinit var database: AppDatabase

    companion object {
        /**
         * Used both as the default when no "badge" value is stored and as the threshold: the badge
         * is attached only when the count is above it.
         */
        const val DEFAULT_BADGE_COUNT = 0
    }

    @Inject lateinit var deviceManager: DeviceSecurityChecker
    private val viewModel: MainViewModel by viewModels()

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, which registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MainNavigationListener(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // The session check runs first: a rooted device closes the app, a logged-out user goes to
        // the login screen.
        lifecycleScope.launch(block = SessionCheckAction(this, null) as suspend CoroutineScope.() -> Unit)
        // The binding must exist before checkPermissions, which reads binding.root for its
        // Snackbar.
        binding = inflateBinding()

        setContentView(binding.root)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // check entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermissions()
        }

        badge = BadgeDrawable.create(this)

        // The support action bar must be set before setupActionBarWithNavController, which drives
        // its title and up button.
        setSupportActionBar(binding.appBarMain.c)

        // The nav host fragment can only be found after setContentView has added the layout.
        navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // homeFragment is the only top-level destination, so it shows the drawer icon and every
        // other destination shows an up arrow.
        appBarConfiguration = AppBarConfiguration(setOf(R.id.homeFragment), binding.drawerLayout)
        val navController = navHost.navController

        setupActionBarWithNavController(navController, appBarConfiguration)

        binding.navView.setupWithNavController(navController)
        // Replaces the listener installed by setupWithNavController
        binding.navView.setNavigationItemSelectedListener(MainNavigationListener(this))

        // If the extra is absent, toString on null gives the text "null", so neither branch below
        // matches and the start destination is kept.
        val data = intent.extras?.getString("navigation").toString()

        if (data == "message") {
            // The body may be null; it is passed on as is under the "notification" key.
            val notificationBody = intent.getStringExtra("body")
            navController.navigate(
                R.id.notificationDetailFragment,
                bundleOf(Pair("notification", notificationBody))
            )
        } else if (data == "subscribed") {
            navController.navigate(R.id.paymentFragment)
        }

        binding.navView.apply {
            val header = getHeaderView(0)

            val headerName = header.findViewById<TextView>(R.id.header_name_tv)
            val headerGrade = header.findViewById<TextView>(R.id.header_grade_tv)
            val imageVew = header.findViewById<ImageView>(R.id.header_user_img)

            val name = preferenceManager.getString("name")
            val grade = preferenceManager.getString("grade")
            val image = preferenceManager.getString("image")

            headerName.text = name
            headerGrade.text = "Grade $grade"

            imageVew.loadImage(image, true)

        }
        // Both observers use this activity as lifecycle owner, so they stop delivering updates
        // once it is destroyed.
        observeMainViewModel()
        NetworkStateViewModel(this).observe(this, Observer(MainResultHandler(this, 2)))
    }

    // Binds the activity_main layout, failing on the first missing view
    private fun inflateBinding(): ActivityMainBinding {
        // Inflated with no parent, and the root is later cast to DrawerLayout, so a layout with a
        // different root type fails with a ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Holds the ID to report if a lookup fails. It starts as app_bar_main and switches to
        // nav_view once the app bar is found, so the final exception names whichever view was
        // missing.
        var missingId = R.id.app_bar_main
        val appBarView = rootView.findViewById<View>(R.id.app_bar_main)
        if (appBarView != null) {
            // A missing toolbar is reported here with its own resource name, not through
            // missingId.
            val toolbar = appBarView.findViewById<Toolbar>(R.id.toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.toolbar)
                )
            val appBarMain = b0_2(28, appBarView as CoordinatorLayout, toolbar)
            val drawerLayout = rootView as DrawerLayout
            missingId = R.id.nav_view
            val navView = rootView.findViewById<NavigationView>(R.id.nav_view)
            if (navView != null) {
                // The drawer layout is passed twice, once as the binding root and once as the
                // drawer field.
                return ActivityMainBinding(drawerLayout, appBarMain, drawerLayout, navView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkPermissions() {
        val contextView = binding.root
        val permissionResult = MainResultHandler(this, 1)

        // The cases are tried in order: granted, then rationale, then anything else. Each case
        // passes a different word to the MainResultHandler instance.
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                permissionResult("granted")
            }

            // True when the user has denied the permission before without blocking further
            // prompts. Here only a Snackbar pointing to settings is shown, and no new request is
            // made.
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) -> {
                permissionResult("request")

                Snackbar.make(contextView, "Notifications blocked", Snackbar.LENGTH_LONG)
                    .setAction("Settings") {
                        // The package and uid are put under both the Settings constants and plain
                        // string keys. Which ones the settings screen reads depends on the device.
                        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            putExtra("android.provider.extra.APP_PACKAGE", packageName)
                            // NEW_TASK lets the settings screen start in its own task.
                            putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                            putExtra("app_package", packageName)
                            putExtra("app_uid", applicationInfo.uid)
                            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        }
                        startActivity(intent)
                    }.show()
            }

            else -> {
                permissionResult("invalid")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share_app -> {
                shareApp()
            }
            R.id.telegram -> {
                this@MainActivity.openTelegram(true)
            }
            else -> {}
        }

        // The super result is returned even for handled items. Handling still happens, because
        // shareApp and openTelegram run before this line.
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // With the drawer configured, navigating up from homeFragment opens the drawer. The super
        // call runs only when the nav controller cannot go up.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        val badgeCount = getBadgeCount()
        // The badge shows at most 9
        badge.apply {
            // For example, 15 gives 9, 4 gives 4, and a negative stored value gives 0.
            number = if (badgeCount >= 10) 9 else 0.coerceAtLeast(badgeCount)
        }
        if (badgeCount > DEFAULT_BADGE_COUNT) {
            binding.appBarMain.apply {
                // Posted to the toolbar so the work runs after the current layout pass.
                c.post(y0_2(c, badge))
            }

        }

        val share = menu.findItem(R.id.share_app)
        val telegram = menu.findItem(R.id.telegram)

        // One listener at a time: the one for the previous menu's items is replaced.
        toolbarListener?.let { navHost.navController.removeOnDestinationChangedListener(it) }
        toolbarListener = ToolbarDestinationListener(
                this,
                share,
                telegram
            )
        // The non-null assertion holds because the listener was assigned just above.
        navHost.navController.addOnDestinationChangedListener(toolbarListener!!)
        return super.onPrepareOptionsMenu(menu)
    }

    private fun shareApp() {

        val shareText = this@MainActivity.getString(R.string.share)
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // The chooser lets the user pick the target app every time, instead of reusing a default.
        startActivity(Intent.createChooser(intent, "Share to"))
    }

    fun observeMainViewModel() {
        // MainResultHandler is built with a different number here than for permissions or network
        // state.
        viewModel.getCurrentUser().observe(this, Observer(MainResultHandler(this, 0)))
    }

    private fun getBadgeCount(): Int {
        // This reads the underlying SharedPreferences directly, not through SecurePrefs.getString.
        // Missing values give DEFAULT_BADGE_COUNT.
        return preferenceManager.sharedPreferences.getInt("badge", DEFAULT_BADGE_COUNT)
    }

    override fun attachBaseContext(base: Context?) {
        // A non-null base is passed through c_2.I0 before attaching; a null base is passed on as
        // null.
        super.attachBaseContext(base?.let { c_2.I0(it) })
    }

}

package com.dortetra.android.account.login

import android.content.Context
import android.os.Bundle
import app.main.InjectableActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.ActionBar
import com.dortetra.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : InjectableActivity() {

    /**
     * The result of navigateUp() is returned as is, so it decides whether the up press counts as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = com.bumptech.glide.c_2.w(this, R.id.nav_host_fragment_activity_login)
        return navController.navigateUp()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Throws if the fragment in this container is not a NavHostFragment.
        val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_login) as NavHostFragment
        navHostFragment.navController
    }
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on unwrapped.
        super.attachBaseContext(newBase?.let { com.bumptech.glide.c_2.I0(it) })
    }

    /** The action bar the login screens title themselves in; null under a theme without one. */
    val toolbarHelper: ActionBar?
        get() = supportActionBar
}

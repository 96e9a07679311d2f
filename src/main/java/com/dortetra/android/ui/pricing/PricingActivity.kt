/*
 * Reads the stored price through the Dortetra application's preferenceManager and shows it in
 * price_tv; the up arrow closes the screen.
 */
package com.dortetra.android.ui.pricing

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dortetra.android.Dortetra
import com.dortetra.android.R

/**
 * Shows the price the server announced with its notice (stored as "pricing"), for a visitor who is
 * not logged in and so cannot open the payment screen.
 */
class PricingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pricing)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.pricing_title)
        val pricing = (application as Dortetra).preferenceManager.getString("pricing")
        findViewById<TextView>(R.id.price_tv).text =
            pricing.ifEmpty { getString(R.string.pricing_unknown) }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing returns to the screen that started this one; returning true marks the up
        // action as handled.
        finish()
        return true
    }
}

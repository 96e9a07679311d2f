package util

import android.content.Context

/**
 * Holds the application context for connectivity questions.
 */
class NetworkUtil(@JvmField val context: Context)

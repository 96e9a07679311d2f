package com.dortetra.android.data.local.model

import androidx.annotation.Keep

/**
 * Keeps a menu item's id, name, icon and color, all as Int values.
 */
@Keep
data class HomeMenu(
    val id: Int,
    val name: Int,
    val icon: Int,
    val color: Int
)

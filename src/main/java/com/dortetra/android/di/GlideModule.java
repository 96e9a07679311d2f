/*
 * Empty final subclass of AppUtils that adds nothing of its own.
 */
package com.dortetra.android.di;

import app.util.AppUtils;

public final class GlideModule extends AppUtils {
}

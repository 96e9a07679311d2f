/*
 * Gathers the context, its ActivityManager, an AuthManager built from the display metrics and a
 * memory scale factor, all at construction. The scale is 4 below API 26 and 1 from API 26 on. On
 * low-RAM devices running API 26 or later it drops to 0.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.core.AuthManager;

public final class MemorySizeCalculator {
    public static final int DEFAULT_SCALE;

    public final Context context;
    public final ActivityManager activityManager;
    public final AuthManager calculator;
    public float memoryScale;

    static {
        DEFAULT_SCALE = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    }

    public MemorySizeCalculator(Context context) {
        this.memoryScale = DEFAULT_SCALE;
        this.context = context;
        Object systemService = context.getSystemService("activity");
        this.activityManager = (ActivityManager) systemService;
        AuthManager c = new AuthManager(context.getResources().getDisplayMetrics(), 4);
        this.calculator = c;
        if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
            this.memoryScale = 0.0f;
        }
    }
}

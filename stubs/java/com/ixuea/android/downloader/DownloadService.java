// Stands in for the ixuea android-downloader library (com.ixuea.android:downloader), which no
// repository serves: a small working downloader with the members the app calls. Files are really
// fetched over HTTP(S) on a background thread; the listener hears back on the main thread.
package com.ixuea.android.downloader;

import android.content.Context;

import com.ixuea.android.downloader.callback.DownloadManager;

/** The entry point: one download manager for the process until it is destroyed. */
public final class DownloadService {

    private static DownloadManagerImpl manager;

    private DownloadService() {
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (manager == null || manager.isDestroyed()) {
            manager = new DownloadManagerImpl();
        }
        return manager;
    }
}

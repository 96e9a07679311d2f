// Part of the stand-in for the ixuea android-downloader library (see DownloadService).
package com.ixuea.android.downloader;

import android.os.Handler;
import android.os.Looper;

import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs each download on its own thread. A download writes straight to its path; destroy() stops
 * the ones whose success has not been told yet and removes what they had written.
 */
final class DownloadManagerImpl implements DownloadManager {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<DownloadInfo> running = new ArrayList<>();
    private volatile boolean destroyed;

    boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void download(DownloadInfo info) {
        if (destroyed) {
            throw new IllegalStateException("The download manager was destroyed");
        }
        synchronized (running) {
            running.add(info);
        }
        Thread thread = new Thread(() -> run(info), "downloader");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void destroy() {
        destroyed = true;
        synchronized (running) {
            for (DownloadInfo info : running) {
                info.cancelled = true;
            }
            running.clear();
        }
    }

    private void run(DownloadInfo info) {
        DownloadListener listener = info.downloadListener;
        post(info, () -> listener.onStart());
        File file = new File(info.path);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.uri).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new DownloadException("HTTP " + code);
            }
            long size = connection.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new DownloadException("Cannot create " + parent);
            }
            long progress = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (info.cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    progress += n;
                    long done = progress;
                    long total = size > 0 ? size : progress;
                    post(info, () -> listener.onDownloading(done, total));
                }
            }
            if (info.cancelled) {
                file.delete();
                forget(info);
                return;
            }
            // Told on the main thread, where destroy() runs: a download stopped before then is
            // removed instead.
            main.post(() -> {
                if (info.cancelled) {
                    file.delete();
                } else {
                    forget(info);
                    if (listener != null) {
                        listener.onDownloadSuccess();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            file.delete();
            DownloadException failure = e instanceof DownloadException ? (DownloadException) e
                    : new DownloadException(e.toString(), e);
            forget(info);
            post(info, () -> listener.onDownloadFailed(failure));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void forget(DownloadInfo info) {
        synchronized (running) {
            running.remove(info);
        }
    }

    /** Hands a callback to the main thread unless the download was cancelled meanwhile. */
    private void post(DownloadInfo info, Runnable callback) {
        if (info.downloadListener == null) {
            return;
        }
        main.post(() -> {
            if (!info.cancelled) {
                callback.run();
            }
        });
    }
}

/*
 * Creates the on-disk LRU cache in the app's cache directory with a fixed limit of 250 MiB
 * (262,144,000 bytes). The cache goes in a subfolder when the config supplies a name. It yields
 * null when no directory is available or one cannot be created.
 */
package app.imagecache;

import android.content.Context;

import androidx.appcompat.widget.b0_2;

import java.io.File;

import app.disk.DiskLruCache;

public abstract class DiskCacheFactory {
    public final b0_2 config;
    public final long maxSizeBytes;

    public DiskCacheFactory(b0_2 diskCacheConfig) {
        this.maxSizeBytes = 250 * 1024 * 1024;
        this.config = diskCacheConfig;
    }

    public final DiskLruCache createDiskCache() {
        b0_2 diskCacheConfig = this.config;
        File dir = ((Context) diskCacheConfig.b).getCacheDir();
        if (dir == null) {
            dir = null;
        } else {
            String str = (String) diskCacheConfig.c;
            if (str != null) {
                dir = new File(dir, str);
            }
        }

        if (dir == null) {
            return null;
        }
        // An existing directory is reused and a missing one is created; if mkdirs fails, the
        // method returns null.
        if (dir.isDirectory() || dir.mkdirs()) {
            return new DiskLruCache(dir, this.maxSizeBytes);
        }
        return null;
    }
}

/*
 * Builds a DiskCacheFactory from a b0_2 config made from the given context and the fixed name
 * "image_manager_disk_cache".
 */
package app.imagecache;

import android.content.Context;

import androidx.appcompat.widget.b0_2;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
  public InternalDiskCacheFactory(Context context) {
    super(
        new b0_2(
            18,
                context,
        "image_manager_disk_cache"));
  }
}

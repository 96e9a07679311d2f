// Stand-in for the gallery/camera image picker (com.github.dhaval2404:imagepicker, not served on Maven Central): the
// Builder's settings the app sets and createIntent. It is a device service, so this stand-in picks nothing itself: the
// intent it makes asks the device for an image (ACTION_PICK, image/*); on this machine no app answers it, so no image
// comes back unless a test hands one in as the activity result.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImagePicker {

    /** The picker's settings; the app sets them directly and then asks for the intent. */
    public static class Builder {
        public float cropX;
        public float cropY;
        public boolean crop;
        /** Largest result in bytes. */
        public long maxSize;
        public int maxWidth;
        public int maxHeight;

        /**
         * This stub ignores the fragment; the library's builder keeps it in order to launch its
         * own picker activity.
         */
        public Builder(Fragment fragment) {
        }

        /** Hands the picking intent to onResult, which launches it for a result. */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            intent.putExtra("extra.crop", crop);
            intent.putExtra("extra.crop_x", cropX);
            intent.putExtra("extra.crop_y", cropY);
            intent.putExtra("extra.max_width", maxWidth);
            intent.putExtra("extra.max_height", maxHeight);
            intent.putExtra("extra.image_max_size", maxSize);
            onResult.invoke(intent);
        }
    }
}

/*
 * Holds the thumb and track views; the thumb is the one that gets animated.
 */
package app.fastscroll;

import android.view.View;

public final class FastScrollDelegate extends BaseFastScrollDelegate {

    public View thumbView;
    public View trackView;
}

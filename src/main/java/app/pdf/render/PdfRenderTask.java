/*
 * Immutable description of one page render: page, offsets, normalised bounds, width, priority, and
 * flags for thumbnail and partial rendering.
 */
package app.pdf.render;

import android.graphics.RectF;

public final class PdfRenderTask {
    public final boolean cached;
    public final float offsetX;
    public final float offsetY;
    public final int page;
    public final boolean partial;
    public final int priority;
    public final int renderWidth;
    public final RectF bounds;
    public final boolean thumbnail;

    /**
     * The constructor takes bounds and width before the page; cached is always false here.
     */
    public PdfRenderTask(float offsetX, float offsetY, RectF bounds, int renderWidth, int page, boolean thumbnail, int priority, boolean partial) {
        this.page = page;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.bounds = bounds;
        this.renderWidth = renderWidth;
        this.thumbnail = thumbnail;
        this.priority = priority;
        cached = false;
        this.partial = partial;
    }
}

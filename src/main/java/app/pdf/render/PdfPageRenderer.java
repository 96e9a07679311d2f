/*
 * Decides which parts of a PDFView page are visible and asks the view's renderer for those it does
 * not already hold. renderVisiblePages drives the work: it finds the page at an offset with
 * computeSnapshot, maps it to a document page with resolvePageIndex, requests that page's
 * thumbnail, then calls requestPartRender for each part in a window around the view. Sizes, scroll
 * positions and zoomed dimensions are public fields that the caller must set beforehand. Parts are
 * rectangles in 0..1 page coordinates.
 */
package app.pdf.render;

import android.graphics.RectF;
import android.util.Pair;

import androidx.datastore.preferences.protobuf.n_2;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

import app.callbacks.c0_2;

// Works out which page parts are in view and queues their rendering unless they are already cached.
public final class PdfPageRenderer {
    /**
     * Whole-page rectangle in normalised coordinates, used as the bounds of every thumbnail
     * request.
     */
    public final RectF unitBounds = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    public float horizontalPageSize;
    public float pageHeight;
    public float partHeight;
    /**
     * Integer pair that bounds the part loop: first caps the column index in one scroll mode,
     * second caps the row index in the other.
     */
    public Pair pageSizes;
    public final PDFView pdfView;
    public float scrollX;
    public float scrollY;
    /**
     * Priority token stamped on each part request and on each refreshed cache entry; it rises
     * after every non-empty part.
     */
    public int renderCount;
    public float verticalPageSize;
    public float pageSpacing;
    public float zoomHeight;
    public int renderHeight;
    public float pageWidth;
    public int renderWidth;
    public float partWidth;
    public float zoomWidth;

    public PdfPageRenderer(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    // Maps a shown page index to the document page, or -1 when it is out of range.
    public final int resolvePageIndex(int page) {
        PDFView view = this.pdfView;
        int documentPage;
        if (view.getOriginalUserPages() != null) {
            // With a user page list, indices outside it give -1; with {4, 2}, page 1 maps to 2 and
            // page 2 is rejected.
            if (page < 0 || page >= view.getOriginalUserPages().length) {
                return -1;
            }
            documentPage = view.getOriginalUserPages()[page];
        } else {
            documentPage = page;
        }
        // A negative mapped page, or a shown index not below getDocumentPageCount, also yields -1.
        if (documentPage >= 0 && page < view.getDocumentPageCount()) {
            return documentPage;
        }
        return -1;
    }

    /**
     * Finds the page and the part row and column at a scroll offset, storing the page in b, the
     * row in c and the column in d of the returned object; atEnd converts the fractions with j
     * instead of H.
     */
    public final n_2 computeSnapshot(float offset, boolean atEnd) {
        n_2 bbox = new n_2(this, 0);
        // Positive offsets count as 0, so an offset of -250 becomes a scrolled distance of 250.
        float scrolled = -(offset > 0.0f ? 0.0f : offset);
        float col_fraction;
        float row_fraction;
        // With J set, the page comes from horizontalPageSize plus spacing, the leftover divided by
        // pageHeight gives the row fraction and scrollX gives the column; otherwise the two axes
        // swap roles.
        if (pdfView.J) {
            int row = com.bumptech.glide.d_2.H(scrolled / (horizontalPageSize + pageSpacing));
            float col_position = scrolled - ((horizontalPageSize + pageSpacing) * row);
            bbox.b = row;
            row_fraction = Math.abs(col_position) / pageHeight;
            col_fraction = scrollX / pageWidth;
        } else {
            int col = com.bumptech.glide.d_2.H(scrolled / (verticalPageSize + pageSpacing));
            float row_position = scrolled - ((verticalPageSize + pageSpacing) * col);
            bbox.b = col;
            col_fraction = Math.abs(row_position) / pageWidth;
            row_fraction = scrollY / pageHeight;
        }
        if (atEnd) {
            bbox.c = com.bumptech.glide.d_2.j(row_fraction);
            bbox.d = com.bumptech.glide.d_2.j(col_fraction);
        } else {
            bbox.c = com.bumptech.glide.d_2.H(row_fraction);
            bbox.d = com.bumptech.glide.d_2.H(col_fraction);
        }
        return bbox;
    }

    // Queues one part of a page; a cached part is moved to the front instead. Returns false for an empty part.
    public final boolean requestPartRender(int page, int documentPage, int row, int col, float colWidth, float rowHeight) {
        float bitmapWidth = zoomWidth;
        float bitmapHeight = zoomHeight;
        // Part edges are clamped to 1: with col 3 and colWidth 0.3 the part starts at 0.9, so its
        // width shrinks to 0.1 and the rect ends at exactly 1.0.
        float pixelWidth = col * colWidth;
        if (pixelWidth + colWidth > 1.0f) {
            colWidth = 1.0f - pixelWidth;
        }
        float heightPx = rowHeight * row;
        if (heightPx + rowHeight > 1.0f) {
            rowHeight = 1.0f - heightPx;
        }
        float bitmapWidth0 = bitmapWidth * colWidth;
        float bitmapHeight0 = bitmapHeight * rowHeight;
        RectF rect = new RectF(pixelWidth, heightPx, pixelWidth + colWidth, heightPx + rowHeight);
        // A part that starts at or past the page edge has no size, so it is rejected before it
        // touches the cache or renderCount.
        if (bitmapWidth0 <= 0.0f || bitmapHeight0 <= 0.0f) {
            return false;
        }
        boolean cacheHit;
        c0_2 cache = pdfView.e;
        int token = renderCount;
        e5.a_2 key = new e5.a_2(page, documentPage, null, rect, false, 0);
        // Under the cache lock, a matching part in queue b is moved to queue c with the current
        // token; otherwise queue c is searched, and a part found in either queue counts as cached.
        synchronized (cache.d) {
            e5.a_2 hit = null;
            Iterator it = ((PriorityQueue) cache.b).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                e5.a_2 candidate = (e5.a_2) it.next();
                if (candidate.equals(key)) {
                    hit = candidate;
                    break;
                }
            }
            if (hit != null) {
                ((PriorityQueue) cache.b).remove(hit);
                hit.f = token;
                ((PriorityQueue) cache.c).offer(hit);
                cacheHit = true;
            } else {
                cacheHit = false;
                Iterator<e5.a_2> it2 = ((PriorityQueue<e5.a_2>) cache.c).iterator();
                while (it2.hasNext()) {
                    if (it2.next().equals(key)) {
                        cacheHit = true;
                        break;
                    }
                }
            }
        }
        if (!cacheHit) {
            PDFView view = pdfView;
            // Only uncached parts reach the view's E, with their zoomed pixel size, their rect and
            // the current token.
            view.E.a(page, documentPage, bitmapWidth0, bitmapHeight0, rect, false, renderCount, view.M);
        }
        renderCount++;
        return true;
    }

    // Requests the visible parts of the page that lies pageOffset pages further; stops after limit requests.
    public final int renderVisiblePages(int pageOffset, boolean belowView, int limit) {
        float offset;
        float size_px;
        int requestedPages = 0;
        if (pdfView.J) {
            // In J mode the target page lies pageHeight times pageOffset further on, plus 1. With
            // belowView, requestedPages briefly holds the view height so the snapshot is taken
            // past the view's far edge.
            offset = (pageHeight * pageOffset) + 1.0f;
            size_px = pdfView.getCurrentYOffset();
            if (belowView) {
                requestedPages = pdfView.getHeight();
            }
        } else {
            offset = pageWidth * pageOffset;
            size_px = pdfView.getCurrentXOffset();
            if (belowView) {
                requestedPages = pdfView.getWidth();
            }
        }
        n_2 bbox = computeSnapshot(size_px - requestedPages - offset, false);
        int resolved = resolvePageIndex(bbox.b);
        if (resolved < 0) {
            return 0;
        }
        requestThumbnail(bbox.b, resolved);
        requestedPages = 0;
        if (pdfView.J) {
            // The column window starts one part before the visible area and ends one part after
            // it, capped by pageSizes.first; the row stays at the snapshot's c.
            int start = Math.max(0, com.bumptech.glide.d_2.H(scrollX / pageWidth) - 1);
            int end = Math.min(com.bumptech.glide.d_2.j((scrollX + pdfView.getWidth()) / pageWidth) + 1, ((Integer) pageSizes.first).intValue());
            for (int x = start; x <= end; x++) {
                if (requestPartRender(bbox.b, resolved, bbox.c, x, partWidth, partHeight))
                    requestedPages++;
                // The limit is tested after each attempt, so a limit of 0 or less still allows one
                // attempt.
                if (requestedPages >= limit) break;
            }
        } else {
            // In the other mode, rows are looped with the column fixed at the snapshot's d, capped
            // by pageSizes.second.
            int start = Math.max(0, com.bumptech.glide.d_2.H(scrollY / pageHeight) - 1);
            int end = Math.min(com.bumptech.glide.d_2.j((scrollY + pdfView.getHeight()) / pageHeight) + 1, ((Integer) pageSizes.second).intValue());
            for (int y = start; y <= end; y++) {
                if (requestPartRender(bbox.b, resolved, y, bbox.d, partWidth, partHeight))
                    requestedPages++;
                if (requestedPages >= limit) break;
            }
        }
        return requestedPages;
    }

    public final void requestThumbnail(int page, int documentPage) {
        c0_2 cache = this.pdfView.e;
        RectF rectF = this.unitBounds;
        // Thumbnails use the whole-page rect and priority 0; only the list in cache.e is searched,
        // under its own lock.
        e5.a_2 key = new e5.a_2(page, documentPage, null, rectF, true, 0);
        boolean found = false;
        synchronized (cache.e) {
            Iterator it = ((List) cache.e).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((e5.a_2) it.next()).equals(key)) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            PDFView view = this.pdfView;
            // The thumbnail is drawn at renderWidth by renderHeight and leaves renderCount
            // unchanged.
            view.E.a(page, documentPage, (float) this.renderWidth, (float) this.renderHeight, this.unitBounds, true, 0, view.M);
        }
    }
}

/*
 * Immutable pair of a PDFView and a z_2 value, both set once in the constructor.
 */
package app.pdf.render;

import com.github.barteksc.pdfviewer.PDFView;

import f2.z_2;

public final class PdfViewRef {
    public final PDFView pdfView;
    public final z_2 renderSpec;

    public PdfViewRef(PDFView pdfView, z_2 renderSpec) {
        this.pdfView = pdfView;
        this.renderSpec = renderSpec;
    }
}

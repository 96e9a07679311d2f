// Stands in for the PDF view of barteksc's android-pdf-viewer, which no repository serves: a
// plain view with the members the app calls. It renders no pages; it opens the file, checks that
// it is a PDF, counts its pages and shows the file's name with that count.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final TextView label;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(File source) {
        int pageCount = 0;
        try {
            byte[] bytes = Files.readAllBytes(source.toPath());
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) {
                throw new IOException("Not a PDF file");
            }
            Matcher pages = PAGE.matcher(text);
            while (pages.find()) {
                pageCount++;
            }
            label.setText(source.getName() + " \u2022 " + pageCount + (pageCount == 1 ? " page" : " pages"));
        } catch (IOException e) {
            label.setText("Cannot open " + source.getName() + ": " + e.getMessage());
        }
    }

    public class Configurator {
        private final File source;

        private Configurator(File source) {
            this.source = source;
        }

        /**
         * This stub ignores the swipe, double-tap, annotation and antialiasing settings and
         * returns the configurator unchanged; the library applies them to its page rendering.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public void load() {
            // In this stub the file is read at once on the caller's thread, whereas the library
            // decodes the document in the background.
            PDFView.this.load(source);
        }
    }
}

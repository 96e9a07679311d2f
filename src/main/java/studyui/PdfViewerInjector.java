package studyui;

/**
 * PdfViewerFragment's injector: the fragment component implements it (the interface Hilt
 * generates as PdfViewerFragment_GeneratedInjector). The fragment has nothing to inject.
 */
public interface PdfViewerInjector {
}

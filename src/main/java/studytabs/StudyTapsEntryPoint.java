package studytabs;

/**
 * StudyTapsFragment's injector: the fragment component implements it (the interface Hilt
 * generates as StudyTapsFragment_GeneratedInjector). The fragment has nothing to inject.
 */
public interface StudyTapsEntryPoint {
}

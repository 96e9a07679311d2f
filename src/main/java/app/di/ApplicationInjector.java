package app.di;

/**
 * The application's injector (Hilt's generated Dortetra_GeneratedInjector): the app-wide component.
 */
public interface ApplicationInjector {
}

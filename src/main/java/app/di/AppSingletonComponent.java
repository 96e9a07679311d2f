/*
 * Exposes the app-wide preferences to code that holds the application component.
 */
package app.di;

import app.data.SecurePrefs;

/**
 * What the application's injection reads from the app-wide component: its preferences.
 */
public interface AppSingletonComponent extends ApplicationInjector {
    SecurePrefs getAppPreferences();
}

package settings;

/**
 * The fragment component as SettingsFragment's injector: the fragment reads its preferences
 * through it (the interface Hilt generates as SettingsFragment_GeneratedInjector).
 */
public interface SettingsEntryPoint {
}

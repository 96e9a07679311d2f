package app.key;

/**
 * Marks a component that can inject one entry point, as Hilt's generated injector interface does; the component is
 * cast to it before the injecting base sets the fields.
 */
public interface KeyEntryPoint {
}

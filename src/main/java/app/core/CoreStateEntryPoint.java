package app.core;

/**
 * The service component's injector for the messaging service (Hilt's generated injector interface).
 */
public interface CoreStateEntryPoint extends FirebaseMessagingServiceInjector {
}

package app.core;

/**
 * The service component's injector for the download service (Hilt's generated injector interface).
 */
public interface CoreEntryPoint extends DownloadResourceServiceInjector {
}

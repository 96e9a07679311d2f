package app.observer

/**
 * The profile callbacks' name for observers.ObserverWrapper: a LiveData observer that hands each
 * value to a result handler.
 */
typealias ObserverCallback = observers.ObserverWrapper

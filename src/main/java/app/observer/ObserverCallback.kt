package app.observer

/**
 * The profile callbacks' name for the observer adapter o1.j_2: a LiveData observer that
 * hands each value to a result handler.
 */
typealias ObserverCallback = o1.j_2

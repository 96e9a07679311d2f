package o1

/**
 * An Observer that hands each value to a callback object (an observers.ObserverWrapper); the index
 * names the call site and selects nothing.
 */
typealias ObserverAdapter = observers.ObserverWrapper

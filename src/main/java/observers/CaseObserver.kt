package observers

/**
 * An Observer that hands each value to a callback object (an ObserverWrapper); the index names the
 * call site and selects nothing.
 */
typealias CaseObserver = ObserverWrapper

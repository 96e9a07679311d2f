package app.competition.support

import androidx.lifecycle.LiveDataScope

/** Shorthand for LiveDataScope.emit, used by the competition coroutines. */
internal suspend fun <T> LiveDataScope<T>.a(value: T) = emit(value)

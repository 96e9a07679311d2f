package app.competition.support

import androidx.lifecycle.LiveDataScope

/** LiveDataScope.emit under the name the competition coroutines call it by. */
internal suspend fun <T> LiveDataScope<T>.a(value: T) = emit(value)

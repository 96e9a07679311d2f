/*
 * Paging calls invoke for each new source, since an invalidated source cannot be reused; kind 10
 * gives mode 0 and every other kind, not only 11, gives mode 1.
 */
package dispatch

import androidx.paging.PagingSource
import app.profile.coroutine.SwitchablePagingSource
import app.repository.BaseRepository

/**
 * Builds a list's paging source: kind 10 the notifications, 11 the quiz history (quiz/list-quiz).
 */
class PagingSourceFactory(private val repository: BaseRepository, private val kind: Int) :
    () -> PagingSource<Int, Any> {

    override fun invoke(): PagingSource<Int, Any> = when (kind) {
        10 -> SwitchablePagingSource(repository.apiService, 0)
        else -> SwitchablePagingSource(repository.apiService, 1)
    }
}

/*
 * Pages either notifications (kind 0) or quizzes (any other kind) from the same service, keyed by
 * page numbers starting at 1. load chooses the endpoint by kind and turns the response into a
 * page, or into an error from the server flag or a caught exception. getRefreshKey delegates to
 * computeRefreshKey, which uses the same arithmetic as SubjectPagingSource.
 */
package app.profile.coroutine

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import retrofit2.HttpException as ErrorResponse
import java.io.IOException
import app.core.MessageException

class SwitchablePagingSource(
    private val service: ApiService,
    private val kind: Int
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return computeRefreshKey(state)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key, as on the first load, starts at page 1.
        val currentPage = params.key ?: 1

        return try {
            when (kind) {
                0 -> {
                    val apiResponse = service.getNotifications(currentPage)
                    if (!apiResponse.isError) {
                        // prevKey is null on page 1 so nothing is prepended before it; nextKey is
                        // null on an empty page so appending stops.
                        LoadResult.Page(
                            data = apiResponse.data,
                            prevKey = if (currentPage == 1) null else currentPage - 1,
                            nextKey = if (apiResponse.data.isEmpty()) null else currentPage + 1
                        )
                    } else {
                        // A response with its error flag set becomes a MessageException carrying
                        // the server's message, not a page.
                        LoadResult.Error(MessageException(apiResponse.message))
                    }
                }

                else -> {
                    // Every kind other than 0 falls through to the quiz endpoint, with the same
                    // key rules as the notification branch.
                    val apiResponse = service.listQuizzes(currentPage)
                    if (!apiResponse.isError) {
                        LoadResult.Page(
                            data = apiResponse.data,
                            prevKey = if (currentPage == 1) null else currentPage - 1,
                            nextKey = if (apiResponse.data.isEmpty()) null else currentPage + 1
                        )
                    } else {
                        LoadResult.Error(MessageException(apiResponse.message))
                    }
                }
            }
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (errorResponse: ErrorResponse) {
            LoadResult.Error(errorResponse)
        }
    }

    private fun computeRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Example: with the anchor in page 4, whose prevKey is 3, the key is 4; if no page lies
        // near the anchor, null is returned.
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
}

/*
 * Loads the exams of one subject a page at a time for Paging, using page numbers that start at 1
 * as keys. load turns each getExamsBySubject call into a page, or into an error from the response
 * flag or from a caught I/O or HTTP exception. getRefreshKey picks the page to reload around the
 * user's scroll position.
 */
package app.profile.coroutine

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import retrofit2.HttpException as ErrorResponse
import java.io.IOException
import app.core.MessageException

class SubjectPagingSource(
    private val service: ApiService,
    private val subjectId: String
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Example: an anchor in a page with prevKey 2 gives key 3; in the first page prevKey is
        // null, so nextKey 2 minus 1 gives 1.
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key, as on the first load, starts at page 1.
        val currentPage = params.key ?: 1

        return try {
            val apiResponse = service.getExamsBySubject(currentPage, subjectId)
            if (!apiResponse.isError) {
                LoadResult.Page(
                    data = apiResponse.data,
                    prevKey = if (currentPage == 1) null else currentPage - 1,
                    nextKey = if (apiResponse.data.isEmpty()) null else currentPage + 1
                )
            } else {
                LoadResult.Error(MessageException(apiResponse.message))
            }
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (errorResponse: ErrorResponse) {
            LoadResult.Error(errorResponse)
        }
    }
}

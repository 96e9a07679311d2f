package app.payment.internal

import androidx.lifecycle.LiveDataScope
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.payment.PaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun LiveDataScope<Result<*>>.fetchPricing(viewModel: PaymentViewModel) {
  // Loading is emitted before the repository call so observers can show progress first.
  emit(Result.loading())
  val repository = viewModel.repository
  // The repository call runs on the IO dispatcher. Its result is emitted unchanged.
  val r = withContext(Dispatchers.IO) { repository.getPricing() }
  emit(r)
}

/**
 * The fetchPricing block as the object PaymentViewModel builds its LiveData from (the continuation argument is
 * not used).
 */
class FetchPricingJob(
  private val viewModel: PaymentViewModel,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (LiveDataScope<Result<*>>) -> Unit {
  override suspend fun invoke(scope: LiveDataScope<Result<*>>) = scope.fetchPricing(viewModel)
}

package app.payment.internal

import androidx.lifecycle.LiveDataScope
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.payment.PaymentViewModel
import okhttp3.RequestBody as f0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun LiveDataScope<Result<*>>.fetchPaymentMethods(
  viewModel: PaymentViewModel,
  arg: f0_2,
) {
  // Loading is emitted before the repository call so observers can show progress first.
  emit(Result.loading())
  val repository = viewModel.repository
  // The call runs on the IO dispatcher with arg passed straight through. The result is emitted
  // unchanged.
  val r = withContext(Dispatchers.IO) { repository.getPaymentMethods(arg) }
  emit(r)
}

/**
 * The payment submission (check-out) as the object the submit action builds its LiveData from; params is the
 * payment's JSON body (the continuation argument is not used).
 */
class FetchPaymentMethodsJob(
  private val viewModel: PaymentViewModel,
  private val params: f0_2,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (LiveDataScope<Result<*>>) -> Unit {
  override suspend fun invoke(scope: LiveDataScope<Result<*>>) = scope.fetchPaymentMethods(viewModel, params)
}

package app.payment.internal

import androidx.lifecycle.LiveDataScope
import app.coroutine.loading
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.payment.PaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveDataScope<Result<*>>.fetchPayment(viewModel: PaymentViewModel) {
  // Loading is emitted before the repository call so observers can show progress first.
  emit(Result.loading())
  val repository = viewModel.repository
  // The repository call runs on the IO dispatcher. Its result is emitted unchanged.
  val r = withContext(Dispatchers.IO) { repository.getPayment() }
  emit(r)
}

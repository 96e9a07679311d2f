package app.payment.internal

import androidx.lifecycle.LiveDataScope
import app.coroutine.loading
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.ui.payment.PaymentViewModel
import app.http.f0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

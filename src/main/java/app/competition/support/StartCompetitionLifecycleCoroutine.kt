package app.competition.support

import com.dortetra.android.ui.competition.StartCompetitionFragment
import app.coroutine.CoroutineUtils

class StartCompetitionLifecycleCoroutine(
    val fragment: StartCompetitionFragment,
    val enabled: Boolean,
) {
    suspend fun run() {
        // enabled is passed unchanged to the lambda run against the fragment's lifecycle.
        CoroutineUtils.repeatOnLifecycle(fragment.getLifecycle(), StartCompetitionResetLambda(fragment, enabled))
    }
}

/*
 * Each time the fragment reaches STARTED, a new StartCompetitionResetLambda runs with enabled.
 * repeatOnLifecycle cancels that run below STARTED and suspends until destruction.
 */
package app.competition.support

import com.dortetra.android.ui.competition.StartCompetitionFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartCompetitionLifecycleCoroutine(
    val fragment: StartCompetitionFragment,
    val enabled: Boolean,
) {
    suspend fun run() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { StartCompetitionResetLambda(fragment, null, enabled).invoke(this, null) }
    }
}

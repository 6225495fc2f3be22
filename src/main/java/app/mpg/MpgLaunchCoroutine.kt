package app.mpg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

/**
 * Collects the timer request state while the lifecycle is at least started.
 */
suspend fun MpgLaunchCoroutine(fragment: MpgFragment) {
    // Collection restarts each time the lifecycle reaches STARTED and is cancelled when it drops
    // below.
    val owner = fragment.viewLifecycleOwner
    val state = Lifecycle.State.STARTED
    owner.repeatOnLifecycle(state) { MpgStateFlowCoroutine(fragment) }
}

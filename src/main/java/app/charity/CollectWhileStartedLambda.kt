/*
 * Collects the current date only while the fragment's view is at least STARTED. repeatOnLifecycle
 * cancels the collection when the view stops and starts it again on the next start.
 */
package app.charity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.charity.CharityFragment

class CollectWhileStartedLambda(private val fragment: CharityFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectCurrentDateLambda(fragment).run()
        }
    }
}

package app.mpg

import androidx.lifecycle.p
import androidx.lifecycle.t_2
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class MpgVLifecycleLauncher(private val fragment: MpgFragment) {
    suspend fun run() {
        p(fragment.t(), t_2.STARTED) {
            // Collects secondResponseState only while STARTED; collection stops when the fragment
            // is stopped.
            fragment.getViewModel().secondResponseState.collect(
                MpgVResponseHandler(fragment)
            )
        }
    }
}

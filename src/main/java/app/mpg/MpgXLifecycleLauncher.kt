package app.mpg

import androidx.lifecycle.p
import androidx.lifecycle.t_2
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class MpgXLifecycleLauncher(private val fragment: MpgFragment) {
    suspend fun run() {
        p(fragment.t(), t_2.STARTED) {
            // Collects firstResponseState only while STARTED, so results arriving in the
            // background are not applied.
            fragment.getViewModel().firstResponseState.collect(
                MpgXResponseHandler(fragment)
            )
        }
    }
}

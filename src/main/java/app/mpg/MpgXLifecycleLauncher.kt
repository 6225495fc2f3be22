package app.mpg

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle.State as t_2
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class MpgXLifecycleLauncher(private val fragment: MpgFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(t_2.STARTED) {
            // Collects firstResponseState only while STARTED, so results arriving in the
            // background are not applied.
            fragment.viewModel.firstResponseState.collect(
                MpgXResponseHandler(fragment)
            )
        }
    }
}

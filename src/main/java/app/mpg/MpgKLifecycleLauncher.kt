package app.mpg

import cylavan.nav.AddPlateEventCollector
import androidx.lifecycle.p
import androidx.lifecycle.t_2
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class MpgKLifecycleLauncher(private val fragment: MpgFragment) {
    suspend fun run() {
        // Add-plate events are collected only while STARTED; 23 is passed unchanged to
        // AddPlateEventCollector.
        p(fragment.t(), t_2.STARTED) {
            fragment.getViewModel().addPlateEvents.collect(
                AddPlateEventCollector(fragment, 23)
            )
        }
    }
}

package app.evrinex

import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment

// Collects the information dialog state into the toll header
class CollectTollListJob(private val fragment: EvriNexFragment) {
    suspend fun invoke() {
        val infoHolder = fragment.viewModel.infoHolder
        infoHolder.collect(TollListCollector(fragment, 0))
    }
}

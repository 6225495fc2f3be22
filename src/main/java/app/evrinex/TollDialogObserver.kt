package app.evrinex

import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment

// Collects plate list updates into the list UI
class TollDialogObserver(private val fragment: EvriNexFragment) {
    suspend fun invoke() {
        val listHolder = fragment.viewModel.listHolder
        listHolder.collect(TollListCollector(fragment, 1))
    }
}

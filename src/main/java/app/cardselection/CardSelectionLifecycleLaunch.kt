package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH

// Collects the card list while the sheet is at least started.
internal class CardSelectionLifecycleLaunch(private val sheet: GeneralCardSelectionBSH) {
    suspend operator fun invoke() {
        // repeatOnLifecycle cancels collection when the sheet drops below STARTED and restarts it
        // on return, so the list is re-emitted after each restart.
        sheet.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { sheet.viewModel.cardsEvent.collect(CardSelectionStateCollector(sheet, 0)) }
    }
}

package app.cardselection

import android.util.SparseArray
import app.belbero.CallbackDispatcher
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import bankcard.BankCardAdapter
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH

// kind 0 builds the card list adapter; kinds 1 and 2 dismiss the sheet and pass hasCards to onTrayAgain;
// any other kind returns the sheet itself.
internal class CardSelectionLambda(private val sheet: GeneralCardSelectionBSH, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val delegates = SparseArray<DelegateAdapterDelegate<*, *>>()
            val context = sheet.requireContext()
            val sharedSecretKey = sheet.viewModel.generalUseCase.getSharedSecretKey()
            // The delegate is registered under view type 0, so every card row is rendered by
            // BankCardAdapter.
            delegates.put(0, BankCardAdapter(context, sharedSecretKey, CallbackDispatcher(sheet, 24)))
            DelegateAdapter(delegates)
        }
        // Dismiss runs before the callback, so onTryAgain acts after the sheet is already closing.
        1 -> { sheet.dismiss(); sheet.onTrayAgain.invoke(sheet.hasCards) }
        2 -> { sheet.dismiss(); sheet.onTrayAgain.invoke(sheet.hasCards) }
        else -> sheet
    }
}

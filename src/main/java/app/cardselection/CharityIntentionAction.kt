/*
 * On mode 0, reports the current selectedIndex through onIntentionSelected and closes the sheet.
 * Any other mode builds a new CompositeAdapter. Its only delegate, under key 0, is a
 * DelegateAdapter given a CallbackDispatcher on the sheet and selectedIndex.
 */
package app.cardselection

import adapters.CompositeAdapter
import android.util.SparseArray
import app.violation.CallbackDispatcher
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.bottom_sheet.CharityIntentionBSH

internal class CharityIntentionAction(
    private val mode: Int,
    private val sheet: CharityIntentionBSH,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                sheet.onIntentionSelected(sheet.selectedIndex)
                sheet.dismiss()
                return Unit
            }

            else -> {
                val array = SparseArray<DelegateAdapter>()
                val delegateAdapter =
                    DelegateAdapter(
                        CallbackDispatcher(sheet, 7),
                        sheet.selectedIndex,
                    )
                array.put(0, delegateAdapter)
                return CompositeAdapter(array, null)
            }
        }
    }
}

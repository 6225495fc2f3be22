/*
 * Applies values from one of three credit-transfer flows to the fragment's binding, and flowType
 * decides how each emitted value is read. Mode 0 toggles the loading button, mode 1 shows or hides
 * the info icon, and any other mode writes a non-zero amount into the amount input.
 */
package app.creditTransfer

import android.view.View
import app.dispatch.ActionClickListener
import app.helpers.formatPersianNumber
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment
import kotlinx.coroutines.flow.FlowCollector

class CreditTransferStateCollector(private val fragment: CreditTransferFragment, private val flowType: Int) :
    FlowCollector<Any> {
    /**
     * Each branch casts value to the type its mode expects, so a collector paired with the wrong
     * flow throws ClassCastException on the first emission.
     */
    override suspend fun emit(value: Any) {
        when (flowType) {
            0 -> {
                val it = value as Boolean
                fragment.binding.loadingButton.setLbIsEnable(it)
            }

            1 -> {
                val it = value as InformationDialogEntity
                val action = fragment.binding.includedLayout.infoIcon

                // A null or empty title hides the icon with INVISIBLE, which keeps its layout
                // space and leaves any earlier click listener attached.
                if (it.title?.isNotEmpty() == true) {
                    action.visibility = View.VISIBLE
                    action.setOnClickListener(ActionClickListener(17, fragment, it))
                } else {
                    action.visibility = View.INVISIBLE
                }
            }

            else -> {
                val it = (value as Number).toLong()
                // A zero amount leaves the field untouched. For 15000, the text is set to its
                // formatted form and the cursor is placed at index 5, the digit count of the raw
                // value.
                if (it.toString() != "0" && it.toString().isNotEmpty()) {
                    fragment.binding.amountInput.setText((it.toString()).formatPersianNumber())
                    fragment.binding.amountInput.textInput.setSelection(it.toString().length)
                }
            }
        }
    }
}

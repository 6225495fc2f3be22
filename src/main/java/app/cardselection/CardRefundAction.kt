/*
 * Action for a refund confirmation sheet. In mode 0 it compares how long the sheet has been open
 * with the configured expiry and, only while still within it, shows loading and asks the view
 * model to refund the card. Any other mode returns the sheet.
 */
package app.cardselection

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSH
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CardRefundAction(private val sheet: CardRefundConfirmationBSH, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                sheet.viewModel.stateFlow.value = false
                val vm = sheet.viewModel;val t = sheet.startTime;val e =
                    SystemClock.uptimeMillis() - t
                vm.configUseCase.expireTimeMs
                val exp = vm.configUseCase.expireTimeMs
                val trim = sheet.targetCardNumber
                if (e >= exp) {
                    val vm1 = vm
                    val carRefList = Ref.ObjectRef<Any>()

                    vm1.viewModelScope.launch {
                        val initDefValue = carRefList
                    }
                } else {
                   sheet.binding!!.button.setLoading(true);val carRef =
                        sheet.cardRef
                    vm.refundCard(carRef, trim, sheet.cardNumber)
                }
                return Unit
            }
            else -> return sheet
        }
    }
}

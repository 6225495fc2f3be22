/*
 * Holds one response state and, each time emit is called, pushes it into the bill edit view
 * model's mutableEvents.
 */
package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSHVM

class GeneralBillEditEmitter(
    private val viewModel: GeneralBillEditBSHVM,
    private val state: ResponseState<*>
) {
    suspend fun emit() {
        viewModel.mutableEvents.emit(state)
    }
}

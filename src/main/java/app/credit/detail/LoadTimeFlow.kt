/*
 * Relays each time state from the use case into alertFlow, and cancels a still-suspended emit when
 * a newer state arrives.
 */
package app.credit.detail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun LoadTimeFlow(model: CreditManagementViewModel) {
    model.timeUseCase.getTime().collectLatest { state ->
        model.alertFlow.emit(state)
    }
}

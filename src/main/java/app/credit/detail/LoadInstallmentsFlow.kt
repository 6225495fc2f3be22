/*
 * Collects the use case's installments flow into a StateCollector for this view model, using kind
 * 27.
 */
package app.credit.detail

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementViewModel

suspend fun LoadInstallmentsFlow(model: CreditManagementViewModel) {
    model.creditManagementUseCase.getInstallments().collect(StateCollector(model, 27))
}

/*
 * Forwards each card-action response state unchanged into the view model's cardActions flow.
 */
package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

suspend fun emitCardResponse(self: EwanoCardManagementVM, responseState: ResponseState<*>) {
    self.cardActions.emit(responseState)
}

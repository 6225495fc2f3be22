/*
 * Publishes each response state, unchanged, on the view model's limitEvents flow for its
 * collectors.
 */
package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import java.util.Objects

suspend fun emitCardState(self: EwanoCardManagementVM, responseState: ResponseState<*>) {
    self.limitEvents.emit(responseState)
    Objects.toString(responseState)
}

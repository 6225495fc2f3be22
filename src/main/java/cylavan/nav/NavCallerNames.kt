package cylavan.nav

import app.creditTransfer.CreditTransferArgs
import com.telnorio.ewano.core.domain.general.GeneralUseCase

/* Members of other screens under the names FragmentActionFunction reads. */
/** The user's phone number. */
val GeneralUseCase.phoneNumber get() = getPhoneNumber()
/** The balance the credit is transferred from. */
val CreditTransferArgs.source get() = balanceId

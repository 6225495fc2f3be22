package app.cardselection

import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet

/** Whether the payment sheet may be swiped away: its cancelable flag (it is no BaseBottomSheet). */
val PaymentConfirmBottomSheet.isDismissable get() = isCancelable

/** The PLP screen's adapter, read as the lazy it was built by. */
internal val DelegateAdapter.value get() = this

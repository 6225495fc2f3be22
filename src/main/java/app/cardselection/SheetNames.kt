package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet

/** Whether the payment sheet may be swiped away: its cancelable flag (it is no BaseBottomSheet). */
val PaymentConfirmBottomSheet.isDismissable get() = isCancelable

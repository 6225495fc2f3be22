package app.qrscanner

import app.ui.dialog.DialogHelper
import android.content.Context
import com.telnorio.ewano.databinding.BottomSheetWalletTransferBinding
import com.telnorio.ewano.databinding.ItemTextInputBinding
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferBSH
import java.lang.ref.WeakReference

// Views and callbacks read by ClickDispatcher under the names its branches use.
val BottomSheetWalletTransferBinding.mobileInput get() = mobileNumberInput
val ItemTextInputBinding.editText get() = textInputEt
/** The sheet's picked-number callback (the screen's replaceNewPhoneNumber). */
val WalletTransferBSH.onHistorySelected get() = transferHandler

/** The alert dialog whose answer (true for ok) goes to [action]. */
fun DialogHelper.showAlertDialog(context: WeakReference<Context>, title: String, message: String, action: (Any?) -> Any?) =
    showAlertDialog(context, title, message, callback = { action(it) })

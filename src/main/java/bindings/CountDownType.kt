package bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * The views of the wallet transfer confirmation sheet (bottom_sheet_wallet_transfer_confirmation),
 * as the sheet's own binder finds them: the amount in digits and words, cancel and confirm, the
 * recipient's phone number and national code.
 */
class CountDownType(
    private val rootLayout: LinearLayout,
    val amountWordsText: TextView,
    val amountText: TextView,
    val cancelButton: MaterialButton,
    val confirmButton: MaterialButton,
    val phoneNumberText: TextView,
    val nationalCodeText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}

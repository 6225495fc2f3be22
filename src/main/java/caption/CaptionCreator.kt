package caption

import android.content.Context
import app.cardselection.AboveMinAmount
import app.cardselection.AmountCaption
import app.cardselection.LessThanMinAmount
import app.cardselection.LessThanZero
import com.telnorio.ewano.core.util.moneyFormat

/**
 * Builds the payment sheet's charge caption for an amount: nothing to charge, below the payment
 * method's minimum (the minimum is charged, with a note saying so) or at/above it.
 */
abstract class CaptionCreator(private val context: Context, private val amountText: Int, private val minText: Int) {
    fun create(amount: Long, minAmount: Long): AmountCaption {
        if (amount <= 0L) return LessThanZero("")
        if (amount < minAmount) {
            return LessThanMinAmount(text(minText, minAmount), text(amountText, minAmount))
        }
        return AboveMinAmount(text(amountText, amount))
    }

    private fun text(id: Int, amount: Long) = context.getString(id).replace("xxx", amount.toString().moneyFormat)
}

/** Captions of a wallet charge by bank gateway (IPG or MPG). */
class WalletCaptionCreator(context: Context) :
    CaptionCreator(context, com.telnorio.ewano.R.string.caption_wallet_charge, com.telnorio.ewano.R.string.caption_wallet_min_charge)

/** Captions of a direct-debit charge (commission included in the amount). */
class DirectDebitCaptionCreator(context: Context) :
    CaptionCreator(context, com.telnorio.ewano.R.string.caption_direct_debit_charge, com.telnorio.ewano.R.string.caption_direct_debit_min_charge)

/*
 * Navigation directions for the card-transfer PDP destination, carrying one CardTransferModel in a
 * bundle under the key cardTransferModel.
 */
package app.cardtransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.other.CardTransferModel
import java.io.Serializable

data class ToCardTransferPDPAction(val cardTransferModel: CardTransferModel) : NavDirections {
    override val actionId: Int get() = R.id.toCardTransferPDP

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CardTransferModel::class.java)) {
                result.putParcelable("cardTransferModel", cardTransferModel as Parcelable)
                return result
            }
            // If the model is neither Parcelable nor Serializable it cannot go into a Bundle, so
            // reading arguments throws UnsupportedOperationException.
            if (!Serializable::class.java.isAssignableFrom(CardTransferModel::class.java)) {
                throw UnsupportedOperationException(
                    CardTransferModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("cardTransferModel", cardTransferModel as Serializable)
            return result
        }

    override fun toString(): String = "ActionToCardTransferPDPFragment(cardTransferModel=$cardTransferModel)"
}

/*
 * Holds the single required card transfer model argument and rebuilds it from a navigation bundle.
 * fromBundle fails fast instead of returning a partial object. A missing key or a null value gives
 * IllegalArgumentException, and a model type that is neither Parcelable nor Serializable gives
 * UnsupportedOperationException.
 */
package app.cardtransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.other.CardTransferModel
import java.io.Serializable

data class CardTransferPDPFragmentArgs(
    val cardTransferModel: CardTransferModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardTransferPDPFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so the model
            // class can be found when its stored value is unmarshalled.
            bundle.classLoader = CardTransferPDPFragmentArgs::class.java.classLoader
            val __cardTransferModel: CardTransferModel?
            if (bundle.containsKey("cardTransferModel")) {
                if (Parcelable::class.java.isAssignableFrom(CardTransferModel::class.java) || Serializable::class.java.isAssignableFrom(
                        CardTransferModel::class.java
                    )
                ) {
                    __cardTransferModel = bundle.get("cardTransferModel") as CardTransferModel?
                } else {
                    throw UnsupportedOperationException(
                        CardTransferModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__cardTransferModel == null) {
                    throw IllegalArgumentException("Argument \"cardTransferModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardTransferModel\" is missing and does not have an android:defaultValue")
            }
            return CardTransferPDPFragmentArgs(__cardTransferModel)
        }
    }
}

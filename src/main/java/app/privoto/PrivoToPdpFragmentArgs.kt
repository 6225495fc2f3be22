/*
 * Carries the navigation argument giftCardDetails, a non-null array of GiftCardDetailsEntity, and
 * rebuilds it from a Bundle. Equality and the hash code go by array content, so two instances
 * holding equal elements in the same order are equal even when they hold different array objects.
 */
package app.privoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.account.GiftCardDetailsEntity

public class PrivoToPdpFragmentArgs(
    public val giftCardDetails: Array<GiftCardDetailsEntity>,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivoToPdpFragmentArgs) return false

        if (!this.giftCardDetails.contentEquals(other.giftCardDetails)) return false

        return true
    }

    override fun hashCode(): Int = giftCardDetails.contentHashCode()

    override fun toString(): String = "PrivoToPDPFragmentArgs(giftCardDetails=${giftCardDetails.contentToString()})"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PrivoToPdpFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own entity classes.
            bundle.setClassLoader(PrivoToPdpFragmentArgs::class.java.classLoader)
            val parcelables: Array<Parcelable?>?
            if (bundle.containsKey("giftCardDetails")) {
                parcelables = bundle.getParcelableArray("giftCardDetails")
                val giftCardDetails: Array<GiftCardDetailsEntity>?
                if (parcelables != null) {
                    // Each element is cast to GiftCardDetailsEntity, and a null element or one of
                    // another Parcelable type makes the cast throw.
                    giftCardDetails = parcelables.map { it as GiftCardDetailsEntity }.toTypedArray()
                } else {
                    giftCardDetails = null
                }

                // A key stored with a null value and a key that is absent both throw
                // IllegalArgumentException, each with its own message.
                if (giftCardDetails == null) {
                    throw IllegalArgumentException("Argument \"giftCardDetails\" is marked as non-null but was passed a null value.")
                } else {
                    return PrivoToPdpFragmentArgs(giftCardDetails)
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftCardDetails\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

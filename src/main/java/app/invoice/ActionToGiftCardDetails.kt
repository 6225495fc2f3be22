/*
 * Describes a navigation action that carries an array of gift card details to its destination. The
 * arguments getter builds a new Bundle on each read and stores the array under the key
 * "giftCardDetails" as a Parcelable array. equals, hashCode and toString all go by the array's
 * elements, so two actions with equal contents are treated as the same.
 */
package app.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.GiftCardDetailsEntity

class ActionToGiftCardDetails(
    public val giftCardDetails: Array<GiftCardDetailsEntity>,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_giftCardDetails

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The receiving screen must read this same key to get the array back.
            result.putParcelableArray("giftCardDetails", this.giftCardDetails as Array<Parcelable>)
            return result
        }

    public override fun hashCode(): Int {
        // Hashes by content, as equals compares.
        return this.giftCardDetails.contentHashCode()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionToGiftCardDetails

        // Arrays are compared by content, matching hashCode.
        if (!giftCardDetails.contentEquals(other.giftCardDetails)) return false

        return true
    }

    public override fun toString(): String =
        "ActionToGiftCardDetails(giftCardDetails=" + giftCardDetails.contentToString() + ")"
}

/*
 * Wraps one shop order as navigation directions: the action id picks the destination, and the
 * arguments getter puts the order in a Bundle under the key "orderItem" for the receiving screen.
 */
package shop.order.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import java.io.Serializable

data class ActionToStoreOrderDetails(
    val orderItem: ResultShopOrderEntity
) : NavDirections {
    override val actionId: Int = R.id.action_to_confirmDraft

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not on the runtime object, so Parcelable
            // wins when both apply; each read builds a new Bundle.
            if (Parcelable::class.java.isAssignableFrom(ResultShopOrderEntity::class.java)) {
                result.putParcelable("orderItem", this.orderItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResultShopOrderEntity::class.java)) {
                result.putSerializable("orderItem", this.orderItem as Serializable)
            } else {
                throw UnsupportedOperationException(ResultShopOrderEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}

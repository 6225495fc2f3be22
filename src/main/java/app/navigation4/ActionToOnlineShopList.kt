/*
 * Navigation action to the online shop list screen, passing an optional title and an online shop
 * entity in a Bundle rebuilt on each read of arguments.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import java.io.Serializable

data class ActionToOnlineShopList(
    val title: String? = null,
    val onlineShopModel: OnlineShopEntity?
) : NavDirections {
    override val actionId: Int = R.id.action_to_onlineShopListFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The storage form follows the entity's declared class; null is stored as null, and a
            // class neither Parcelable nor Serializable adds no key.
            if (Parcelable::class.java.isAssignableFrom(OnlineShopEntity::class.java)) {
                result.putParcelable("onlineShopModel", this.onlineShopModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OnlineShopEntity::class.java)) {
                result.putSerializable("onlineShopModel", this.onlineShopModel as Serializable?)
            }
            result.putString("title", this.title)
            return result
        }
}

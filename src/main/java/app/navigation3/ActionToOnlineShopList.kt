/*
 * Describes the navigation action to the online shop list screen. It carries an optional title and
 * online shop entity and packs them into a Bundle for the navigation library.
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import java.io.Serializable

data class ActionToOnlineShopList(
    val title: String?,
    val onlineShopModel: OnlineShopEntity?
) : NavDirections {
    override val actionId = R.id.actionToOnlineShopList

    override val arguments: Bundle
        get() {
            // A new Bundle is made on each read. The shop entity is stored as Parcelable first,
            // else as Serializable, and is omitted if its class is neither. A null entity becomes
            // a null entry.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(OnlineShopEntity::class.java)) {
                result.putParcelable("onlineShopModel", this.onlineShopModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OnlineShopEntity::class.java)) {
                result.putSerializable("onlineShopModel", this.onlineShopModel as Serializable?)
            }
            result.putString("title", this.title)
            return result
        }
}

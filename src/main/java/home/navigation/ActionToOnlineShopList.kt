/*
 * Builds the navigation request for the online-shop list destination, carrying a title and an
 * optional shop entity in a freshly built Bundle. Two directions with the same title and equal
 * entities are equal and share one hash.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import java.io.Serializable

public class ActionToOnlineShopList(
  public val title: String?,
  public val onlineShopModel: OnlineShopEntity?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_online_shop_list

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first, so it wins if the entity implements both interfaces. The order
      // of the two puts has no effect, because Bundle entries are read back by key.
      if (Parcelable::class.java.isAssignableFrom(OnlineShopEntity::class.java)) {
        result.putParcelable("onlineShopModel", this.onlineShopModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OnlineShopEntity::class.java)) {
        result.putSerializable("onlineShopModel", this.onlineShopModel as Serializable?)
      }
      result.putString("title", this.title)
      return result
    }

    public override fun toString(): String = "ActionToOnlineShopList(title=$title, onlineShopModel=$onlineShopModel)"

    public override fun hashCode(): Int {
        // If both fields are null, the hash is 0 * 31 + 0 = 0. With title "a" and no entity, it is
        // 97 * 31 = 3007.
        var result = title?.hashCode() ?: 0
        result = result * 31 +
                (onlineShopModel?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToOnlineShopList) return false
        if (this.title != other.title) return false
        if (this.onlineShopModel != other.onlineShopModel) return false
        return true
    }
}

/*
 * Navigation direction to action_to_onlineShopList that carries a title and an optional online
 * shop model. The arguments getter packs the model first, as Parcelable or Serializable depending
 * on what OnlineShopEntity implements, and then the title. equals, hashCode and toString cover
 * both fields.
 */
package app.navigation.actions

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopEntity
import java.io.Serializable

public class ActionToOnlineShopList(
  public val title: String?,
  public val onlineShopModel: OnlineShopEntity?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_onlineShopList

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToOnlineShopList) return false
    if (this.title != other.title) return false
    if (this.onlineShopModel != other.onlineShopModel) return false
    return true
  }

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // If OnlineShopEntity implements neither interface, onlineShopModel is not written and the
      // destination receives only the title.
      if (Parcelable::class.java.isAssignableFrom(OnlineShopEntity::class.java)) {
        result.putParcelable("onlineShopModel", this.onlineShopModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OnlineShopEntity::class.java)) {
        result.putSerializable("onlineShopModel", this.onlineShopModel as Serializable?)
      }
      result.putString("title", this.title)
      return result
    }

  public override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    // Example: a title hash of 5 and a model hash of 2 give 31 * 5 + 2 = 157; a null field
    // contributes 0.
    result = 31 * result + (onlineShopModel?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    var result = "ActionToOnlineShopList("
    result += "title=$title"
    result += ", "
    result += "onlineShopModel=$onlineShopModel"
    result += ")"
    return result
  }
}

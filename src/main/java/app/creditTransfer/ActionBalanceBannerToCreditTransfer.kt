package app.creditTransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

public class ActionBalanceBannerToCreditTransfer(
    public val `value`: Long,
    public val balanceId: String?,
    public val title: String?
) : NavDirections {
    public override val actionId: Int = R.id.action_balanceBannerFragment_to_creditTransferFragment

    /**
     * A fresh Bundle is built on each read; null balanceId or title is stored as a null String
     * under its key, not left out.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("value", this.value)
            result.putString("balanceId", this.balanceId)
            result.putString("title", this.title)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionBalanceBannerToCreditTransfer) return false
        if (this.value != other.value) return false
        if (this.balanceId != other.balanceId) return false
        if (this.title != other.title) return false
        return true
    }

    /**
     * Standard 31-multiplier mix; a null field adds 0, so for a fixed value, both strings null
     * gives value.hashCode() * 961.
     */
    public override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (balanceId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    /**
     * The text names the action as ActionBalanceBannerFragmentToCreditTransferFragment, not the
     * class name.
     */
    public override fun toString(): String =
        "ActionBalanceBannerFragmentToCreditTransferFragment(value=$value, balanceId=$balanceId, title=$title)"
}

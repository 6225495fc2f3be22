/*
 * Describes navigation to violation details where only paymentModel varies. On every call the
 * arguments getter sets isFromLatest to false and plateItem, usedBalances and violationsList to
 * null, so callers cannot set them through this type. Data-class equality covers paymentModel
 * alone, matching the hashCode below. For a null paymentModel that hash is 38347 * 29791 =
 * 1142395477.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Arrays

/**
 * Action برای navigation به ViolationDetailsFragment
 */
data class ViolationDetailsAction(
    val paymentModel: IpgCallBackModel?
) : NavDirections {

    override val actionId: Int = com.telnorio.ewano.R.id.action_to_ViolationDetailsFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() = Bundle().apply {
            val isFromLatest = false
            putBoolean("isFromLatest", isFromLatest)
            when {
                Parcelable::class.java.isAssignableFrom(
                    IpgCallBackModel::class.java
                ) -> putParcelable("paymentModel", paymentModel as Parcelable?)
                Serializable::class.java.isAssignableFrom(
                    IpgCallBackModel::class.java
                ) -> putSerializable("paymentModel", paymentModel as Serializable?)
            }

            when {
                // The same interface test picks the put method for plateItem, even though the
                // value is always null. If PlateItem implements neither interface, no plateItem
                // key is written.
                Parcelable::class.java.isAssignableFrom(
                    PlateItem::class.java
                ) -> putParcelable("plateItem", null as Parcelable?)
                Serializable::class.java.isAssignableFrom(
                    PlateItem::class.java
                ) -> putSerializable("plateItem", null as Serializable?)
            }

            putStringArray("usedBalances", null)
            putParcelableArray("violationsList", null)
        }

    // ضرایب ثابت، سهم آرگومان‌های ثابت (false و null) در هش هستند
    override fun hashCode(): Int = (38347 + (paymentModel?.hashCode() ?: 0)) * 29791

    /**
     * Arrays.toString on a null array returns the text null, so usedBalances and violationsList
     * always print as null here.
     */
    override fun toString(): String =
        "ActionToViolationDetailsFragment(isFromLatest=false, paymentModel=" + paymentModel +
            ", plateItem=null, usedBalances=" + Arrays.toString(null as Array<Any?>?) +
            ", violationsList=" + Arrays.toString(null as Array<Any?>?) + ")"
}

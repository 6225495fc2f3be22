/*
 * Holds the five navigation arguments of the management screen and rebuilds them from a Bundle.
 * fromBundle reads each key on its own: a missing boolean becomes false and a missing object
 * becomes null, so a caller may pass any subset. The two object arguments are read only if their
 * declared class implements Parcelable or Serializable, and otherwise reading them throws.
 * ManageVellaRelClickHandler uses the three flags and directDebitModel to choose where to navigate
 * and which contract id to use.
 */
package app.directdebit.contract

import android.os.Bundle
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import androidx.compose.runtime.BundleHelper
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of `ManageVellaRelFragment`.
 */
class ManageVellaRelFragmentArgs(
    val isFromDLink: Boolean,
    val vellarelCallbackModel: VellaRelCallbackModel?,
    val isFromPayment: Boolean,
    val directDebitModel: DirectDebitAttrEntity?,
    val isFromActivation: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageVellaRelFragmentArgs {
            // Presence of isFromDLink is checked through BundleHelper.containsBundleKey, while the
            // other keys use containsKey. When it reports the key absent, the flag is false.
            val isFromDLink = if (BundleHelper.containsBundleKey(bundle, "bundle", ManageVellaRelFragmentArgs::class.java, "isFromDLink")) bundle.getBoolean("isFromDLink") else false
            val vellarelCallbackModel: VellaRelCallbackModel? = when {
                bundle.containsKey("vellarelCallbackModel") -> {
                    // The interface check is made on the declared class, not on the stored value.
                    // A present key holding a value of another type fails the cast with
                    // ClassCastException.
                    if (Parcelable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java)) {
                        // Casting to a nullable type lets a key stored with a null value come
                        // through as null, the same as an absent key.
                        bundle.get("vellarelCallbackModel") as VellaRelCallbackModel?
                    } else {
                        throw UnsupportedOperationException(VellaRelCallbackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                else -> null
            }
            // getBoolean is reached only when the key exists, so an absent key keeps the false
            // default.
            val isFromPayment = if (bundle.containsKey("isFromPayment")) bundle.getBoolean("isFromPayment") else false
            val directDebitModel: DirectDebitAttrEntity? = when {
                bundle.containsKey("directDebitModel") -> {
                    if (Parcelable::class.java.isAssignableFrom(DirectDebitAttrEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(DirectDebitAttrEntity::class.java)) {
                        bundle.get("directDebitModel") as DirectDebitAttrEntity?
                    } else {
                        throw UnsupportedOperationException(DirectDebitAttrEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                else -> null
            }
            // In the click handler, this flag decides whether case 7 uses selectedId or the id of
            // directDebitModel.
            val isFromActivation = if (bundle.containsKey("isFromActivation")) bundle.getBoolean("isFromActivation") else false
            return ManageVellaRelFragmentArgs(
                isFromDLink = isFromDLink,
                vellarelCallbackModel = vellarelCallbackModel,
                isFromPayment = isFromPayment,
                directDebitModel = directDebitModel,
                isFromActivation = isFromActivation
            )
        }
    }

    /**
     * All five fields are compared, and the two model fields rely on their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageVellaRelFragmentArgs) return false
        if (this.isFromDLink != other.isFromDLink) return false
        if (this.vellarelCallbackModel != other.vellarelCallbackModel) return false
        if (this.isFromPayment != other.isFromPayment) return false
        if (this.directDebitModel != other.directDebitModel) return false
        if (this.isFromActivation != other.isFromActivation) return false
        return true
    }

    /**
     * Worked example with every flag false and both models null: start at 1237, then
     * 31*1237+0=38347, then 31*38347+1237=1189994, then 31*1189994+0=36889814, then
     * 31*36889814+1237=1143585471.
     */
    override fun hashCode(): Int {
        var result = if (isFromDLink) 1231 else 1237
        result = 31 * result + (vellarelCallbackModel?.hashCode() ?: 0)
        result = 31 * result + if (isFromPayment) 1231 else 1237
        result = 31 * result + (directDebitModel?.hashCode() ?: 0)
        result = 31 * result + if (isFromActivation) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "ManageVellaRelFragmentArgs(isFromDLink=$isFromDLink, vellarelCallbackModel=$vellarelCallbackModel, isFromPayment=$isFromPayment, directDebitModel=$directDebitModel, isFromActivation=$isFromActivation)"
    }
}

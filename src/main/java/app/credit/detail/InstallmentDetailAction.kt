/*
 * Navigation direction that carries one InstallmentBillEntity to the installment detail
 * destination. It packs the entity into the Bundle under the key "model".
 */
package app.credit.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import java.io.Serializable

/**
 * Direction with arguments for ActionToInstallmentDetail
 */
data class InstallmentDetailAction(
    val model: InstallmentBillEntity
) : NavDirections {

    override val actionId: Int get() = app.R.id.action_to_installmentDetail

    /**
     * A new Bundle is built on each read, and the entity's runtime type decides how it is stored.
     * A Parcelable entity goes through putParcelable, a Serializable one through putSerializable,
     * and any other type throws UnsupportedOperationException.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // Parcelable is tested first, so a type that implements both interfaces is stored as
            // Parcelable.
            Parcelable::class.java.isAssignableFrom(InstallmentBillEntity::class.java) -> {
                putParcelable("model", model as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(InstallmentBillEntity::class.java) -> {
                putSerializable("model", model as Serializable)
            }

            else -> throw UnsupportedOperationException(
                "${InstallmentBillEntity::class.java.name} must implement Parcelable or " + "Serializable or must be an Enum."
            )
        }
    }

    override fun toString(): String = "ActionToInstallmentDetail(model=$model)"
}

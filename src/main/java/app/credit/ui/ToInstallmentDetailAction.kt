/*
 * Describes the navigation step to installment detail, carrying one installment bill under the key
 * model. The way the bill is stored is chosen by checking, at run time, which interface its class
 * implements.
 */
package app.credit.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import java.io.Serializable

class ToInstallmentDetailAction(val model: InstallmentBillEntity) : NavDirections {
    override val actionId: Int get() = R.id.action_toInstallmentDetail

    override val arguments: Bundle get() {
        val result = Bundle()
        when {
            // Parcelable is tested first, so a class that implements both interfaces is stored as
            // a Parcelable.
            Parcelable::class.java.isAssignableFrom(InstallmentBillEntity::class.java) ->
                result.putParcelable("model", model as Parcelable?)

            Serializable::class.java.isAssignableFrom(InstallmentBillEntity::class.java) ->
                result.putSerializable("model", model as Serializable?)

            else -> throw UnsupportedOperationException(
                InstallmentBillEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    /**
     * Equality and hash both depend only on the model, so two actions for equal bills are
     * interchangeable.
     */
    override fun hashCode(): Int = model.hashCode()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ToInstallmentDetailAction -> false
            model != other.model -> false
            else -> true
        }
    }

    override fun toString(): String =
        "ActionToInstallmentDetailFragment(model=$model)"
}

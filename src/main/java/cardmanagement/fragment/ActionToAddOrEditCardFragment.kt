/*
 * Carries the arguments for one navigation action to the add-or-edit card screen and packs its six
 * values into a Bundle when arguments is read. Each object argument is stored as Parcelable if its
 * class implements Parcelable, and otherwise as Serializable. equals and hashCode cover all six
 * properties, so two instances with the same arguments are equal.
 */
package cardmanagement.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import java.io.Serializable

class ActionToAddOrEditCardFragment(
    val destinationCardsList: DestinationBankCardEntityList,
    val bankCardEntity: BankCardEntity?,
    val destinationEntity: DestinationCardEntity?,
    val entityTag: String,
    val functionalityTag: String,
    val fragmentTabPosition: String
) :
    NavDirections {
    override val actionId: Int get() = R.id.actionCardManagementContainerToAddOrEditCardFragment

    /**
     * Builds a new Bundle on each read. Its keys must match the keys the destination reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // These checks depend only on fixed types, so the same branch runs on every read. A null
        // card is still stored under its key. If the class implements neither interface, the key
        // is left out.
        if (Parcelable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
            result.putParcelable("bank_card_entity", this.bankCardEntity as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
            result.putSerializable("bank_card_entity", this.bankCardEntity as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DestinationCardEntity::class.java)) {
            result.putParcelable("destination_entity", this.destinationEntity as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(DestinationCardEntity::class.java)) {
            result.putSerializable("destination_entity", this.destinationEntity as Serializable?)
        }
        result.putString("entity_tag", this.entityTag)
        result.putString("functionality_tag", this.functionalityTag)
        result.putString("fragment_tab_position", this.fragmentTabPosition)
        // The list is non-null and required, so a class that implements neither interface throws
        // UnsupportedOperationException instead of leaving the key out.
        if (Parcelable::class.java.isAssignableFrom(DestinationBankCardEntityList::class.java)) {
            result.putParcelable(
                "destination_cards_list", this.destinationCardsList as Parcelable
            )
        } else if (java.io.Serializable::class.java.isAssignableFrom(DestinationBankCardEntityList::class.java)) {
            result.putSerializable(
                "destination_cards_list", this.destinationCardsList as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                DestinationBankCardEntityList::class.java.name + " must implement Parcelable or Serializable or " + "must be an Enum."
            )
        }
        return result
    }

    /**
     * != calls equals on each entity and on the list, so those classes' own equals decides the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToAddOrEditCardFragment) return false

        if (destinationCardsList != other.destinationCardsList) return false
        if (bankCardEntity != other.bankCardEntity) return false
        if (destinationEntity != other.destinationEntity) return false
        if (entityTag != other.entityTag) return false
        if (functionalityTag != other.functionalityTag) return false
        if (fragmentTabPosition != other.fragmentTabPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = destinationCardsList.hashCode()
        // A null entity adds 0, which fits equals treating two nulls as equal. For a running value
        // h, a null bankCardEntity gives 31 * h + 0.
        result = 31 * result + (bankCardEntity?.hashCode() ?: 0)
        result = 31 * result + (destinationEntity?.hashCode() ?: 0)
        result = 31 * result + entityTag.hashCode()
        result = 31 * result + functionalityTag.hashCode()
        result = 31 * result + fragmentTabPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCardManagementContainerToAddOrEditCardFragment(destinationCardsList=$destinationCardsList, bankCardEntity=$bankCardEntity, destinationEntity=$destinationEntity, entityTag=$entityTag, functionalityTag=$functionalityTag, fragmentTabPosition=$fragmentTabPosition)"
    }
}

/*
 * Rebuilds the add/update fragment's navigation arguments from a Bundle through the static
 * fromBundle. Five keys are optional: an absent object key becomes null and an absent string key
 * becomes an empty string, matching the constructor defaults. A string key that is present but
 * holds null is rejected. destination_cards_list is the only required key, and it must be present
 * and non-null. Each value is read into a local, then all are passed to the constructor at the
 * end.
 */
package cardmanagement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import java.io.Serializable

/*
 * Arguments class built for navigation params of CardManagementAddUpdateFragment.
 */
data class CardManagementAddUpdateFragmentArgs(
    val destinationCardsList: DestinationBankCardEntityList,
    val bankCardEntity: BankCardEntity? = null,
    val destinationEntity: DestinationCardEntity? = null,
    val entityTag: String = "",
    val functionalityTag: String = "",
    val fragmentTabPosition: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardManagementAddUpdateFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the app's own
            // entity classes. Without it, reading the custom Parcelable values may fail to find
            // those classes.
            bundle.classLoader = CardManagementAddUpdateFragmentArgs::class.java.classLoader
            val __bankCardEntity: BankCardEntity?
            if (bundle.containsKey("bank_card_entity")) {
                // The check tests the declared class, not the stored value, so it gives the same
                // result on every call. The throw happens only if BankCardEntity implements
                // neither interface.
                if (Parcelable::class.java.isAssignableFrom(BankCardEntity::class.java) || Serializable::class.java.isAssignableFrom(
                        BankCardEntity::class.java
                    )
                ) {
                    // The cast is to a nullable type, so a key that is present but mapped to null
                    // yields null. A stored value of some other type fails the cast with a
                    // ClassCastException.
                    __bankCardEntity = bundle.get("bank_card_entity") as BankCardEntity?
                } else {
                    throw UnsupportedOperationException(BankCardEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, the same as the constructor default.
                __bankCardEntity = null
            }
            val __destinationEntity: DestinationCardEntity?
            if (bundle.containsKey("destination_entity")) {
                if (Parcelable::class.java.isAssignableFrom(DestinationCardEntity::class.java) || Serializable::class.java.isAssignableFrom(
                        DestinationCardEntity::class.java
                    )
                ) {
                    // As with bank_card_entity, an explicit null under this key passes through as
                    // null.
                    __destinationEntity = bundle.get("destination_entity") as DestinationCardEntity?
                } else {
                    throw UnsupportedOperationException(DestinationCardEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __destinationEntity = null
            }
            val __entityTag: String
            // A present key is not the same as a usable value here. For example, entity_tag absent
            // gives "", but entity_tag mapped to null throws IllegalArgumentException.
            if (bundle.containsKey("entity_tag")) {
                __entityTag = bundle.getString("entity_tag")
                    ?: throw IllegalArgumentException("Argument \"entity_tag\" is marked as non-null but was passed a null value.")
            } else {
                __entityTag = ""
            }
            val __functionalityTag: String
            // Same rule as entity_tag: an absent key gives "", and a present null is rejected.
            if (bundle.containsKey("functionality_tag")) {
                __functionalityTag = bundle.getString("functionality_tag")
                    ?: throw IllegalArgumentException("Argument \"functionality_tag\" is marked as non-null but was passed a null value.")
            } else {
                __functionalityTag = ""
            }
            val __fragmentTabPosition: String
            // Same rule again: the tab position is kept as a String, and no numeric parsing
            // happens here.
            if (bundle.containsKey("fragment_tab_position")) {
                __fragmentTabPosition = bundle.getString("fragment_tab_position")
                    ?: throw IllegalArgumentException("Argument \"fragment_tab_position\" is marked as non-null but was passed a null value.")
            } else {
                __fragmentTabPosition = ""
            }
            val __destinationCardsList: DestinationBankCardEntityList
            // This required argument is read last, so problems with the optional keys are reported
            // before a missing list is.
            if (bundle.containsKey("destination_cards_list")) {
                if (Parcelable::class.java.isAssignableFrom(DestinationBankCardEntityList::class.java) || Serializable::class.java.isAssignableFrom(
                        DestinationBankCardEntityList::class.java
                    )
                ) {
                    // Unlike the optional entities, a null under this key is an error, because the
                    // field is non-null.
                    __destinationCardsList =
                        bundle.get("destination_cards_list") as DestinationBankCardEntityList?
                            ?: throw IllegalArgumentException("Argument \"destination_cards_list\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DestinationBankCardEntityList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default for the list, so a bundle without the key cannot produce
                // args.
                throw IllegalArgumentException("Required argument \"destination_cards_list\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional and follow the constructor's order: the required list
            // first, then the optional values in declared order.
            return CardManagementAddUpdateFragmentArgs(
                __destinationCardsList,
                __bankCardEntity,
                __destinationEntity,
                __entityTag,
                __functionalityTag,
                __fragmentTabPosition
            )
        }
    }
}

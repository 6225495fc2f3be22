/*
 * Reads the invoice screen's navigation arguments from a Bundle and holds them as a value object.
 * fromBundle checks each key in turn. Both flags default to false, and transactionEntity falls
 * back to null. invoiceType, invoiceTypeName and transActionId are required, and a missing one
 * throws IllegalArgumentException. backOnClose is not a constructor parameter: it is set after
 * construction and is left out of equals, hashCode and toString.
 */
package app.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

/**
 * Navigation arguments for the invoice screen; equality and hashing are value-based.
 */
class InvoiceFragmentArgs(
    public val invoiceType: String,
    public val invoiceTypeName: String,
    public val transActionId: Array<String>?,
    public val isNeedUpdateProfile: Boolean,
    public val isFromTransactionList: Boolean,
    public val transactionEntity: WalletTransactionDetailsEntity?,
) : NavArgs {
    /** Optional: closing the invoice only goes back, without clearing the back stack (false when absent). */
    var backOnClose: Boolean = false

/**
 * Keys are checked in a fixed order, so the first failing required key decides the message. For
 * example, if both invoiceType and transActionId are missing, the exception names invoiceType.
 */
companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): InvoiceFragmentArgs {
            // The class loader must be set before any read, so that a custom Parcelable or
            // Serializable entity can be unmarshalled with the app's classes.
            bundle.setClassLoader(InvoiceFragmentArgs::class.java.classLoader)
            var _isNeedUpdateProfile : Boolean
            // A missing flag becomes false, and a present one is read as stored.
            if (bundle.containsKey("isNeedUpdateProfile")) {
                _isNeedUpdateProfile = bundle.getBoolean("isNeedUpdateProfile")
            } else {
                _isNeedUpdateProfile = false
            }
            var _isFromTransactionList : Boolean
            if (bundle.containsKey("isFromTransactionList")) {
                _isFromTransactionList = bundle.getBoolean("isFromTransactionList")
            } else {
                _isFromTransactionList = false
            }
            val _invoiceType : String?
            if (bundle.containsKey("invoiceType")) {
                // A key that is present but holds null is rejected here, just as a missing key is
                // rejected below, because the property is non-null.
                _invoiceType = bundle.getString("invoiceType")
                if (_invoiceType == null) {
                    throw IllegalArgumentException("Argument \"invoiceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invoiceType\" is missing and does not have an android:defaultValue")
            }
            val _invoiceTypeName : String?
            if (bundle.containsKey("invoiceTypeName")) {
                _invoiceTypeName = bundle.getString("invoiceTypeName")
                if (_invoiceTypeName == null) {
                    throw IllegalArgumentException("Argument \"invoiceTypeName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invoiceTypeName\" is missing and does not have an android:defaultValue")
            }
            val _transactionEntity : WalletTransactionDetailsEntity?
            if (bundle.containsKey("transactionEntity")) {
                // This runtime check on the entity class runs only when the key exists. A class
                // that implements neither interface gets UnsupportedOperationException instead of
                // a failed read.
                if (!Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java) && !Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                    throw UnsupportedOperationException(WalletTransactionDetailsEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null passes through the nullable cast as null.
                _transactionEntity = bundle.get("transactionEntity") as WalletTransactionDetailsEntity?
            } else {
                _transactionEntity = null
            }
            val _transActionId : Array<String>?
            if (bundle.containsKey("transActionId")) {
                // Only the key is required here. Its value may still be null, because
                // getStringArray returns null for a stored null, and the property is nullable.
                _transActionId = bundle.getStringArray("transActionId")
            } else {
                throw IllegalArgumentException("Required argument \"transActionId\" is missing and does not have an android:defaultValue")
            }
            return InvoiceFragmentArgs(_invoiceType, _invoiceTypeName, _transActionId, _isNeedUpdateProfile, _isFromTransactionList, _transactionEntity)
                .apply { backOnClose = bundle.getBoolean("backOnClose", false) }
        }
    }

    override fun hashCode(): Int {
        // Folds each field into the hash with the multiplier 31, and null fields add 0. Since
        // backOnClose is left out, two instances that differ only in that flag hash the same.
        var _result : Int = invoiceType.hashCode()
        _result = 31 * _result + (invoiceTypeName.hashCode())
        // contentHashCode hashes by element, as equals compares.
        _result = 31 * _result + (transActionId?.contentHashCode() ?: 0)
        _result = 31 * _result + (isNeedUpdateProfile.hashCode())
        _result = 31 * _result + (isFromTransactionList.hashCode())
        _result = 31 * _result + (transactionEntity?.hashCode() ?: 0)
        return _result
    }

    /**
     * backOnClose is not compared, so instances that differ only in that flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InvoiceFragmentArgs

        if (invoiceType != other.invoiceType) return false
        if (invoiceTypeName != other.invoiceTypeName) return false
        // Arrays are compared by content, matching hashCode.
        if (!transActionId.contentEquals(other.transActionId)) return false
        if (isNeedUpdateProfile != other.isNeedUpdateProfile) return false
        if (isFromTransactionList != other.isFromTransactionList) return false
        // Relies on the entity's own equals, and two nulls count as equal.
        if (transactionEntity != other.transactionEntity) return false

        return true
    }

    override fun toString(): String =
        "InvoiceFragmentArgs(invoiceType=" + invoiceType + ", invoiceTypeName=" + invoiceTypeName +
            ", transActionId=" + transActionId.contentToString() + ", isNeedUpdateProfile=" + isNeedUpdateProfile +
            ", isFromTransactionList=" + isFromTransactionList + ", transactionEntity=" + transactionEntity + ")"
}

/*
 * Holds the list screen's two required string navigation arguments and rebuilds them from a
 * Bundle, with value equality over both fields. fromBundle checks giftCardCategoryName first, so
 * when both keys are absent only that one is reported. A key that is present but holds null gives
 * a different message from a key that is absent.
 */
package privoto

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

class PrivoToPlpArgs(val giftCardCategoryName: String, val giftProductId: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is PrivoToPlpArgs) {
            return false
        }
        val other2 = other as PrivoToPlpArgs?
        return if (giftCardCategoryName != other2!!.giftCardCategoryName) {
            false
        } else giftProductId == other2.giftProductId
    }

    override fun hashCode(): Int {
        // Example: a category hash of 3 and a product hash of 5 give 31*3+5 = 98; large values
        // wrap under Int overflow.
        return 31 * giftCardCategoryName.hashCode() + giftProductId.hashCode()
    }

    override fun toString(): String {
        return "PrivoToPLPFragmentArgs(giftCardCategoryName=$giftCardCategoryName, giftProductId=$giftProductId)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivoToPlpArgs {
            // The class loader is set before any read so that values in the bundle resolve through
            // this class's loader.
            bundle.setClassLoader(PrivoToPlpArgs::class.java.classLoader)
            if (bundle.containsKey("giftCardCategoryName")) {
                val giftCardCategoryName = bundle.getString("giftCardCategoryName")
                    ?: throw IllegalArgumentException("Argument \"giftCardCategoryName\" is marked as non-null but was passed a null value.")
                // The product id is checked only after the category name has been read
                // successfully.
                return if (bundle.containsKey("giftProductId")) {
                    val giftProductId = bundle.getString("giftProductId")
                        ?: throw IllegalArgumentException("Argument \"giftProductId\" is marked as non-null but was passed a null value.")
                    PrivoToPlpArgs(giftCardCategoryName, giftProductId)
                } else {
                    throw IllegalArgumentException("Required argument \"giftProductId\" is missing and does not have an android:defaultValue")
                }
            }
            throw IllegalArgumentException("Required argument \"giftCardCategoryName\" is missing and does not have an android:defaultValue")
        }
    }
}

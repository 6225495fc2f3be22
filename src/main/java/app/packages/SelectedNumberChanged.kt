/*
 * A packages event carrying the newly selected phone number. Two instances are equal, and hash
 * alike, exactly when their numbers match, so duplicate selections compare equal.
 */
package app.packages

class SelectedNumberChanged(
    val phoneNumber: String
) : PackagesEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedNumberChanged) return false

        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return phoneNumber.hashCode()
    }

    override fun toString(): String {
        return "SelectedNumberChanged(" +
                "phoneNumber=$phoneNumber" +
                ")"
    }
}

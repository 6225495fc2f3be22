/*
 * A packages event carrying the newly selected operator. Equality and hashing depend only on the
 * operator string, so two events for the same operator are interchangeable.
 */
package app.packages

class SelectedOperatorChanged(val operator: String): PackagesEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedOperatorChanged) return false

        if (operator != other.operator) return false

        return true
    }

    override fun hashCode(): Int {
        return operator.hashCode()
    }

    override fun toString(): String {
        return "SelectedOperatorChanged(" +
                "operator=$operator" +
                ")"
    }
}

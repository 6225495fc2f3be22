package validation

/** A postal code as the address forms accept it: ten digits. */
object PostalCodeValidator {
    fun isValid(code: String): Boolean = code.length == 10 && code.all { it in '0'..'9' }
}

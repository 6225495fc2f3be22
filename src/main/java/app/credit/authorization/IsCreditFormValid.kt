/*
 * The form is valid only if the box is checked, the date is non-empty and the national code is
 * valid.
 */
package app.credit.authorization

fun isCreditFormValid(isChecked: Boolean, date: String, isNationalCodeEditTextValid: Boolean) : Boolean {
    return (isChecked && date.isNotEmpty() && isNationalCodeEditTextValid)
}

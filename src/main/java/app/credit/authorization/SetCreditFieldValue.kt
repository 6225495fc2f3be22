/*
 * Writes the given text into the view model's inputState value.
 */
package app.credit.authorization

import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment

fun CreditAuthorizationFragment.setCreditFieldValue(value: String) {
    viewModel.inputState.value = value
}

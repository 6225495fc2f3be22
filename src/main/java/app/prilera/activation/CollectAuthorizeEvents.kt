/*
 * Collects the view model's combinedInput with an AppComponent built for case 1.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeFragment

suspend fun AuthorizeFragment.collectAuthorizeEvents() {
    viewModel.combinedInput.collect(AppComponent(this, 1))
}

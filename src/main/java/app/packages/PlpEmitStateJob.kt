/*
 * Publishes one response state to the view model's buyPackageState; PlpResponseCollector calls it
 * on the main dispatcher.
 */
package app.packages

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM

internal suspend fun PlpEmitStateJob(viewModel: PackagesPLPFragmentVM, it: ResponseState<*>) {
    viewModel.buyPackageState.emit(it)
}

/*
 * Buys a package through the view model's use case, wrapping the given list as the used balances.
 * It collects each resulting state with a kind-0 PlpResponseCollector and suspends until that flow
 * completes.
 */
package app.packages

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM

internal suspend fun PlpBuyPackageJob(
    viewModel: PackagesPLPFragmentVM,
    submitRequest: PackageSubmitRequest,
    mutableListOf: java.util.ArrayList<String>
) {
    viewModel.packagesUseCase.buyPackage(
        submitRequest,
        PaymentConfirmUsedBalances(
            mutableListOf
        )
    ).collect(
        PlpResponseCollector(
            viewModel,
            0
        )
    )
}

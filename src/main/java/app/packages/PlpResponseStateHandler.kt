package app.packages

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment

/**
 * Success and Error take the same path: both hide the loader and open the invoice screen for the
 * stored reference id, so the invoice screen sees the outcome; an Error before any reference id
 * shows the error instead.
 */
internal suspend fun PlpResponseStateHandler(it: ResponseState<*>, fragment: PackagesPLPFragment) {
    when (it) {
        is ResponseState.Loading -> {
            fragment.showLoading(true)
        }

        is ResponseState.Success<*> -> {
            // Loading is hidden before navigating so the indicator does not stay up over the next
            // screen.
            fragment.showLoading(false)
            fragment.navigate(
                ActionToInvoiceFragment(
                    arrayOf(fragment.viewModel.referenceId),
                    InvoiceTransactionType.TOPUP.toString(),
                    InvoiceNameType.PACKAGE.toString()
                )
            )
        }

        is ResponseState.Error<*> -> {
            fragment.showLoading(false)
            if (fragment.viewModel.referenceId.isEmpty()) fragment.showLocalException(it.localException)
            else fragment.navigate(
                ActionToInvoiceFragment(
                    arrayOf(fragment.viewModel.referenceId),
                    InvoiceTransactionType.TOPUP.toString(),
                    InvoiceNameType.PACKAGE.toString()
                )
            )
        }
    }
}

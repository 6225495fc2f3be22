/*
 * Maps payment submission states onto the packages fragment. Loading shows the submitting state.
 * Success clears that state and stores the returned reference id. Error clears it too, then either
 * opens the invoice screen or shows the error.
 */
package app.packages

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import kotlinx.coroutines.flow.FlowCollector

class PackagesStateCollector(private val fragment: PackagesPLPFragment) :
    FlowCollector<ResponseState<ConfirmTopUpEntity>> {
    override suspend fun emit(value: ResponseState<ConfirmTopUpEntity>) {
        when (value) {
            is ResponseState.Error -> {
                fragment.setSubmitting(false)
                val referenceId = fragment.viewModel.referenceId
                // A non-empty reference id, such as one stored by an earlier Success, sends the
                // user to the package top-up invoice for that id instead of showing the error.
                if (!referenceId.isNullOrEmpty()) {
                    fragment.navigateTo(
                        ActionToInvoiceFragment(
                            arrayOf(fragment.viewModel.referenceId),
                            InvoiceTransactionType.TOPUP.toString(),
                            InvoiceNameType.PACKAGE.toString()
                        )
                    )
                } else {
                    fragment.showLocalException(value.localException)
                }
            }

            ResponseState.Loading -> fragment.setSubmitting(true)
            is ResponseState.Success -> {
                fragment.setSubmitting(false)
                // Missing data or a missing reference id is stored as an empty string, which the
                // Error branch treats as having no reference.
                fragment.viewModel.referenceId = value.data?.referenceId ?: ""
                fragment.viewModel.deleteVellaRel()
            }

            else -> Unit
        }
    }
}

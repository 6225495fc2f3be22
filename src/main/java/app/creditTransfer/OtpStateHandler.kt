/*
 * Handles OTP transfer results as a plain callback. For stateType 0, a success launches
 * OtpTransferStartCoroutine in the view lifecycle scope. An error unlocks the OTP input and hides
 * the error page panel. It then opens the invoice through OtpStateCollector when the error carries
 * a transfer id, and otherwise shows the local exception.
 */
package app.creditTransfer

import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferIdEntity
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import kotlinx.coroutines.launch

class OtpStateHandler(
    private val fragment: OtpCreditTransferFragment,
    private val stateType: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (stateType) {
            0 -> {
                // With stateType 0 the value must be a ResponseState, or the cast throws.
                val state = value as ResponseState<*>
                when {
                    state is ResponseState.Success -> {
                        // Coroutines launched in viewLifecycleOwner's scope are cancelled when the
                        // fragment's view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            OtpTransferStartCoroutine(
                                fragment,
                                state
                            ).invoke()
                        }
                    }

                    state is ResponseState.Error -> {
                        // فعال کردن مجدد فرم ورودی پس از خطا
                        fragment.binding.etOtpNumber.isFocusableInTouchMode = true
                        fragment.binding.etOtpNumber.requestFocus()
                        fragment.binding.etOtpNumber.isFocusable = true
                        fragment.binding.etOtpNumber.isClickable = true

                        fragment.binding.invoicePanelContainer.errorPageToggle(false)

                        // بررسی وضعیت تراکنش در صورت وجود ID
                        val transferId = (state.data as TransferIdEntity?)?.id
                        // A non-empty transfer id on an error leads to the invoice instead of the
                        // message, while a null or empty id shows the exception.
                        if (!transferId.isNullOrEmpty()) {
                            // نمایش فاکتور تراکنش
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                // OtpStateCollector keeps this coroutine suspended until the view
                                // scope is cancelled, and it runs the invoice navigation again on
                                // each return to STARTED.
                                OtpStateCollector(
                                    fragment,
                                    state
                                ).invoke()
                            }
                        } else
                            fragment.showLocalException(state.localException)
                    }

                    state is ResponseState.Loading -> {
                    }
                }
            }

            else -> {
                val token = fragment.args
            }
        }
    }
}

/** Shows or hides the form's error page panel. */
fun FrameLayout.errorPageToggle(show: Boolean) {
    // The core-ktx isVisible setter maps true to VISIBLE and false to GONE.
    isVisible = show
}

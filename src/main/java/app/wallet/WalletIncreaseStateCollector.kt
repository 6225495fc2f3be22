/*
 * Turns response states from the view model into screen feedback. An error shows a fixed error
 * message, a success shows a message with an icon, and loading shows the overlay. A null or any
 * other state changes nothing.
 */
package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import kotlinx.coroutines.flow.FlowCollector
import android.view.View

class WalletIncreaseStateCollector(private val fragment: WalletIncreaseFragment) : FlowCollector<ResponseState<*>?> {
    override suspend fun emit(value: ResponseState<*>?) {
        // Each branch sets the loading overlay: Error and Success hide it, Loading shows it.
        if (value is ResponseState.Error) {
            value.localException
            fragment.binding.loadingLayout.root.setVisibility(View.GONE)
            val message = fragment.getString(2132018211)
            fragment.showMessage(message)
        } else if (value is ResponseState.Loading) {
            fragment.binding.loadingLayout.root.setVisibility(View.VISIBLE)
        } else if (value is ResponseState.Success) {
            val message = fragment.getString(2132017591)
            // Success shows its message before hiding the overlay, the reverse of the order in the
            // error branch.
            fragment.showMessageWithIcon(2131231160, message)
            fragment.binding.loadingLayout.root.setVisibility(View.GONE)
        }
    }
}

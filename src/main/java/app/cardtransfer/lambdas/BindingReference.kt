package app.cardtransfer.lambdas

import android.view.View
import com.telnorio.ewano.databinding.FragmentTransactionsGeneralBinding

/**
 * Binds the transactions list layout to its view binding.
 */
object BindingReference : (View) -> FragmentTransactionsGeneralBinding {

    /**
     * The view must already hold the transactions layout, since binding it looks up that layout's
     * child views by id.
     */
    override fun invoke(view: View): FragmentTransactionsGeneralBinding {
        return FragmentTransactionsGeneralBinding.bind(view)
    }
}

/*
 * Wraps FragmentTransactionsGeneralBinding.bind as a function value, usable wherever a (View) ->
 * binding lambda is expected.
 */
package wallet.lambdas

import android.view.View
import com.telnorio.ewano.databinding.FragmentTransactionsGeneralBinding

object BindingFunction : (View) -> FragmentTransactionsGeneralBinding {
    override fun invoke(view: View): FragmentTransactionsGeneralBinding =
        FragmentTransactionsGeneralBinding.bind(view)
}

/*
 * Function object that binds an already inflated View to FragmentTransactionsBinding;
 * BIND_FUNCTION is one shared instance.
 */
package ui.fragments.transactions

import android.view.View
import com.telnorio.ewano.databinding.FragmentTransactionsBinding

class TransactionsBindFunction :
    Function1<View, FragmentTransactionsBinding> {

    override fun invoke(p0: View): FragmentTransactionsBinding {
        return FragmentTransactionsBinding.bind(p0)
    }

    companion object {
        val BIND_FUNCTION = TransactionsBindFunction()
    }
}

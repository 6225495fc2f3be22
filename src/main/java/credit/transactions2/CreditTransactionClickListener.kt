/*
 * Forwards a click on a transaction row or its icon to the adapter's onItemClick, passing the
 * bound entity. Action 0 and any other code make the same call.
 */
package credit.transactions2

import android.view.View
import com.telnorio.ewano.core.data.source.entity.credit.CreditTransactionsEntity

class CreditTransactionClickListener(
    val adapter: CreditTransactionAdapter,
    val item: CreditTransactionsEntity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                adapter.onItemClick(item)
            }

            else -> {
                adapter.onItemClick(item)
            }
        }
    }
}

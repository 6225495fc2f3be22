package app.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.formatPersianNumber
import com.telnorio.ewano.core.data.source.entity.account.TransactionBalancesEntity
import com.telnorio.ewano.databinding.ItemUsedBalanceBinding

/**
 * The balances a wallet transaction was paid from (the transaction details sheet), one row each: the
 * amount in Persian digits and the balance's title, as the used-balance rows show them.
 */
class TransactionItemAdapter(private val balances: List<TransactionBalancesEntity>) :
    RecyclerView.Adapter<TransactionItemAdapter.BalanceViewHolder>() {

    class BalanceViewHolder(val binding: ItemUsedBalanceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceViewHolder =
        BalanceViewHolder(ItemUsedBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = balances.size

    override fun onBindViewHolder(holder: BalanceViewHolder, position: Int) {
        holder.binding.title.text = balances[position].amount.toString().formatPersianNumber()
        holder.binding.subtitle.text = balances[position].title
    }
}

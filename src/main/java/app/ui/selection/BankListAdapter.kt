/*
 * Shows banks as tickable rows in a RecyclerView. Each row view is inflated, wrapped in a
 * TargetAndKind binding and given to a BankViewHolder together with this adapter and the click
 * callback.
 */
package app.ui.selection

import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.TargetAndKind
import androidx.recyclerview.widget.RecyclerView
import app.directdebit.contract.ContractSelectionCallback
import app.di.AppComponent
import com.telnorio.ewano.core.data.source.entity.direct_debit.BankItemEntity
import com.telnorio.ewano.ui.view.GreenTickImageTextView

class
BankListAdapter(
    val context: Context,
    val list: MutableList<BankItemEntity>,
    val onClick: ContractSelectionCallback
) : RecyclerView.Adapter<BankViewHolder>() {

    // Computed once at construction, this is -1 when no item has isSelected set. The holders read
    // it when a row is clicked.
    var selectedIndex = list.indexOfFirst { it.isSelected }

    // Taken from the Hilt entry point, and used when binding to load each bank logo by URL.
    val imageUtils = EntryPointAccessors.fromApplication(context, AppComponent::class.java).getRemoteConfigStore()

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val item = list[position]
        // The holder's click listener reads this name when a tap happens, so a recycled holder
        // reports the bank of the row it now shows.
        holder.bankName = item.bankName
        with(holder.binding) {
            val root = b as GreenTickImageTextView
            root.setSvTitle(item.bankTitle)
            holder.adapter.imageUtils.loadUrl(
                root.binding.logoIv,
                item.imageUrl
            )
            (b as GreenTickImageTextView).setTicked(item.isSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        // attachToRoot is false, so the parent only supplies layout params, and RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558786, parent, false)
            ?: throw NullPointerException("rootView")
        val binding = TargetAndKind(view as GreenTickImageTextView, 23)
        return BankViewHolder(this, binding, onClick)
    }

}

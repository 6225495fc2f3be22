/*
 * Binds rows of a bill-history list. This delegate is built for BillHistoryEntity models: it
 * inflates ItemBillHistoryBinding into a BillViewHolder that keeps a reference back to this
 * adapter. bindViewHolder compares billType with the BillType names for mobile, pstn, electricity,
 * gas and water, then fills the title, subtitle, price text and icon, and shows the alias row when
 * an alias is set. The row's details button passes the bound entity to the click callback given at
 * construction. Mobile rows take their operator name and icon from the optional mnoTopUps list.
 */
package app.bills.ui

import com.telnorio.ewano.core.util.DelegateAdapterItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.databinding.ItemBillHistoryBinding
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.configuration.MnoTopUpBasedEntity
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.data.enums.BillType
import kotlin.jvm.internal.FunctionReferenceImpl
import dagger.hilt.android.EntryPointAccessors

/**
 * Passes BillHistoryEntity::class.java to the base delegate, and mnoTopUps may be null.
 */
class BillHistoryAdapter(
    val context: Context,
    val mnoTopUps: List<MnoTopUpBasedEntity>?,
    onItemClick: (Any) -> Unit
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(BillHistoryEntity::class.java) {

    /**
     * The constructor argument is cast to FunctionReferenceImpl, so a callback that is not an
     * instance of that class makes construction throw ClassCastException.
     */
    val onItemClick = onItemClick as FunctionReferenceImpl
    /**
     * Fetched once per adapter through the application's Hilt entry point for AppComponent, and
     * used only to load mobile operator icons.
     */
    val imageLoader = (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent).remoteConfigStore

    /**
     * Casts the model to BillHistoryEntity and the holder to BillViewHolder, so other types throw
     * ClassCastException. payloads and position are not read. A billType that matches none of the
     * five branches leaves the texts and images from the row's earlier binding in place, but the
     * click listener is still replaced.
     */
    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val billHistory = model as BillHistoryEntity
        val viewHolder = viewHolder as BillViewHolder
        val adapter = viewHolder.adapter
        val binding = viewHolder.binding

        when {
            billHistory.billType == BillType.mobile.toString() -> {
                binding.subtitle.text =
                    adapter.context.resources.getString(R.string.operator)

                // Adds a leading zero when one is missing: "12345" becomes "012345", "012345"
                // stays as it is, and an empty id becomes "0".
                val id = billHistory.transactionInfo.billUniqueId
                    .let { if (!it.startsWith("0")) "0$it" else it }
                binding.title.text = id

                // Picks the first operator whose mno matches; with none, the price text shows only
                // the top-up label and the icon URL is null.
                val operator = adapter.mnoTopUps
                    ?.filter { it.mno == billHistory.mno }
                    ?.firstOrNull()

                // With a matched operator titled T, this reads as the top_up string, a space, then
                // T. The trailing space stays when no title is found.
                binding.price.text =
                    "${adapter.context.resources.getString(R.string.top_up)} ${operator?.title.orEmpty()}"

                // When no operator matched, the URL passed here is null, so what the image shows
                // then depends on loadWithShimmer.
                adapter.imageLoader
                    .loadWithShimmer(
                        binding.secondImage,
                        operator?.iconUrl,
                        binding.cvBill,
                        null
                    )

                with(binding) {
                    // isNullOrBlank already covers null, so an alias made only of spaces counts as
                    // absent. Every branch repeats this block, so a recycled row always gets its
                    // divider and alias visibility set again.
                    if (billHistory.alias != null && !billHistory.alias.isNullOrBlank()) {
                        divider.makeVisible()
                        tvBillTitle.makeVisible()
                        tvBillTitle.text = billHistory.alias
                    } else {
                        divider.makeGone()
                        tvBillTitle.makeGone()
                    }
                }
            }

            // Uses the same zero padding as mobile, but with a fixed toll title and a bundled icon
            // in place of an operator lookup.
            billHistory.billType == BillType.pstn.toString() -> {
                binding.subtitle.text =
                    adapter.context.resources.getString(R.string.pstn)

                val id = billHistory.transactionInfo.billUniqueId
                    .let { if (!it.startsWith("0")) "0$it" else it }
                binding.title.text = id

                binding.price.text =
                    adapter.context.resources.getString(R.string.bill_toll_title)

                binding.secondImage.setImageResource(R.drawable.ic_bill_pstn)

                with(binding) {
                    if (billHistory.alias != null && !billHistory.alias.isNullOrBlank()) {
                        divider.makeVisible()
                        tvBillTitle.makeVisible()
                        tvBillTitle.text = billHistory.alias
                    } else {
                        divider.makeGone()
                        tvBillTitle.makeGone()
                    }
                }
            }

            // Electricity and water use billId as the title and bill_title as the subtitle.
            billHistory.billType == BillType.electricity.toString() -> {
                binding.title.text = billHistory.billId
                binding.price.text =
                    adapter.context.resources.getString(R.string.electricity)
                binding.subtitle.text =
                    adapter.context.resources.getString(R.string.bill_title)
                binding.secondImage.setImageResource(R.drawable.bill_electricity)

                with(binding) {
                    if (billHistory.alias != null && !billHistory.alias.isNullOrBlank()) {
                        divider.makeVisible()
                        tvBillTitle.makeVisible()
                        tvBillTitle.text = billHistory.alias
                    } else {
                        divider.makeGone()
                        tvBillTitle.makeGone()
                    }
                }
            }

            // Unlike mobile and pstn, the unique id is shown without zero padding, and the
            // subtitle uses bill_id.
            billHistory.billType == BillType.gas.toString() -> {
                binding.title.text = billHistory.transactionInfo.billUniqueId
                binding.price.text = adapter.context.resources.getString(R.string.gas)
                binding.subtitle.text =
                    adapter.context.resources.getString(R.string.bill_id)
                binding.secondImage.setImageResource(R.drawable.bill_gas)

                with(binding) {
                    if (billHistory.alias != null && !billHistory.alias.isNullOrBlank()) {
                        divider.makeVisible()
                        tvBillTitle.makeVisible()
                        tvBillTitle.text = billHistory.alias
                    } else {
                        divider.makeGone()
                        tvBillTitle.makeGone()
                    }
                }
            }

            billHistory.billType == BillType.water.toString() -> {
                binding.title.text = billHistory.billId
                binding.price.text = adapter.context.resources.getString(R.string.water)
                binding.subtitle.text =
                    adapter.context.resources.getString(R.string.bill_title)
                binding.secondImage.setImageResource(R.drawable.bill_water)

                with(binding) {
                    if (billHistory.alias != null && !billHistory.alias.isNullOrBlank()) {
                        divider.makeVisible()
                        tvBillTitle.makeVisible()
                        tvBillTitle.text = billHistory.alias
                    } else {
                        divider.makeGone()
                        tvBillTitle.makeGone()
                    }
                }
            }
        }

        // The listener is set on every bind, so a recycled row reports its current entity. The
        // stored callback is cast back to a function type before it is called.
        binding.ivBillDetails.setDebouncedClickListener {
            (adapter.onItemClick as (Any) -> Unit)(billHistory)
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself.
     * The holder receives this adapter so that binding can reach its fields.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBillHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BillViewHolder(this, binding)
    }
}

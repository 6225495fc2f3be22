/*
 * Renders an entity's campaign as a row with the campaign title, icon, days remaining and progress
 * bar, and forwards taps to onItemClick. Rows whose campaign is null get a null title, the icon
 * and the click handler only. Each bind reads the day count from currentDate through
 * holder.adapter and compares it with the entity's expts timestamp. Because currentDate is a var,
 * changing it affects only rows bound afterwards.
 */
package ui.charity

import com.telnorio.ewano.core.util.DelegateAdapterItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.CharityItemBinding
import app.belbero.CallbackDispatcher
import app.helpers.formatPersianNumber
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.dialog.PersianDateUtils
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CharityCampaignAdapter(
    private val context: Context,
    var currentDate: String,
    val onItemClick: CallbackDispatcher
) :
    DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(AllCharitiesEntity::class.java) {

    private val tag = CharityCampaignAdapter::class.java.simpleName
    private val dateFormatter: PersianDateUtils = PersianDateUtils(context)

    override fun bindViewHolder(
        item: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val charityCampaignItem = item as AllCharitiesEntity
        val holder = viewHolder as CharityCampaignViewHolder
        val binding = holder.binding
        // The title is set as selected, because a TextView marquee scrolls only while it is
        // selected.
        holder.binding.title.text = charityCampaignItem.campaign?.title
        holder.binding.title.isSelected = true
        binding.root.apply {
            Glide.with(context).load(charityCampaignItem.iconUrl).into(binding.icon)
            if (charityCampaignItem.campaign != null) {
                val dtf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                PersianDateUtils.toPersianDateAndTime(charityCampaignItem.expts).toString()
                // Appending .000 lets a seconds-precision timestamp match the SSS pattern. parse
                // throws ParseException if the text does not fit the pattern.
                val start = "${holder.adapter.currentDate}.000"
                val endTime = charityCampaignItem.expts
                val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                val startTime = sdf.parse(start)
                val endDate = endTime?.let { sdf.parse(it) }
                // abs gives the same day count whether expiry is before or after now. A missing
                // date, or one that parses to null, counts as time 0.
                val diff = abs((startTime?.time ?: 0L) - (endDate?.time ?: 0L))
                // The conversion truncates, so 36 hours (129,600,000 ms) gives 1 day.
                val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

                // Every x in the string resource is replaced with the day count.
                binding.days.text = holder.adapter.context.getString(R.string.campaignExpireIn).replace("x", "$days")
                val progress = buildString {
                    append(charityCampaignItem.campaign?.usedAmount.toString().formatPersianNumber())
                    append(' ')
                    append(context.getString(R.string.amount))
                }
                // The percentage is usedAmount divided by maxAmount, times 100, truncated to Int.
                // For example, 250 of 1000 gives 25. Each !! throws if its value is null.
                holder.binding.progress.setProgressData(
                    charityCampaignItem.campaign!!.title,
                    progress,
                    charityCampaignItem.campaign?.usedAmount!!.toFloat().div(charityCampaignItem.campaign?.maxAmount!!).times(100).toInt()
                )
            }
            // Set on the root of every row, whether or not it has a campaign.
            setOnClickListener {
                holder.adapter.onItemClick.invoke(charityCampaignItem)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            CharityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharityCampaignViewHolder(this, binding)
    }
}

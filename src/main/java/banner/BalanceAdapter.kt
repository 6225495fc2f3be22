/*
 * Binds home balance cards in a RecyclerView. onCreateViewHolder gives every position the same
 * card layout, and onBindViewHolder fills it from the HomeBalanceEntity at that position, taking
 * title and color through homeTags. Each bind uses the item's type and status to choose the card
 * and badge colors, the badge text, whether the info button shows, what the amount line says and
 * whether the amount is masked. Card taps go to onBottomCenterIconClick and info-button taps go to
 * onInfoClick, and balancesHidden is read on every bind to set masking.
 */
package banner

import app.wrapper.TaggedDispatcher
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemHomeBalanceBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.Home
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity.CreditStatus
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity.HomeBalanceStatus
import com.telnorio.ewano.core.util.getMoneyFormat
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import home.navigation.HomeBalanceCallback
import home.navigation.HomeQrResultHandler
import privoto.FragmentCallbackAdapter
import androidx.core.content.ContextCompat

class BalanceAdapter(
    val onBottomCenterIconClick: HomeBalanceCallback,
    @JvmField
    val onBalancesHiderCallBack: HomeQrResultHandler,
    val onInfoClick: FragmentCallbackAdapter,
    val homeTags: MutableList<Home>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must contain only HomeBalanceEntity objects despite its Any type, because onBindViewHolder
     * casts each element and throws ClassCastException on anything else.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * Read only while binding, so cards already on screen show a change only once they are bound
     * again.
     */
    var balancesHidden = false
    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates nothing but BalanceViewHolder, so this cast holds for every
        // holder this adapter receives.
        holder as BalanceViewHolder

        val item = items[position] as HomeBalanceEntity

        // Stores the balance type on the card root under the R.id.balanceCard key, where any code
        // holding the view can read it.
        holder.binding.root.setTag(
            R.id.balanceCard,
            item.type
        )
        holder.binding.titleTv.text =
            item.getTitle(item.dynamicBalanceTag, item.type, homeTags)
        holder.binding.apply {
            // getColor returns a color string. A non-empty value must be a format Color.parseColor
            // accepts, such as #RRGGBB, or parseColor throws IllegalArgumentException, and an
            // empty value falls back to default_theme_color.
            val color = item.getColor(
                item.type,
                homeTags,
                item.dynamicBalanceTag
            )
            if (color.isNotEmpty()) {
                this.itemLayout.setBackgroundColor(Color.parseColor(color))
            } else this.itemLayout.setBackgroundColor(
                ContextCompat.getColor(this.root.context, R.color.default_theme_color)
            )
            // The badge text reuses the card color. An empty color falls back to the theme
            // default.
            if (item.type == "MCI" || item.type == "Camaraderie") {
                this.tvBadge.setTextColor(
                    if (color.isNotEmpty()) Color.parseColor(color)
                    else ContextCompat.getColor(this.root.context, R.color.default_theme_color)
                )
                // Each listed credit state shows the badge with its own string, while TEMPORARY
                // and NULL hide it.
                when (item.creditStatus) {
                    CreditStatus.LIMIT -> {
                        this.tvBadge.text = this.root.context.getString(R.string.widget_credit_expired)

                        this.tvBadge.makeVisible()
                    }

                    CreditStatus.KNOWN -> {
                        this.tvBadge.text = this.root.context.getString(R.string.not_viewed)
                        this.tvBadge.makeVisible()
                    }

                    CreditStatus.PENDINGDEFERRED -> {
                        this.tvBadge.text = this.root.context.getString(R.string.widget_spot)
                        this.tvBadge.makeVisible()
                    }

                    CreditStatus.DEFERRED -> {
                        this.tvBadge.text = this.root.context.getString(R.string.deferred)
                        this.tvBadge.makeVisible()
                    }

                    CreditStatus.NOCREDIT -> {
                        this.tvBadge.text = this.root.context.getString(R.string.nocredit)
                        this.tvBadge.makeVisible()
                    }

                    CreditStatus.TEMPORARY -> {
                        this.tvBadge.makeGone()
                    }

                    CreditStatus.NULL -> {
                        this.tvBadge.makeGone()
                    }
                    else -> {}
                }
            } else if (item.type.startsWith(
                    "CC"
                ) || item.type.startsWith("CCORG")
            ) {

                // The badge starts hidden and comes back only when prileRaInfo and its badge are
                // both non-null, showing that text in the card color. A type such as CC01 or
                // CCORG5 takes this branch.
                this.tvBadge.makeGone()
                item.prileRaInfo?.apply {
                    this.badge?.let {
                        tvBadge.run {
                            setTextColor(
                                if (color.isNotEmpty()) Color.parseColor(color)
                                else ContextCompat.getColor(context, R.color.default_theme_color)
                            )
                            text = it
                            makeVisible()
                        }
                    }
                }
            } else {
                this.tvBadge.makeGone()
            }

            // Under Error the amount line shows the error string, and its size is set here to 18
            // in dip units.
            if (item.status == HomeBalanceStatus.Error) amountTv.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                18f
            )

            // Cash and Welfare remove the info button. ORG, DIGITAL, TELECOM, Camaraderie, MCI and
            // any type starting with CC show it and pass the type to onInfoClick. Every other type
            // makes it invisible, so it still takes up layout space; for example, CCORG7 matches
            // the CC prefix and gets a working button.
            if (item.type == "Cash") this.infoBtn.makeGone()
            else if (item.type == "Welfare") infoBtn.makeGone()
            else if (item.type == "ORG" || item.type == "DIGITAL" || item.type == "TELECOM")
                infoBtn.run {
                    makeVisible()
                    this.setDebouncedClickListener {
                        onInfoClick.invoke(item.type)
                    }
                }
            else if (item.type == "Camaraderie" || item.type == "MCI") {
                infoBtn.run {
                    makeVisible()
                    this.setDebouncedClickListener {
                        onInfoClick.invoke(item.type)
                    }
                }
            } else if (item.type.startsWith("CC") || item.type.startsWith(
                    "CCORG"
                )
            ) {
                infoBtn.run {
                    makeVisible()
                    this.setDebouncedClickListener {
                        onInfoClick.invoke(item.type)
                    }
                }
            } else this.infoBtn.makeInvisible()

            // Loading and Error show fixed strings, while Received and any other status show the
            // amount through getMoneyFormat.
            amountTv.text =
                when (item.status) {
                    HomeBalanceStatus.Loading -> this.root.context.getString(R.string.loadingStatus)
                    HomeBalanceStatus.Received -> item.amount.getMoneyFormat()
                    HomeBalanceStatus.Error -> this.root.context.getString(R.string.home_inquiry_balance_error)
                    else -> {
                        item.amount.getMoneyFormat()
                    }
                }

            this.cardItem.setDebouncedClickListener { onBottomCenterIconClick.invoke(item) }
            // Listeners are reassigned on every bind, so a recycled card always calls back with
            // its current item.
            // The toggle reports its new state through its listener's target (ToggleImageView.onClick).
            this.hiderToggle.listener = TaggedDispatcher(this@BalanceAdapter, 0)

            // When balances are hidden, the toggle is on and hiderStartsTv replaces the amount,
            // except on a Cash card in Error, which keeps amountTv visible so its error string
            // still shows. When they are not hidden, every card turns the toggle off and shows the
            // amount, whatever its type or status.
            if (balancesHidden) {
                if (item.type == "Cash")
                    if (item.status == HomeBalanceStatus.Error) {
                        this.hiderToggle.setOn()
                        hiderStartsTv.makeGone()
                        amountTv.makeVisible()
                    } else {
                        hiderStartsTv.makeVisible()
                        amountTv.makeGone()
                        this.hiderToggle.setOn()
                    }
                else {
                    this.hiderToggle.setOn()
                    hiderStartsTv.makeVisible()
                    amountTv.makeGone()
                }
            } else {
                if (item.type == "Cash") {
                    if (item.status == HomeBalanceStatus.Error) {
                        this.hiderToggle.setOff()
                        hiderStartsTv.makeGone()
                        amountTv.makeVisible()
                    } else {
                        this.hiderToggle.setOff()
                        hiderStartsTv.makeGone()
                        amountTv.makeVisible()
                    }
                }
                else {
                    this.hiderToggle.setOff()
                    hiderStartsTv.makeGone()
                    amountTv.makeVisible()
                }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BalanceViewHolder(
            this,
            ItemHomeBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}

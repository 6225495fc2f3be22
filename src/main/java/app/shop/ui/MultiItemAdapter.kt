/*
 * Binds one of four row kinds in a single RecyclerView adapter, chosen once by the type fixed at
 * construction rather than per row: 0 for label rows with an optional icon, 1 for used-balance
 * rows, 2 for province-name rows, and any other value for card style rows with a selection
 * highlight. The type picks both the holder built in onCreateViewHolder and the cast used in
 * onBindViewHolder, so every item must be the entity class that type expects. submitList or update
 * replaces all rows and updateSelectedStyleId moves the highlight, and each of them redraws every
 * row.
 */
package app.shop.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.formatPersianNumber
import com.bumptech.glide.RequestManager
import app.ui.adapter.BindingViewHolder
import app.ui.adapter3.LinearLayoutViewHolderTwo
import com.telnorio.ewano.databinding.ItemCardStyleBinding
import com.telnorio.ewano.databinding.ItemShopLabelBinding
import com.telnorio.ewano.databinding.ItemUsedBalanceBinding
import ui.viewholder.ShopItemViewHolder
import app.work.CharityProvincesBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.telnorio.ewano.core.data.source.entity.account.UsedBalanceEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarBodyInquiryEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CardStyleEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.LabelEntity
import java.util.ArrayList

/**
 * Every branch keys on the constructor's type, not on viewType, so one adapter instance never
 * mixes row kinds.
 */
class MultiItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private val type: Int
    private val items: ArrayList<Any>
    /** The rows the adapter binds, read by the card style pager's page callback. */
    val rows: List<Any> get() = items

    constructor(
        type: Int,
    ) : super() {
        this.type = type
        this.items = arrayListOf()
    }

    /**
     * Keeps the caller's ArrayList itself as the backing list, so a later submitList clears and
     * refills that same list object.
     */
    constructor(
        type: Int,
        items: ArrayList<Any>,
    ) : super() {
        this.type = type
        this.items = items
        if (type != 1) {
            MultiItemAdapter::class.simpleName
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                return LabelViewHolder(
                    ItemShopLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            1 -> {
                return BindingViewHolder(
                    ItemUsedBalanceBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            2->{
                return LinearLayoutViewHolderTwo(CharityProvincesBinding.inflate(
                    LayoutInflater.from(parent.context), parent))
            }

            else -> {
                ShopItemViewHolder(
                    ItemCardStyleBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    /** The card style pager's list and selection (CardIssuanceStyleFragment; update is the split-out collector's name). */
    var selectedStyleId: Int? = null

    fun submitList(list: List<Any>) {
        // Clearing runs before copying, so passing the adapter's own rows here would leave the
        // list empty.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun update(list: List<Any>) = submitList(list)

    /**
     * Sets the selected id and redraws all rows, so the old and new selected cards both pick up
     * their new state.
     */
    fun updateSelectedStyleId(id: Int?) {
        selectedStyleId = id
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (type) {
            // For labels each position is its own view type, so RecyclerView never rebinds one
            // label row's holder at another position.
            0 -> position
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Every type counts the whole list, so the branches all return items.size.
     */
    override fun getItemCount(): Int =
        when (type) {
            1 -> items.size
            2 -> items.size
            else -> items.size
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val labelHolder = holder as LabelViewHolder
                // A non-LabelEntity item here throws ClassCastException, and the same holds for
                // the casts in the other branches.
                labelHolder.binding.title.text = (items[position] as LabelEntity).title

                // A null iconUrl hides the icon with GONE, so it takes no space, while a non-null
                // one shows it and loads it through Glide.
                if ((items[position] as LabelEntity).iconUrl != null) {
                    labelHolder.binding.iconIv.visibility = View.VISIBLE
                    val context = labelHolder.itemView.context
                    // decode options are built but not applied to the request
                    val options = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                    (Glide.with(context) as RequestManager)
                        .load((items[position] as LabelEntity).iconUrl ?: "")
                        .into(labelHolder.binding.iconIv)
                } else labelHolder.binding.iconIv.visibility = View.GONE
            }

            1 -> {
                val balanceHolder = holder as BindingViewHolder

                balanceHolder.binding.title.text =
                    (items[position] as UsedBalanceEntity).value.toString().formatPersianNumber()
                balanceHolder.binding.subtitle.text =
                    (items[position] as UsedBalanceEntity).title
            }

            2 -> {
                val provinceHolder = holder as LinearLayoutViewHolderTwo
                provinceHolder.binding.tvProvinceName.text= (items[position] as CarBodyInquiryEntity).title
            }

            else -> {
                val cardHolder = holder as ShopItemViewHolder
                val cardStyles = items[position] as CardStyleEntity
                val binding = cardHolder.binding
                val coverIv = binding.coverIv
                // The card shows as selected only when its id equals selectedStyleId, which
                // updateSelectedStyleId sets.
                binding.root.isSelected = cardStyles.id == selectedStyleId
                // A null image is passed to the loader as an empty string.
                cardHolder.imageLoader.loadImage(coverIv, cardStyles.image ?: "")
                // an empty title falls back to the default card style title
                binding.titleTv.text = if (cardStyles.title != "") cardStyles.title
                else binding.coverIv.context.getString(2132017541)
            }
        }
    }
}

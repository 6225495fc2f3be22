/*
 * Binds a list of payment options into selectable cards and passes the tapped entry to a callback.
 * onBindViewHolder first styles the card as selected or unselected, then switches on the entity's
 * type string. IPG and MPG only toggle the enabled state and set a fixed title. The direct debit
 * type reads its extras to set clickability, the badge, the commission and remain lines, and a
 * greyed style for blocked states. The two companion helpers write the badge, and later steps in
 * the bind overwrite what earlier ones set, so their order decides the final look.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat.getColor as resolveColor
import com.telnorio.ewano.databinding.ItemPaymentTypeBinding
import app.helpers.formatPersianNumber
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState.Active
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState.Disable
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState.FirstTimeActivation
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState.Inactive
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState.MoreThanDailyRemain
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState.Renew
import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity

/**
 * list is read by position both at bind time and at tap time; invoker receives the entry at the
 * position the tapped card was bound to.
 */
class PaymentTypeAdapter(
    val list: ArrayList<PaymentTypeEntity>,
    val invoker: (Any) -> Unit
) : RecyclerView.Adapter<ConstraintViewHolder>() {
    /** The list and the tap callback, as the row click (PaymentTypeClickListener) names them. */
    val items get() = list
    val callback get() = invoker
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each row inflates ItemPaymentTypeBinding without attaching it to parent, since RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstraintViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPaymentTypeBinding.inflate(inflater, parent, false)
        return ConstraintViewHolder(binding)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only recycled back
     * into the same position and view state left by another position's bind cannot carry over; the
     * cost is one inflation per position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: ConstraintViewHolder, position: Int) {
        val binding = holder.binding
        val model = list[position] as PaymentTypeEntity
        val ctx = holder.itemView.context

        // Selection styling runs before the type branch, so the greyed stroke and title color for
        // blocked direct debit states replace it.
        if (model.isSelected) {
            binding.cardView.strokeColor =
                resolveColor(ctx, R.color.bottomSheetEnabledItemSelecetdBorder)
            binding.checkIcon.visibility = View.VISIBLE
            binding.titleText.setTextColor(
                resolveColor(
                    ctx,
                    R.color.bottomSheetEnabledItemSelectedText
                )
            )
        } else {
            binding.cardView.strokeColor =
                resolveColor(ctx, R.color.bottomSheetEnabledDefaultItemBorder)
            binding.checkIcon.visibility = View.GONE
            binding.titleText.setTextColor(
                resolveColor(
                    ctx,
                    R.color.bottomSheetEnabledItemDefaultText
                )
            )
        }
        // Types other than these three get only the selection styling and the click listener;
        // their badge, remain and commission views are left untouched.
        when (model.type) {
            "IPG" -> {
                // find returns the first entry with this type, not necessarily model, so when two
                // entries share a type the first one's isActive decides; it never returns null
                // here because model itself is in list.
                val target = list.find { (it as PaymentTypeEntity).type == model.type }
                target?.let {
                    if (!it.isActive) {
                        binding.cardView.isEnabled = false
                        binding.cardView.isClickable = false
                    } else {
                        binding.cardView.isEnabled = true
                        binding.cardView.isClickable = true
                    }
                    // Gateway rows never show the badge or a commission; remain is INVISIBLE
                    // rather than GONE, so it keeps its layout space.
                    binding.badgeCard.visibility = View.GONE
                    binding.remainText.visibility = View.INVISIBLE
                    binding.commissionText.text = ""
                    binding.titleText.text = ctx.getString(R.string.ipg)
                }
            }

            "MPG" -> {
                // Uses the same lookup and layout as the IPG branch; only the title string
                // differs.
                val target = list.find { (it as PaymentTypeEntity).type == model.type }
                target?.let {

                    if (!it.isActive) {
                        binding.cardView.isEnabled = false
                        binding.cardView.isClickable = false
                    } else {
                        binding.cardView.isEnabled = true
                        binding.cardView.isClickable = true
                    }
                    binding.badgeCard.visibility = View.GONE
                    binding.remainText.visibility = View.INVISIBLE
                    binding.commissionText.text = ""
                    binding.titleText.text = ctx.getString(R.string.multi_gateway)
                }
            }

            "VELLAREL" -> {

                val entity: PaymentTypeEntity? =
                    list.find { (it as PaymentTypeEntity).type == model.type }
                entity?.let {
                    // An inactive direct debit row is only disabled; its badge, remain and
                    // commission views keep whatever an earlier bind of this position set.
                    if (!it.isActive) {
                        binding.cardView.isEnabled = false
                        binding.cardView.isClickable = false
                    } else {
                        it.toString()

                        // Both clickability and the enabled state come from the badge data's
                        // isClickable flag; missing extras or badge data compare unequal to true
                        // and disable the card.
                        val clickable = it.directDebitExtras?.directDebitBadgeData?.isClickable == true
                        binding.cardView.isClickable = clickable

                        val enabled = it.directDebitExtras?.directDebitBadgeData?.isClickable == true

                        binding.cardView.isEnabled = enabled

                        // These lines are reset to VISIBLE on every active bind, because
                        // bindDirectDebitBadge below only ever hides them.
                        binding.remainText.visibility = View.VISIBLE
                        binding.commissionText.visibility = View.VISIBLE

                        val state = it.directDebitExtras?.directDebitState
                        val badgeCard = binding.badgeCard
                        // Active hides the badge. Every other state, including a null state, shows
                        // it through bindDirectDebitBadge when badge data exists, and leaves the
                        // badge as it was when the data is null.
                        when (state) {
                            is Active -> {
                                badgeCard.visibility = View.GONE
                            }

                            is FirstTimeActivation, is Disable -> {
                                it.directDebitExtras?.directDebitBadgeData.let { data ->
                                    if (data != null) {
                                        bindDirectDebitBadge(
                                            binding,
                                            data,
                                            state
                                        )
                                    }

                                }
                            }

                            else -> {
                                it.directDebitExtras?.directDebitBadgeData.let { data ->
                                    if (data != null) {
                                        bindDirectDebitBadge(
                                            binding,
                                            data,
                                            state
                                        )
                                    }

                                }
                            }
                        }


                        // Both values become strings through toString, so null extras or a null
                        // field give null and blank the matching text below.
                        val remain = it.directDebitExtras?.remain?.toString()
                        val commission = it.directDebitExtras?.commission?.toString()


                        // The template is picked on the exact string "0". For example, a
                        // commission of 0 selects commission_puya and 2500 selects
                        // commission_direct_debit; in both, the xxx placeholder is replaced by
                        // commission.formatPersianNumber().
                        if (commission == null) {
                            binding.commissionText.text = ""
                        } else {
                            val text = when (commission) {
                                "0" -> {
                                    ctx.getString(R.string.commission_puya)
                                }

                                else -> {
                                    ctx.getString(R.string.commission_direct_debit)
                                }
                            }
                            binding.commissionText.text = text.replace(
                                "xxx",
                                commission.formatPersianNumber())
                            }

                        // A null remain blanks the text. The view's visibility is left as set,
                        // which may be INVISIBLE from bindDirectDebitBadge.
                        if (remain == null) {
                            binding.remainText.text = ""
                        } else {
                            binding.remainText.text = ctx.getString(R.string.remain)
                                .replace(
                                    "xxx", remain.formatPersianNumber()
                                )
                        }

                        // These status texts overwrite the badge text and colors just written by
                        // bindDirectDebitBadge but never change badge visibility, so for Renew,
                        // Inactive and MoreThanDailyRemain the badge shows only if badge data was
                        // present; Inactive reuses the first_activation text, and a null state
                        // skips the block.
                        it.directDebitExtras?.directDebitState?.let { state ->

                            when (state) {

                                is FirstTimeActivation -> {
                                    bindStatusText(
                                        binding,
                                        R.string.first_activation,
                                        R.color.greenBackgroundColor,
                                        R.color.green,
                                        ctx
                                    )
                                }

                                is Renew -> {
                                    bindStatusText(
                                        binding,
                                        R.string.renew,
                                        R.color.greenBackgroundColor,
                                        R.color.green,
                                        ctx
                                    )
                                }

                                is Inactive -> {
                                    bindStatusText(
                                        binding,
                                        R.string.first_activation,
                                        R.color.greenBackgroundColor,
                                        R.color.green,
                                        ctx
                                    )
                                }

                                is Disable -> {
                                    bindStatusText(
                                        binding,
                                        R.string.non_active,
                                        R.color.bankCardDisableBadge,
                                        R.color.bankCardDisableBadgeText,
                                        ctx
                                    )
                                }



                                is MoreThanDailyRemain -> {
                                    bindStatusText(
                                        binding,
                                        R.string.non_active_more_than_daily_limit,
                                        R.color.bankCardDisableBadge,
                                        R.color.bankCardDisableBadgeText,
                                        ctx
                                    )
                                }

                                is Active -> {
                                    badgeCard.visibility = View.GONE
                                }

                            }

                        }

                        // Runs last so that, for Disable and MoreThanDailyRemain, it overrides the
                        // clickability taken from badge data and the selected-state stroke and
                        // title colors. The commissionText and remainText colors are set only here
                        // and are never reset.
                        it.directDebitExtras?.directDebitState.let { state ->
                            when (state) {
                                is Disable,is MoreThanDailyRemain -> {
                                    binding.cardView.isClickable = false
                                    binding.cardView.isEnabled = false
                                    binding.cardView.strokeColor = resolveColor(ctx,
                                        R.color.grayForDisableView)
                                    binding.titleText
                                        .setTextColor(resolveColor(ctx,
                                            R.color.genericGray))
                                    binding.commissionText
                                        .setTextColor(resolveColor(ctx,
                                            R.color.monochromeGray))
                                    binding.remainText
                                        .setTextColor(resolveColor(ctx,
                                            R.color.genericGray))
                                }

                                else -> {

                                }
                            }
                        }

                    }
                }

            }
        }

        // The listener captures the position at bind time, so invoker gets the entry at that index
        // in list rather than a re-read adapter position.
        binding.cardView.setOnClickListener {
            invoker(list[position])
        }

    }


    companion object {

        /**
         * Writes only the badge text and its text and background colors from resource ids; the
         * caller decides whether the badge is visible.
         */
        fun bindStatusText(
            binding: ItemPaymentTypeBinding,
            @StringRes text: Int,
            @ColorRes bgColor: Int,
            @ColorRes textColor: Int,
            ctx: Context,
        ) {
            val badgeText = binding.badgeText
            badgeText.text = ctx.getString(text)
            badgeText.setTextColor(resolveColor(ctx, textColor))
            binding.badgeCard.setCardBackgroundColor(resolveColor(ctx, bgColor))
        }

        /**
         * Shows the badge using the resource ids carried in data. For Disable and
         * FirstTimeActivation it also hides the remain and commission lines, which the caller
         * shows again before each direct debit bind.
         */
        fun bindDirectDebitBadge(
            binding: ItemPaymentTypeBinding,
            data: DirectDebitBadgeData,
            state: DirectDebitState?
        ) {
            // Colors and text come from resource ids carried in data, resolved with each view's
            // own context.
            binding.badgeCard.apply {
                visibility = View.VISIBLE
                setCardBackgroundColor(resolveColor(context, data.badgeBackgroundResourceId))
            }
            binding.badgeText.apply {
                text = context.getString(data.badgeTextResourceId)
                setTextColor(resolveColor(context, data.badgeTextColorResourceId))
            }
            // States other than Disable and FirstTimeActivation leave the remain and commission
            // visibility as the caller set it.
            when (state) {
                Disable, FirstTimeActivation -> {
                    binding.remainText.visibility = View.INVISIBLE
                    binding.commissionText.visibility = View.GONE
                }

                else -> {

                }
            }
        }
    }


}

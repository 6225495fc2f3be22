/*
 * Shows a card that offers two ways to top up a wallet, a direct debit card (cvVellaRel) and an
 * IPG card, with a status badge and texts for commission and remaining amount. A state arrives in
 * one of two ways: from XML attributes at inflation, through applyState, or from bind, which also
 * stores the callback and preselects a card. Card clicks and bind both end in refreshSelection. It
 * repaints strokes, ticks and titles, grays the direct debit side for Disable and
 * MoreThanDailyRemain, and reports the chosen IncreaseWalletType with the current state. bind must
 * run before any refreshSelection, because the callback is lateinit and only bind sets it.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType
import com.google.android.material.card.MaterialCardView

import androidx.core.content.ContextCompat
import com.telnorio.ewano.databinding.DirectDebitViewBinding
import app.helpers.formatWithThousandsSeparators as formatAmount

class DirectDebitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs, 0) {

    private val binding: DirectDebitViewBinding

    /**
     * Set only in bind and invoked at the end of every refreshSelection.
     */
    private lateinit var directDebitCallback:
            (type: IncreaseWalletType, DirectDebitState) -> Unit

    /**
     * Written by applyState and bind; refreshSelection reads it to pick the grayed-out look and
     * passes it to the callback.
     */
    private lateinit var currentState: DirectDebitState

    /**
     * This initializer runs before the init block, so the 0 lasts only until init replaces it with
     * cvIpg's id.
     */
    private var selectedCardId: Int = 0

    /**
     * The inflated text colors of tvCommission, and below those of tvRemain, are captured in init
     * before anything recolors them. refreshSelection restores them after a gray override.
     */
    private lateinit var defaultCommissionColors: ColorStateList

    private lateinit var defaultRemainColors: ColorStateList

    private fun onDebitCardClicked() {
        setSelectedCard(binding.cvVellaRel.id)
    }

    private fun onIpgCardClicked() {
        setSelectedCard(binding.cvIpg.id)
    }

    /**
     * Both click handlers go through here, so the stored id and the visuals change together and
     * the callback fires once per click.
     */
    private fun setSelectedCard(
        cardId: Int
    ) {
        selectedCardId = cardId
        refreshSelection()
    }

    private fun setVisibilityByState(state: DirectDebitState) {
        // The remain text goes INVISIBLE so it keeps its space, while the commission text goes
        // GONE and frees its space. Other states make both texts visible again.
        if (state == DirectDebitState.Disable || state == DirectDebitState.FirstTimeActivation) {
            binding.tvRemain.visibility = View.INVISIBLE
            binding.tvCommission.visibility = View.GONE
        } else {
            binding.tvRemain.visibility = View.VISIBLE
            binding.tvCommission.visibility = View.VISIBLE
        }
    }

    private fun setupView(attrs: AttributeSet?) {

        elevation = 0F

        // Without attrs no state is applied, and the badge keeps the layout's own look until bind
        // or applyState runs.
        attrs?.let {

            val attributes = context.obtainStyledAttributes(
                it,
                DirectDebitViewStyleable.attributes,
                0,
                0
            )

            try {

                // Attribute indices: 5 = state, 4 = remained amount, 3 = commission
                val state = attributes.getInt(5, 0)

                // A missing state attribute reads as 0 and falls to else, so a view declared in
                // XML without a state starts Active with its badge hidden. Values 2 and 3 build
                // Inactive and Renew with null payloads.
                val directDebitState = when (state) {

                    1 -> DirectDebitState.Disable

                    2 -> DirectDebitState.Inactive(null)

                    3 -> DirectDebitState.Renew(null)

                    4 -> DirectDebitState.FirstTimeActivation

                    5 -> DirectDebitState.MoreThanDailyRemain

                    else -> DirectDebitState.Active(null)
                }

                // This sets only the badge and currentState, and selection is not refreshed here.
                // The callback, which is still unset during inflation, is therefore never called.
                applyState(directDebitState)

                updateAmounts(
                    attributes.getString(4),
                    attributes.getString(3)
                )

            } finally {
                // Recycling in finally returns the typed array even when a read throws.
                attributes.recycle()
            }
        }

        binding.cvVellaRel.setOnClickListener {
            onDebitCardClicked()
        }

        binding.cvIpg.setOnClickListener {
            onIpgCardClicked()
        }
    }

    /**
     * Resource ids are resolved at call time; applyState calls this for each non-Active state.
     */
    fun setBadge(
        @StringRes badgeTextResource: Int,
        @ColorRes backgroundColorResource: Int,
        @ColorRes textColorResource: Int,
    ) {

        binding.badgeText.apply {
            text = context.getString(badgeTextResource)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    textColorResource
                )
            )
        }

        binding.badgeView.apply {
            setCardBackgroundColor(
                ContextCompat.getColor(
                    this@DirectDebitView.context, backgroundColorResource
                )
            )
        }
    }

    /**
     * Unlike applyState, the badge text and colors here come from badgeData rather than from a
     * fixed mapping per state.
     */
    fun bind(
        badgeData: DirectDebitBadgeData,
        state: DirectDebitState,
        commission: String?,
        remainedAmount: String?,
        directDebitCallBack: DirectDebitCallBack,
    ) {

        currentState = state
        this.directDebitCallback = directDebitCallBack

        val isActive = state is DirectDebitState.Active

        // Active preselects the direct debit card, and every other state starts on IPG, replacing
        // any earlier click.
        selectedCardId = if (isActive)
            binding.cvVellaRel.id
        else
            binding.cvIpg.id

        // Both flags follow badgeData, so false stops the direct debit card from taking clicks
        // while IPG stays clickable.
        binding.cvVellaRel.apply {
            isClickable = badgeData.isClickable
            isEnabled = badgeData.isClickable
        }

        // The Active branch only hides the badge and skips setVisibilityByState, so the amount
        // texts keep whatever visibility an earlier bind left.
        when (state) {
            is DirectDebitState.Active -> {
                binding.badgeView.visibility = View.GONE
            }

            is DirectDebitState.Disable,
            is DirectDebitState.FirstTimeActivation,
                -> showBadge(badgeData, state)

            else -> showBadge(badgeData, state)
        }

        updateAmounts(remainedAmount, commission)

        // Fires the callback once per bind with the preselected type and the new state.
        refreshSelection()
    }

    /**
     * Null clears a text. Only the exact string "0" picks the free-commission text, so "0.0" still
     * uses the normal template. For commission "2500", the commission template is used with "xxx"
     * replaced by "2500" passed through the thousands-separator helper.
     */
    fun updateAmounts(
        remainedAmount: String?,
        commission: String?
    ) {

        if (commission == null) {
            binding.tvCommission.text = ""
        } else {
            val commissionTextResource =
                if (commission == "0")
                    R.string.direct_debit_commission_free
                else
                    R.string.direct_debit_commission

            // String.replace swaps every occurrence of "xxx", not only the first.
            val text: String =
                context.getString(commissionTextResource).replace("xxx", commission.formatAmount())

            binding.tvCommission.text = text
        }

        if (remainedAmount == null) {
            binding.tvRemain.text = ""
        } else {
            val textResourceId =
                R.string.direct_debit_remain_amount

            val text = context.getString(textResourceId).replace("xxx", remainedAmount.formatAmount())

            binding.tvRemain.text = text
        }
    }

    /**
     * The badge colors and text come from the resource ids in bundle. After that, the amount texts
     * are hidden or shown by state.
     */
    fun showBadge(
        bundle: DirectDebitBadgeData,
        directDebitState: DirectDebitState,
    ) {

        binding.badgeView.run {

            visibility = View.VISIBLE

            setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    bundle.badgeBackgroundResourceId
                )
            )
        }

        binding.badgeText.run {

            text = context.getString(bundle.badgeTextResourceId)

            setTextColor(
                ContextCompat.getColor(
                    context,
                    bundle.badgeTextColorResourceId
                )
            )
        }

        setVisibilityByState(directDebitState)
    }

    /**
     * FirstTimeActivation and Inactive get the same orange deactivate badge, and Renew gets an
     * orange renew badge. Disable and MoreThanDailyRemain use the red error colors with their own
     * texts. Active hides the badge. Amount visibility and selection are left unchanged.
     */
    fun applyState(state: DirectDebitState) {

        currentState = state

        // Making the badge visible first means every non-Active branch shows it; the Active branch
        // hides it again.
        binding.badgeView.visibility = View.VISIBLE

        if (state is DirectDebitState.FirstTimeActivation) {
            setBadge(
                badgeTextResource = R.string.direct_debit_deactivate,
                backgroundColorResource = R.color.orange_ewano_light,
                textColorResource = R.color.tertiary_orange
            )
        } else if (state is DirectDebitState.Inactive) {
            setBadge(
                badgeTextResource = R.string.direct_debit_deactivate,
                backgroundColorResource = R.color.orange_ewano_light,
                textColorResource = R.color.tertiary_orange
            )
        } else if (state is DirectDebitState.Disable) {
            setBadge(
                badgeTextResource = R.string.direct_debit_disable,
                backgroundColorResource = R.color.red_error_background,
                textColorResource = R.color.error_text
            )
        } else if (state is DirectDebitState.Active) {
            binding.badgeView.visibility = View.GONE
        } else if (state is DirectDebitState.Renew) {
            setBadge(
                badgeTextResource = R.string.direct_debit_renew,
                backgroundColorResource = R.color.orange_ewano_light,
                textColorResource = R.color.tertiary_orange
            )
        } else if (state is DirectDebitState.MoreThanDailyRemain) {
            setBadge(
                badgeTextResource = R.string.direct_debit_limited,
                backgroundColorResource = R.color.red_error_background,
                textColorResource = R.color.error_text
            )
        }
    }

    /**
     * Recomputes the whole look from selectedCardId and currentState on each call, so it is safe
     * to call repeatedly. It ends by notifying the callback.
     */
    fun refreshSelection() {

        // The selection is decided by view id, so any id other than cvVellaRel's, including the
        // initial 0, counts as IPG.
        val isDebitSelected = selectedCardId == binding.cvVellaRel.id

        val selectedIncreaseWalletType: IncreaseWalletType =
            if (isDebitSelected)
                IncreaseWalletType.DIRECT_DEBIT
            else
                IncreaseWalletType.IPG

        val colorGreenPersian = ContextCompat.getColor(
            context,
            R.color.green_persian
        )

        val colorGrayHighLight = ContextCompat.getColor(
            context,
            R.color.gray_high_light
        )

        // The strokes mirror each other: the selected card gets green and the other gray, and the
        // ticks and titles follow the same split.
        binding.cvVellaRel.setStrokeColor(if (isDebitSelected) colorGreenPersian else colorGrayHighLight)

        binding.cvIpg.setStrokeColor(if (isDebitSelected) colorGrayHighLight else colorGreenPersian)

        binding.greenTickIconDebit.visibility = if (isDebitSelected) VISIBLE else GONE

        binding.greenTickIconIpg.visibility = if (isDebitSelected) GONE else VISIBLE

        binding.tvTitleDebit.setTextColor(
            ContextCompat.getColor(
                context, if (isDebitSelected) R.color.gray_middle else R.color.gray_medium
            )
        )

        binding.tvTitleIpg.setTextColor(
            ContextCompat.getColor(
                context, if (isDebitSelected) R.color.gray_medium else R.color.gray_middle
            )
        )

        // This runs after the selection colors, so even a selected direct debit card has its
        // stroke and title grayed. The IPG card keeps its selection look.
        if (currentState is DirectDebitState.Disable
            || currentState is DirectDebitState.MoreThanDailyRemain
        ) {
            binding.cvVellaRel.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_divider_ultra_light
                )
            )

            binding.tvTitleDebit.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_light
                )
            )

            binding.tvCommission.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_lightest
                )
            )

            binding.tvRemain.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_light
                )
            )
        } else {
            // Restores the colors captured in init, which undoes a gray override left by an
            // earlier Disable or MoreThanDailyRemain refresh.
            binding.tvCommission.setTextColor(defaultCommissionColors)
            binding.tvRemain.setTextColor(defaultRemainColors)
        }

        // Reported on every refresh, even when the selection did not change, for example when the
        // selected card is clicked again.
        directDebitCallback(selectedIncreaseWalletType, currentState)
    }

    init {
        // Inflating with attachToParent true adds the layout as a child of this card.
        binding = DirectDebitViewBinding.inflate(LayoutInflater.from(context), this, true)

        defaultCommissionColors = binding.tvCommission.textColors
        defaultRemainColors = binding.tvRemain.textColors

        // IPG is the default selection until bind or a click changes it.
        selectedCardId = binding.cvIpg.id

        setupView(attrs)
    }
}

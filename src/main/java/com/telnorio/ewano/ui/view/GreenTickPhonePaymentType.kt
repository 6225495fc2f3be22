/*
 * Shows a payment option card with a name, a price and a date, inflated from payment_type. The
 * constructor fills the three texts from GreenTickPaymentTypeAttrs and then applies the selection
 * look, which changes only the stroke color and the icon. setPaymentDetails can refill all three
 * fields later.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telnorio.ewano.databinding.PaymentTypeBinding
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import app.helpers.formatPersianNumber

class GreenTickPhonePaymentType @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0) {

    private val binding: PaymentTypeBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.payment_type, this, false)
        addView(view)
        binding = PaymentTypeBinding.bind(view)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.GreenTickPaymentTypeAttrs
        )
        // Missing string attributes come back as null and are passed straight to
        // setPaymentDetails.
        setPaymentDetails(
            typedArray.getString(R.styleable.GreenTickPaymentTypeAttrs_paymentName),
            typedArray.getString(R.styleable.GreenTickPaymentTypeAttrs_priceDetail),
            typedArray.getString(R.styleable.GreenTickPaymentTypeAttrs_dateDetail)
        )
        // isSelected defaults to true, so the icon shows with the outline_button stroke unless the
        // layout sets it to false.
        setGrayBackgroundStroke(
            typedArray.getBoolean(
                R.styleable.GreenTickPaymentTypeAttrs_isSelected, true
            )
        )
        typedArray.recycle()
        elevation = 0f
        // Marks the date TextView selected; a TextView that ellipsizes with marquee only scrolls
        // while it is selected.
        binding.subtitle.isSelected = true
    }

    fun setPaymentDetails(paymentType: String?, price: String?, date: String?) {
        binding.title.text = paymentType
        // Only the price goes through formatPersianNumber. A null price stays null because of the
        // safe call, which leaves the text empty.
        binding.valueText.text = price?.formatPersianNumber()
        binding.subtitle.text = date
    }

    /**
     * The listener is also set on the inner card, so taps on it reach the same handler.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.card.setOnClickListener(listener)
    }

    /**
     * Selection changes only the stroke color and the icon; the background stays as inflated.
     * Unselected hides the icon with INVISIBLE, which keeps its space.
     */
    fun setGrayBackgroundStroke(isSelected: Boolean) {
        if (isSelected) {
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.outline_button))
            binding.icon.visibility = VISIBLE
        } else {
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.border_gray))
            binding.icon.visibility = View.INVISIBLE
        }
    }
}

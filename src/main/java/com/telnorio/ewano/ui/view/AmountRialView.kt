/*
 * Shows an amount as plain text inside the inflated layout_amount_toman layout, taking its initial
 * value from the integer amount attribute, 0 when absent.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.LayoutAmountTomanBinding

class AmountRialView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    var binding: LayoutAmountTomanBinding

    init {
        // Inflate the layout
        val view = LayoutInflater.from(context).inflate(R.layout.layout_amount_toman, this, false)
        // The inflated view is attached here because inflate was told not to attach it.
        view.also { addView(it) }
        binding = LayoutAmountTomanBinding.bind(view)

        // Obtain custom attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmountRialView, 0, 0)
        setAmount(typedArray.getInteger(R.styleable.AmountRialView_amount, 0).toString())
        typedArray.recycle()
    }

    /**
     * Sets the text unchanged, with no grouping or digit conversion.
     */
    fun setAmount(value: String) {
        binding.tvToman.text = value
    }

}

package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.BalanceItemBinding
import app.helpers.formatWithThousandsSeparators

/**
 * A custom view to display a balance item with a checkbox and an amount.
 *
 * @param context  The context the view is running in, through which it can access the current theme,
 *   resources, etc.
 * @param attrs  The attributes of the XML tag that is inflating the view.
 * @property tag  A tag naming this view.
 * @property title  The title of the balance item.
 * @property amount  The amount of the balance item.
 * @property binding  The binding object for the view.
 * @property initialChecked  The initial checked state of the checkbox.
 * @see updateItem
 */
class BalanceItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs, 0) {
        private val tag: String = "BalanceItemView"
        var title: String = ""
        var amount: String = ""
        /**
         * Assigned once in init before updateItem runs, so the binding getter cannot see null
         * after construction.
         */
        private val _binding: BalanceItemBinding?
        private val binding: BalanceItemBinding
            get() = _binding!!

    /** The initial checked state of the checkbox.  */
    val initialChecked: Boolean

    init {
        // Inflate the layout
        val view = LayoutInflater.from(context).inflate(R.layout.balance_item, this, false)
        view.also { addView(it) }

        _binding = BalanceItemBinding.bind(view)
        val tArr = context.obtainStyledAttributes(attrs, R.styleable.BalanceItemView, 0, 0)
        title = tArr.getString(R.styleable.BalanceItemView_titleParam) ?: ""
        amount = tArr.getString(R.styleable.BalanceItemView_amountParam) ?: ""
        initialChecked =
            tArr.getBoolean(R.styleable.BalanceItemView_isChecked, false)
        tArr.recycle()
        // Only the displayed amount gets thousands separators; the amount property keeps the raw
        // attribute text.
        updateItem(title, amount.formatWithThousandsSeparators(), initialChecked)
    }

    /** Updates the balance item with the given title, amount, and checked state.  */
    fun updateItem(title: String, amount: String, isChecked: Boolean) {
        // Updating UI elements
        binding.balanceCheckbox.text = title
        // The same amount text goes to both description views.
        binding.tvBalanceDesc.text = amount
        binding.tvBalanceDescFa.text = amount
        binding.balanceCheckbox.isChecked = isChecked

        try {
            // The relayout is posted so it runs after the new texts are applied, on a later pass
            // of the view's message queue.
            binding.ivSplit.post {
                binding.ivSplit.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Set the listener to be notified when the checked state changes.  */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        binding.balanceCheckbox.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}

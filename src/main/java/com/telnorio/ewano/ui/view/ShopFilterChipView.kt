/*
 * Builds a filter chip by inflating a layout and binding its Chip and count label. It then reads
 * title, close icon, count display, count and selection from styled attributes. updateViews pushes
 * all of this state onto the chip, and taps are debounced and forwarded to chipClickListener.
 * Property changes made through setSelectedState or count take effect only after updateViews,
 * whereas setTitle and setSelecteChipdState redraw immediately.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.Chip
import app.ui.binding.ChipBinding
import drawables.loadDrawable
import app.helpers.setDebouncedClickListener
import app.di.InputLayoutStyleables

class ShopFilterChipView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    FrameLayout(context, attr, 0) {

    private val binding: ChipBinding
    var title: String = ""
        /**
         * JvmName keeps this private setter from clashing on the JVM with the public
         * setTitle(String) method below.
         */
        @JvmName("assignTitle") private set
    private val closeIconRes: Int
    var chipClickListener: (() -> Unit)? = null
        private set
    private val showCount: Boolean
    // The number of picked items the chip shows (when showCount is set); call updateViews after
    // changing it.
    var count: Int = 0
    private var selected: Boolean = false

    init {
        val rootView =
            LayoutInflater.from(context).inflate(2131558869, this, false)
        addView(rootView)
        val chip = ViewBindings.findChildViewById(rootView, 2131362472) as Chip?
        val textView = if (chip != null) ViewBindings.findChildViewById(rootView as FrameLayout, 2131364350) as TextView? else null
        if (chip != null && textView != null)
            binding =
                ChipBinding(chip, textView)
        else {
            val missingId: String =
                rootView.getResources().getResourceName(if (chip == null) 2131362472 else 2131364350)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val array = context.obtainStyledAttributes(attr, InputLayoutStyleables.ShopFilterChipView, 0, 0)
        array.getString(4)

        title = array.getString(5) ?: ""
        // A value of 0 means no close icon, and updateViews then hides it.
        closeIconRes = array.getResourceId(2, 0)

        showCount = array.getBoolean(1, false)

        count = array.getInt(0, 0)
        selected = array.getBoolean(3, false)
        array.recycle()

        // This call comes after every field is read, because updateViews uses all of them.
        updateViews()
        // The listener is looked up at click time, so assigning chipClickListener later still
        // takes effect.
        binding.chipRoot.setDebouncedClickListener { chipClickListener?.invoke() }

    }

    fun updateViews() {
        binding.apply {
            chipRoot.closeIcon =
                if (closeIconRes == 0) null
                else chipRoot.context.loadDrawable(closeIconRes)
            chipRoot.isCloseIconVisible = closeIconRes != 0
            chipRoot.isChecked = selected
            // The close-icon tint follows the checked state, so it has to be set after isChecked.
            chipRoot.setCloseIconTintResource(
                if (chipRoot.isChecked) 2131099816 else 2131100409
            )
            chipRoot.text = title
            txtCountLabel.let {
                if (showCount) {
                    // The label hides counts below 2, so 1 is hidden and 3 shows "3". When
                    // showCount is false, the label is left untouched.
                    it.visibility = if (count < 2) View.GONE else View.VISIBLE
                    it.text = count.toString()
                }
            }
        }
    }

    fun setChipClickListener(listener: () -> Unit) {
        chipClickListener = listener
    }

    fun setSelecteChipdState(state: Boolean) {
        // The chip is made checkable only while updateViews runs, because a Chip that is not
        // checkable ignores setChecked. It is then made non-checkable again so taps do not toggle
        // it.
        binding.chipRoot.isCheckable = true
        selected = state
        updateViews()
        binding.chipRoot.isCheckable = false
    }

    fun setSelectedState(selected: Boolean) {
        // This only stores the state; it shows once updateViews runs.
        this.selected = selected
    }

    fun setTitle(title: String) {
        this.title = title
        updateViews()
    }

}

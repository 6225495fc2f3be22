/*
 * Combines a button and a loading indicator from one inflated layout into a single view.
 * Construction sets loading off and enabled on, wires the inner button's click, and then applies
 * the XML title, enabled state and style code. Callers then drive it through the setters, and a
 * tap reaches the listener only while canClick is true.
 */
package com.sky.apps.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import unnamed.LoadingButtonBinding

class LoadingButton(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {
    private val TAG = "LoadingButton"
    lateinit var binding: LoadingButtonBinding
    var buttonStyleCode = 0
    /**
     * The click handler checks only this flag, and setLbIsEnable does not change it.
     */
    var canClick = true

    interface LoadingButtonListener {
        fun onClickButton()
    }

    init {
        Log.d(TAG, "init: ")

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.loading_button,
                this,
                true
        ) as LoadingButtonBinding

        binding.setIsLoading(false)
        binding.setIsEnable(true)

        // The lambda reads canClick and listener on each tap, so later changes take effect without
        // registering again.
        binding.button.setOnClickListener {
            if (canClick) listener?.onClickButton()
        }

        handleAttribute(viewContext, attrs)
    }

    /**
     * Kotlin runs initializers in declaration order, so this null assignment happens after init. A
     * listener can therefore only be set through setClickListener once construction has finished.
     */
    private var listener: LoadingButtonListener? = null

    private fun handleAttribute(context: Context, set: AttributeSet) {
        Log.d(TAG, "handleAttribute: ")

        val a =
                context.obtainStyledAttributes(set, R.styleable.LoadingButton, 0, 0)

        // Indices 2, 0 and 1 give the title, enabled state and style within
        // R.styleable.LoadingButton. A missing style yields -1, which matches no branch of
        // setLbStyle and leaves the layout's own background.
        setLbTitle(a.getString(2))
        setLbIsEnable(a.getBoolean(0, true))
        setLbStyle(a.getInt(1, -1))

        // The TypedArray is recycled only after all three reads and must not be used afterwards.
        a.recycle()
    }

    fun canClick(canClick : Boolean){
        Log.d(TAG, "canClick: ")
        this.canClick = canClick
    }

    fun setClickListener(listener: LoadingButtonListener?) {
        Log.d(TAG, "setClickListener: ")
        this.listener = listener
    }

    fun setLbIsEnable(isEnable: Boolean) {
        Log.d(TAG, "setLbIsEnable: ")

        binding.setIsEnable(isEnable)
        // Opacity is the only change made directly here; any other effect of isEnable comes from
        // the layout's binding expressions.
        binding.button.alpha = if (isEnable) 1f else 0.3f
    }

    fun setLbStyle(code: Int) {
        Log.d(TAG, "setLbStyle: ")
        buttonStyleCode = code

        // Each code sets the background and the indicator colour, but only code 2 also sets the
        // text colour, so switching from 2 to another code keeps the accent text. Unknown codes
        // change nothing, yet they are still stored in buttonStyleCode.
        when (code) {
            0 -> {
                binding.button.setBackgroundResource(R.drawable.button_primary)
                binding.loadingIndicator.setIndicatorColor(resources.getColor(R.color.colorPrimary))

            }
            1 -> {
                binding.button.setBackgroundResource(R.drawable.button_accent)
                binding.loadingIndicator.setIndicatorColor(resources.getColor(R.color.colorAccent))

            }
            2 -> {
                binding.button.setBackgroundResource(R.drawable.button_border_accent)
                binding.button.setTextColor(resources.getColor(R.color.colorAccent))
                binding.loadingIndicator.setIndicatorColor(resources.getColor(R.color.colorAccent))
            }
            3 -> {
                binding.button.setBackgroundResource(R.drawable.rect_fill_perspolis_color)
                binding.loadingIndicator.setIndicatorColor(resources.getColor(R.color.uiKitErrorRedTextColor))
            }
            4 -> {
                binding.button.setBackgroundResource(R.drawable.rect_fill_esteghlal_color)
                binding.loadingIndicator.setIndicatorColor(resources.getColor(R.color.blue))
            }
            5 -> {
                binding.button.setBackgroundResource(R.drawable.rect_fill_sepahan_color)
                binding.loadingIndicator.setIndicatorColor(resources.getColor(R.color.sepahan))
            }
            6 -> {
                binding.button.setBackgroundResource(R.drawable.rect_fill_teraktor_color)
                binding.loadingIndicator.setIndicatorColor(resources.getColor(R.color.teraktor))
            }

        }

    }

    fun setLbTitle(title: String?) {
        Log.d(TAG, "setLbTitle: ")
        binding.button.text = title
    }

    fun showLoading(isShown: Boolean) {
        Log.d(TAG, "showLoading: ")
        binding.setIsLoading(isShown)
    }

}

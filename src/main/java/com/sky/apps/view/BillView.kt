/*
 * A RelativeLayout compound view that inflates view_bill into itself and fills its title and icon
 * from the BillView XML attributes during construction. handleAttribute reads the styled
 * attributes by index, passes them to setBillTitle and setBillIcon, then recycles the array. Both
 * setters can also be called later from code.
 */
package com.sky.apps.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.ViewBillBinding
import com.sky.apps.application.App

class BillView(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {

    private val TAG = BillView::class.java.simpleName
    /**
     * Assigned in init before handleAttribute runs, and both setters depend on it being set.
     */
    var binding: ViewBillBinding

    private fun handleAttribute(context: Context, attrs: AttributeSet) {
        Log.d(TAG, "handleAttribute: ")

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BillView, 0, 0)

        val title = typedArray.getString(1)
        setBillTitle(title)

        // -1 means no icon resource was given, and setBillIcon skips loading in that case.
        val icon = typedArray.getResourceId(0, -1)

        setBillIcon(icon)


        typedArray.recycle()
    }

    fun setBillIcon(icon: Int = -1) {
        Log.d(TAG, "setBillIcon: ")
        if (icon != -1)
            // Loads through the application context, so the request is not tied to the hosting
            // Activity's lifecycle.
            Glide.with(App.appContext()).load(icon).into(binding.ivBillIcon)
    }

    fun setBillTitle(title: String?) {
        Log.d(TAG, "setBillTitle: ")

        binding.tvBillTitle.text = title
    }

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.view_bill, this, true)
        handleAttribute(viewContext, attrs)
    }
}

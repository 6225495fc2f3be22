/*
 * Selectable row with a title, an optional icon and a selected state. These are read from
 * R.styleable.SelectableView at construction and updated through the setters. Selection lives in
 * the binding, and getIsSelected reads it back from there.
 */
package com.sky.apps.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import com.sky.apps.application.App
import com.bumptech.glide.Glide
import unnamed.ViewNewSelectableBinding

class NewSelectableView(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {
    private val TAG = "NewSelectableView"
    lateinit var binding: ViewNewSelectableBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_new_selectable,
                this,
                true
        ) as ViewNewSelectableBinding

        // binding is assigned before handleAttribute because every setter that call reaches writes
        // through it.
        Log.d(TAG, "init: ")
        handleAttribute(viewContext, attrs)
    }

    private fun handleAttribute(context: Context, set: AttributeSet) {
        Log.d(TAG, "handleAttribute: ")

        val a =
                context.obtainStyledAttributes(set, R.styleable.SelectableView, 0, 0)

        // Index 3 is the title, 0 the icon, 2 whether to show the icon and 1 the selected flag.
        // Both flags default to false, and a missing icon defaults to -1, which skips the load.
        setSvTitle(a.getString(3))
        setSvIcon(a.getResourceId(0, -1))
        setSvShowIcon(a.getBoolean(2, false))
        setSvIsSelected(a.getBoolean(1, false))

        a.recycle()
    }

    fun getIsSelected(): Boolean {
        // Reads the binding's selected value, as set by setSvIsSelected.
        return binding.mIsSelected
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.d(TAG, "onMeasure: ")
        // Only logs and defers to RelativeLayout, so measuring behaves exactly as in the base
        // class.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setSvIcon(iconId: Int = -1) {
        Log.d(TAG, "setSvIcon: ")

        if (iconId != -1) {
            Glide.with(App.getInstance()).load(iconId).into(binding.icon)
        }
    }

    fun setSvIsSelected(isSelected: Boolean) {
        Log.d(TAG, "setSvIsSelected: ")
        binding.setIsSelected(isSelected)
    }

    fun setSvShowIcon(showIcon: Boolean) {
        Log.d(TAG, "setSvShowIcon: ")
        binding.setShowIcon(showIcon)
    }

    fun setSvTitle(title: String?) {
        Log.d(TAG, "setSvTitle: ")
        binding.title.text = title
    }
}

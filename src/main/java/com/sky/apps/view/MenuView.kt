/*
 * Menu entry view with an icon, a title and a selected state. Construction inflates the layout and
 * applies the three XML attributes, after which the same setters can update it.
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
import unnamed.ViewMenuBinding

class MenuView(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {
    private val TAG = "MenuView"
    lateinit var binding: ViewMenuBinding

    init {
        Log.d(TAG, "init: ")
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_menu,
                this,
                true
        ) as ViewMenuBinding
        handleAttribute(viewContext, attrs)
    }

    private fun handleAttribute(context: Context, set: AttributeSet) {
        Log.d(TAG, "handleAttribute: ")

        val a =
                context.obtainStyledAttributes(set, R.styleable.MenuView, 0, 0)

        // Indices 9, 7 and 8 of R.styleable.MenuView give the title, icon and selected flag.
        // Missing values give a null title, a -1 icon and false.
        setMenuTitle(a.getString(9))
        setMenuIcon(a.getResourceId(7, -1))
        setMenuIsSelected(a.getBoolean(8, false))

        a.recycle()
    }

    fun setMenuIcon(iconId: Int = -1) {
        Log.d(TAG, "setMenuIcon: ")
        // -1 is the no-icon marker, so no Glide load starts and the current image is kept.
        if (iconId != -1) {
            Glide.with(App.getInstance()).load(iconId).into(binding.icon)
        }
    }

    fun setMenuIsSelected(isSelected: Boolean) {
        Log.d(TAG, "setMenuIsSelected: ")

        // Selection is stored only in the binding; the view keeps no copy of its own.
        binding.setIsSelected(isSelected)
    }

    fun setMenuTitle(title: String?) {
        Log.d(TAG, "setMenuTitle: ")

        binding.title.text = title
    }
}

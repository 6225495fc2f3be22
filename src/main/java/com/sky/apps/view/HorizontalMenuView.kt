/*
 * Builds a menu row as a RelativeLayout that inflates view_horizontal_menu through data binding
 * and attaches it to itself. The init block must assign binding before handleAttribute runs,
 * because the XML attributes are applied through the same public setters that callers use later,
 * and each of them writes to binding. When an attribute is absent, the separator and chevron are
 * shown, extra info is hidden and no icon is loaded.
 */
package com.sky.apps.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.ViewHorizontalMenuBinding
import com.sky.apps.application.App

class HorizontalMenuView(
        viewContext: Context,
        attrs: AttributeSet
) : RelativeLayout(viewContext, attrs) {
    private val TAG = "HorizontalMenuView"
    var binding: ViewHorizontalMenuBinding

    init {
        Log.d(TAG, "init: ")
        var inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
                DataBindingUtil.inflate(inflater, R.layout.view_horizontal_menu, this, true)
        handleAttribute(viewContext, attrs)
    }

    private fun handleAttribute(
            context: Context,
            set: AttributeSet?
    ) {
        val obtainAttributes =
                context.obtainStyledAttributes(set, R.styleable.HorizontalMenuView, 0, 0)
        setHmTitle(obtainAttributes.getString(R.styleable.HorizontalMenuView_hmTitle))
        // -1 is the value for an absent icon attribute, and setHmIcon ignores it.
        setHmIcon(obtainAttributes.getResourceId(R.styleable.HorizontalMenuView_hmIcon, -1))
        separatorVisibility(
                obtainAttributes.getBoolean(
                        R.styleable.HorizontalMenuView_hmIconSeparatorShow,
                        true
                )
        )
        chevronVisibility(
                obtainAttributes.getBoolean(
                        R.styleable.HorizontalMenuView_hmChevronShow,
                        true
                )
        )
        setExtraInfoShow(obtainAttributes.getBoolean(R.styleable.HorizontalMenuView_hmExtraInfoShow, false))
        obtainAttributes.recycle()
    }

    fun chevronVisibility(visible: Boolean) {
        Log.d(TAG, "chevronVisibility: ")
        // GONE rather than INVISIBLE, so a hidden chevron gives up its space in the layout.
        binding.chevronIv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun separatorVisibility(visible: Boolean) {
        Log.d(TAG, "separatorVisibility: ")
        binding.separator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setExtraInfoShow(visible: Boolean) {
        Log.d(TAG, "setExtraInfoShow: ")
        binding.extraInfoTv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setExtraInfoText(string: String) {
        Log.d(TAG, "setExtraInfoText: ")
        binding.extraInfoTv.text = string
    }

    fun setHmIcon(iconResId: Int = -1) {
        Log.d(TAG, "setHmIcon: ")
        // Glide is given the App instance, which ties the request to the application rather than
        // to a screen; with -1 nothing is loaded and the image view keeps what it already shows.
        if (iconResId !=  -1) Glide.with(App.getInstance()).load(iconResId).into(binding.icon)
    }

    fun setHmTitle(title: String?) {
        Log.d(TAG, "setHmTitle: ")
        // A missing hmTitle attribute arrives as null, which clears the text.
        binding.title.text = title
    }
}

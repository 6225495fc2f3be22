/*
 * Shows a service tile with a title, an icon and a coming-soon flag. These are filled from XML
 * attributes during construction, and the icon and title can be changed later through the public
 * setters.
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
import unnamed.ViewMainServiceBinding

class MainServiceView(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {
    private val TAG = "MainServiceView"
    lateinit var binding: ViewMainServiceBinding

    init {
        Log.d(TAG, "init: ")
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_main_service,
                this,
                true
        ) as ViewMainServiceBinding
        handleAttribute(viewContext, attrs)
    }

    private fun handleAttribute(context: Context, set: AttributeSet) {
        Log.d(TAG, "handleAttribute: ")

        val a =
                context.obtainStyledAttributes(set, R.styleable.MainServiceView, 0, 0)

        // In R.styleable.MainServiceView, index 2 is the title, 1 the icon resource and 0 the
        // coming-soon flag. A missing icon gives -1 and a missing flag gives false.
        setMainServiceTitle(a.getString(2))
        setMainServiceIcon(a.getResourceId(1, -1))
        setMainServiceComingSoon(a.getBoolean(0, false))

        a.recycle()
    }

    private fun setMainServiceComingSoon(isSoon: Boolean) {
        Log.d(TAG, "setMainServiceComingSoon: ")
        // Only the binding variable is set here; how the tile reacts is decided by the layout's
        // expressions.
        binding.setComingSoon(isSoon)
    }

    fun setMainServiceIcon(iconId: Int = -1) {
        Log.d(TAG, "setMainServiceIcon: ")
        // -1 means no icon, so the load is skipped and whatever the icon view already shows stays.
        if (iconId != -1) {
            Glide.with(App.getInstance()).load(iconId).into(binding.icon)
        }
    }

    fun setMainServiceTitle(title: String?) {
        Log.d(TAG, "setMainServiceTitle: ")
        binding.title.text = title
    }
}

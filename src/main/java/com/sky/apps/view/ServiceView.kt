/*
 * Inflates a data-bound tile layout into itself, applies the XML attributes through its public
 * setters, and lets callers change the title, icon, new flag, selection and grey background later.
 * Selection state lives in the binding's selected variable. Changing it starts a zoom-in or
 * zoom-out animation on the image background, with a callback that sets the title to bold or
 * normal. Icons come from a drawable resource or a URL through Glide, and both land in the same
 * image view.
 */
package com.sky.apps.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.sky.apps.application.App
import unnamed.AnimationEndCallback
import unnamed.ViewServiceBinding
import unnamed.ZoomInListener
import unnamed.ZoomOutListener

class ServiceView(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {
	
	private val TAG = "ServiceView"
	var binding: ViewServiceBinding
	
	init {
		Log.d(TAG, "init: ")
		
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// attachToParent is true, so the inflated layout becomes a child of this view; binding
		// must exist before handleAttribute runs the setters.
		binding = DataBindingUtil.inflate<ViewServiceBinding>(inflater, R.layout.view_service, this, true)
		
		handleAttribute(viewContext, attrs)
	}
	
	private fun handleAttribute(context: Context, attrs: AttributeSet) {
		Log.d(TAG, "handleAttribute: ")
		
		// Starts selection at false so that the setServiceSelected call below only animates when
		// the attribute is true.
		binding.selected = false
		
		// Indices into R.styleable.ServiceView
		val attrArr = context.obtainStyledAttributes(attrs, R.styleable.ServiceView, 0, 0)
		setServiceTitle(attrArr.getString(5) ?: "")
		// -1 is the default when no icon resource is given, and setServiceIcon skips it; a URL, if
		// set, is then loaded into the same view.
		setServiceIcon(attrArr.getResourceId(1, -1))
		setServiceIconUrl(attrArr.getString(2) ?: "")
		setServiceIsNew(attrArr.getBoolean(3, false))
		setServiceSelected(attrArr.getBoolean(4, false))
		setServiceGreyBackground(attrArr.getBoolean(0, false))
		attrArr.recycle()
	}
	
	fun setServiceTitle(title: String?) {
		Log.d(TAG, "setServiceTitle: ")
		binding.title.text = title
	}
	
	fun setServiceIcon(@DrawableRes iconRes: Int = -1) {
		Log.d(TAG, "setServiceIcon: ")
		if (iconRes != -1)
			Glide.with(App.getInstance()).load(iconRes).into(binding.icon)
	}

    fun setServiceIconUrl(iconUrl: String?) {
        Log.d(TAG, "setServiceIconUrl: ")

        if (iconUrl!=null && iconUrl.isNotEmpty()) {
            Glide.with(App.getInstance())
                .asBitmap()
                .load(iconUrl)
                .into(binding.icon)
        }


    }
	
	fun setServiceIsNew(isNew: Boolean) {
		Log.d(TAG, "setServiceIsNew: ")
		binding.isNew = isNew
	}
	
	fun setServiceSelected(isSelected: Boolean) {
		Log.d(TAG, "setServiceSelected: ")
		// Setting the state it already has returns early, so no animation is restarted.
		if (binding.selected == isSelected) return
		
		binding.selected = isSelected
		animateSelectedBackground(isSelected)
	}
	
	fun setServiceGreyBackground(hasGreyBackground: Boolean) {
		Log.d(TAG, "setServiceGreyBackground: ")
		
		binding.container.background = when {
			hasGreyBackground -> App.getInstance().getDrawable(R.drawable.rect_service_background)
			else -> null
		}
	}
	
	private fun animateSelectedBackground(isSelected: Boolean) {
		Log.d(TAG, "animateSelectedBackground: ")
		
		val callback = object : AnimationEndCallback() {
			override fun onAnimationEnd() {
				Log.d(TAG, "animateSelectedBackground: -> onAnimationEnd: ")
				// Passing the style to both Typeface.create and setTypeface applies bold or normal
				// even when the derived typeface lacks that style.
				val style = if (isSelected) Typeface.BOLD else Typeface.NORMAL
				binding.title.setTypeface(Typeface.create(binding.title.typeface, style), style)
			}
		}
		
		if (isSelected) {
			val view: View = binding.imageBackground
			Log.d("AnimationUtils", "zoomIn: ")
			val animation: Animation = AnimationUtils.loadAnimation(App.getInstance(), R.anim.zoom_in)
			animation.setAnimationListener(ZoomInListener(view, callback))
			view.startAnimation(animation)
		} else {
			val view: View = binding.imageBackground
			Log.d("AnimationUtils", "zoomOut: ")
			val animation: Animation = AnimationUtils.loadAnimation(App.getInstance(), R.anim.zoom_out)
			animation.setAnimationListener(ZoomOutListener(view, callback))
			view.startAnimation(animation)
		}
	}
	
}

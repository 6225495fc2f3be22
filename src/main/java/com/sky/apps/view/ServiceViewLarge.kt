/*
 * Inflates a data-bound large service card into itself and fills it from XML attributes through
 * public setters, which callers can also use later. Title, price and discount are plain text, and
 * the discount setter also sets a visibility flag on the binding. The icon comes from a drawable
 * resource or a URL, and the company logo from a URL. Glide loads each of them only when a value
 * is given.
 */
package com.sky.apps.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.sky.apps.application.App
import unnamed.ViewServiceLargeBinding

class ServiceViewLarge(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {
	
	private val TAG = "ServiceViewLarge"
	var binding: ViewServiceLargeBinding
	
	init {
		Log.d(TAG, "init: ")
		
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		binding = DataBindingUtil.inflate<ViewServiceLargeBinding>(inflater, R.layout.view_service_large, this, true)
		
		handleAttribute(viewContext, attrs)
	}
	
	private fun handleAttribute(context: Context, attrs: AttributeSet) {
		Log.d(TAG, "handleAttribute: ")
		
		// Indices into R.styleable.ServiceViewLarge
		val attrArr = context.obtainStyledAttributes(attrs, R.styleable.ServiceViewLarge, 0, 0)
		// Missing string attributes become empty strings, which the URL setters ignore and the
		// discount setter treats as hidden.
		setServiceLargeTitle(attrArr.getString(5) ?: "")
		setServiceLargePrice(attrArr.getString(4) ?: "")
		setServiceLargeIcon(attrArr.getResourceId(2, -1))
		setServiceLargeIconUrl(attrArr.getString(3) ?: "")
		setServiceLargeCompanyLogoUrl(attrArr.getString(0) ?: "")
		setServiceLargeDiscount(attrArr.getString(1) ?: "")
		attrArr.recycle()
	}
	
	fun setServiceLargeTitle(title: String?) {
		Log.d(TAG, "setServiceLargeTitle: ")
		binding.title.text = title
	}
	
	fun setServiceLargePrice(price: String?) {
		Log.d(TAG, "setServiceLargePrice: ")
		binding.price.text = price
	}
	
	fun setServiceLargeIcon(@DrawableRes iconRes: Int = -1) {
		Log.d(TAG, "setServiceLargeIcon: ")
		// -1 means no resource, so nothing is loaded and the current image stays.
		if (iconRes != -1)
			Glide.with(App.getInstance()).load(iconRes).into(binding.icon)
	}
	
	fun setServiceLargeIconUrl(iconUrl: String?) {
		Log.d(TAG, "setServiceLargeIconUrl: ")

        if (iconUrl!=null && iconUrl.isNotEmpty()) {
            Glide.with(App.getInstance())
                .asBitmap()
                .load(iconUrl)
                .into(binding.icon)
        }


    }

	fun setServiceLargeCompanyLogoUrl(iconUrl: String?) {
		Log.d(TAG, "setServiceLargeCompanyLogoUrl: ")

        if (iconUrl!=null && iconUrl.isNotEmpty()) {
            Glide.with(App.getInstance())
                .asBitmap()
                .load(iconUrl)
                .into(binding.companyLogo)
        }


    }

	fun setServiceLargeDiscount(discount: String?) {
		Log.d(TAG, "setServiceLargeDiscount: ")
		// Visible only for non-empty text: null and "" give false, "10%" gives true; the text is
		// set either way.
		binding.discountVisible = discount?.isNotEmpty() ?: false
		binding.discount.text = discount
	}
	
}

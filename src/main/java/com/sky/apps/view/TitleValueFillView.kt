/*
 * Inflates a data-bound title/value row into itself and fills it from XML attributes through
 * public setters that callers can also use later. The setters cover the title and value text, an
 * optional money label and a dark-background flag stored on the binding.
 */
package com.sky.apps.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import unnamed.TitleValueFillBinding

class TitleValueFillView(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {
	
	private val TAG = "TitleValueFillView"
	var binding: TitleValueFillBinding
	
	init {
		Log.d(TAG, "init: ")
		
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		binding = DataBindingUtil.inflate<TitleValueFillBinding>(inflater, R.layout.view_title_value_fill, this, true)
		
		handleAttribute(viewContext, attrs)
	}
	
	private fun handleAttribute(context: Context, attrs: AttributeSet) {
		Log.d(TAG, "handleAttribute: ")
		
		// Indices into R.styleable.TitleValueFillView
		val attrArr = context.obtainStyledAttributes(attrs, R.styleable.TitleValueFillView, 0, 0)
		// Unlike in the service views, a missing title or value is passed on as null rather than
		// an empty string.
		setTvfTitle(attrArr.getString(2))
		setTvfValue(attrArr.getString(3))
		setTvfMoney(attrArr.getBoolean(1, false))
		setTvfHasDarkBackground(attrArr.getBoolean(0, false))
		attrArr.recycle()
	}
	
	fun setTvfTitle(title: String?) {
		Log.d(TAG, "setTvfTitle: ")
		binding.title.text = title
	}
	
	fun setTvfValue(value: String?) {
		Log.d(TAG, "setTvfValue: ")
		binding.value.text = value
	}
	
	fun setTvfMoney(showRial: Boolean) {
		Log.d(TAG, "setTvfMoney: ")
		// True shows the R.string.rial text; false sets the label to an empty string and leaves
		// its visibility as it is.
		binding.money.text = when {
			showRial -> context.getString(R.string.rial)
			else -> ""
		}
	}
	
	fun setTvfHasDarkBackground(darkBackground: Boolean) {
		Log.d(TAG, "setTvfHasDarkBackground: ")
		binding.darkBackground = darkBackground
	}
	
}

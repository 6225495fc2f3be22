/*
 * Shows an image with a title, as a RelativeLayout that inflates view_image_title through data
 * binding into itself and then applies the itTitle and itImageLink XML attributes. Glide fetches
 * the image from the link string into binding.image. setImageLink and setItImageLink behave the
 * same, as do setTitle and setItTitle, so either name of each pair can be called.
 */
package com.sky.apps.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.ViewImageTitleBinding
import com.sky.apps.application.App

class ImageTitleView(viewContext: Context, attrs: AttributeSet) :
        RelativeLayout(viewContext, attrs) {

    private val TAG = "ImageTitleView"
    var binding: ViewImageTitleBinding

    init {
        Log.d(TAG, "init: ")
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // binding must be assigned before handleAttribute, whose setters write to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_image_title, this, true)
        handleAttribute(viewContext, attrs)
    }

    private fun handleAttribute(
            context: Context,
            set: AttributeSet?
    ) {
        Log.d(TAG, "handleAttribute: ")
        val obtainAttributes = context.obtainStyledAttributes(set, R.styleable.ImageTitleView, 0, 0)
        setTitle(obtainAttributes.getString(R.styleable.ImageTitleView_itTitle))
        setImageLink(obtainAttributes.getString(R.styleable.ImageTitleView_itImageLink))
        obtainAttributes.recycle()
    }

    fun setImageLink(link: String?) {
        Log.d(TAG, "setImageLink: ")
        // A null or empty link skips the load and leaves the current image in place; otherwise
        // Glide loads the link into binding.image through the application instance.
        if (link != null && link.isNotEmpty()) Glide.with(App.getInstance()).asDrawable().load(link).into(binding.image)
    }

    fun setItImageLink(link: String?) {
        Log.d(TAG, "setItImageLink: ")
        if (link != null && link.isNotEmpty()) Glide.with(App.getInstance()).asDrawable().load(link).into(binding.image)
    }

    fun setItTitle(title: String?) {
        Log.d(TAG, "setItTitle: ")
        binding.title.text = title
    }

    fun setTitle(title: String?) {
        Log.d(TAG, "setTitle: ")
        binding.title.text = title
    }
}

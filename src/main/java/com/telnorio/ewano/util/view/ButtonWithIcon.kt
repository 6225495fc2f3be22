/*
 * A button view that inflates a layout holding a button and an icon, adds it to itself, and fills
 * the title and icon from the buttonWithIcon attributes. Click handling exists only after
 * setClickListener installs a debounced listener on the inner button.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.telnorio.ewano.databinding.ViewButtonImageBinding
import com.telnorio.ewano.R
import app.helpers.setDebouncedClickListener
import app.di.InputLayoutStyleables

class ButtonWithIcon(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {

    lateinit var binding: ViewButtonImageBinding
    private var clickCallback: (() -> Unit)? = null
    var canClick = true

    init {

        // The layout is inflated without attaching and then added by hand, so binding is set
        // before setTitle and setIcon read it.
        LayoutInflater.from(viewContext)
            .inflate(R.layout.view_button_image, this, false)
            .also {
                addView(it)
                binding = ViewButtonImageBinding.bind(it)

                val a =
                    viewContext.obtainStyledAttributes(attrs, InputLayoutStyleables.buttonWithIcon, 0, 0)
                // Index 1 holds the title and index 0 the icon. setTitle requires a non-null
                // string, so the title attribute must be present, while the icon is optional.
                setTitle(a.getString(1))
                a.getDrawable(0)
                    ?.let { icon: Drawable ->
                        setIcon(icon)
                    }
                a.recycle()
            }
    }

    fun setClickListener(callback: (() -> Unit)?) {
        this.clickCallback = callback
        // Each call replaces the inner button's listener with one that invokes the given callback.
        // Passing null leaves a listener that does nothing.
        binding.btn.setDebouncedClickListener {
            callback?.invoke()
        }
    }

    fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
    }

    fun setTitle(title: String?) {
        binding.btn.text = title!!
    }
}

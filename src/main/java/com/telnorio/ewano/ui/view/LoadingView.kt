/*
 * Inflates a container layout into a FrameLayout and picks its background from a boolean XML
 * attribute. It uses a drawable resource when the attribute is true and a solid colour resource
 * otherwise.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.di.InputLayoutStyleables
import app.ui.binding.ContainerBinding

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {


    lateinit var binding: ContainerBinding

    init {
        val view =
            LayoutInflater.from(context).inflate(2131558860, this, false)
        addView(view)

        binding = ContainerBinding.bind(view)

        val ta: TypedArray = context.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.loadingView,
            0,
            0
        )
        // Defaults to false, so a view declared without the attribute gets the solid colour.
        val transparent = ta.getBoolean(0, false)

        if (transparent) {
            binding.frame.setBackgroundResource(2131231318)
        } else {
            binding.frame.setBackgroundColor(ContextCompat.getColor(context, 2131099808))
        }

        ta.recycle()
    }
}

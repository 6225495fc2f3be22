/*
 * Combines a MaterialButton and a Lottie animation, inflated from lottie_button, into one
 * RelativeLayout that works as a submit button with a busy state. The constructor inflates the
 * layout, checks that both child views exist, builds the binding, applies the enabled flag and
 * title from XML attributes, and creates a main-thread coroutine scope. setLoading switches the
 * inner button between its stored title and the submit label, and shows or hides the animation to
 * match. A tap goes to callback when one is set, and otherwise to the view's own click listener,
 * which setClickListener hands to DelayedClickEnabler inside a coroutine on scope.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.LottieButtonBinding
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.di.InputLayoutStyleables
import app.text.spans.DelayedClickEnabler

class LoadingButton(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {
    lateinit var binding: LottieButtonBinding
    var callback: (() -> Unit)? = null
    var canClick = true


    private val scope: CoroutineScope

    var title = ""

    init {

        val inflater = LayoutInflater.from((viewContext))
        val view = inflater.inflate(R.layout.lottie_button, this, false)
        addView(view)

        // findChildViewById searches only the inflated root. If either view is null, construction
        // ends with a NullPointerException that names the missing resource, so the lateinit
        // binding is always set once the constructor returns.
        val primaryButton: MaterialButton? = ViewBindings.findChildViewById(view, R.id.primary_button)
        val animationView: LottieAnimationView? = ViewBindings.findChildViewById(view, R.id.animationView)
        if (primaryButton == null || animationView == null) {
            // When both views are missing, only primary_button is named, because it is checked
            // first.
            val missingId = if (primaryButton == null) {
                R.id.primary_button
            } else {
                R.id.animationView
            }
            val name = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }

        binding = LottieButtonBinding(primaryButton, animationView)
        // The animation starts hidden, and setLbStyle shows it only in the loading style.
        animationView.visibility = View.INVISIBLE

        binding.primaryButton.setOnClickListener {
            // The screens enable and disable the LoadingButton itself; the tap lands on its primary button, so a
            // LoadingButton that is disabled hands no tap on.
            if (!isEnabled) return@setOnClickListener
            // A non-null callback takes priority, so a click listener set on this view never fires
            // while callback is set.
            if (callback != null) {
                callback?.invoke()
            } else {
                // The primary button takes the tap: a click listener set on the button itself
                // (setDebouncedClickListener) gets it.
                performClick()
            }
        }

        val defaultValue = 0
        val styledAttributes = viewContext.obtainStyledAttributes(
            attrs, InputLayoutStyleables.loadingButtonAttrs, defaultValue, defaultValue
        )
        val button_enabled_key = 0
        // This local shadows the View's isEnabled. It only feeds setLbIsEnable, which enables the
        // inner button and not this layout. A missing attribute defaults to enabled.
        val isEnabled = styledAttributes.getBoolean(button_enabled_key, true)
        setLbIsEnable(isEnabled)

        val button_title_key = 2
        val title = styledAttributes.getString(button_title_key)
        // The title is also stored in title, which setLoading(false) restores.
        setLbTitle(title)
        styledAttributes.recycle()

        // Main dispatcher with its own Job, so coroutines launched by setClickListener run on the
        // UI thread.
        scope = CoroutineScope(Dispatchers.Main.plus(Job()))

    }

    private fun setLbStyle(isLoadingStyle: Boolean) {

        if (!isLoadingStyle) {
            // Leaving the loading style re-enables the inner button in every case, even after an
            // earlier setLbIsEnable(false).
            binding.primaryButton.isEnabled = true
            binding.primaryButton.text = title
            binding.animationView.visibility = View.INVISIBLE


        } else if (isLoadingStyle) {
            // While loading, the disabled inner button ignores taps, its text becomes the submit
            // string and the animation becomes visible.
            binding.primaryButton.isEnabled = false
            binding.primaryButton.text = this.getResources().getString(R.string.submit)
            binding.animationView.visibility = View.VISIBLE
        }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            setLbStyle(true)
        } else
            setLbStyle(false)


    }

    fun setClickListener(listener: () -> Unit) {


        scope.launch { DelayedClickEnabler(this@LoadingButton, listener) }


    }

    /**
     * The same click for the screens' split-out handlers, function objects whose invoke returns
     * Any? (the result is dropped).
     */
    @JvmName("setClickListenerAny")
    fun setClickListener(listener: Function0<Any?>) {
        setClickListener { listener() }
    }

    /** Text shown at the button's right-hand end (a price, for example), in the layout's lbTxtRight. */
    fun setLbTxtRight(text: String) {
        // requireViewById throws if lbTxtRight is not in the inflated layout.
        requireViewById<TextView>(R.id.lbTxtRight).text = text
    }

    fun setLbTxtRightVisibility(visibility: Int) {
        requireViewById<TextView>(R.id.lbTxtRight).visibility = visibility
    }

    fun setLbIsEnable(isEnabled: Boolean) {
        binding.primaryButton.isEnabled = isEnabled
    }



    fun setLbTitle(lbTitle: String?) {
        title = lbTitle!!
        binding.primaryButton.text = title
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }

}

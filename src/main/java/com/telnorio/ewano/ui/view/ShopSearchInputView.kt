/*
 * Builds a search field by inflating a layout that holds a TextInputLayout and its
 * TextInputEditText, then checking that both children exist before wrapping them in a binding.
 * Styled attributes supply the hint and decide whether the field takes focus and raises the soft
 * keyboard when the view is created. Each text change passes through SearchWatcher, which shows or
 * hides the start icon and sends the query on to the listener registered with
 * setOnTextChangeListener. Clicks on the start and end icons go to ShopSearchClickListener
 * instances that are given this view and the index 0 or 1.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.telnorio.ewano.databinding.ViewShopSearchInputBinding as ShopSearchInputBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.callbacks.ShopSearchClickListener
import app.di.InputLayoutStyleables
import android.text.Editable
import android.text.TextWatcher
import com.telnorio.ewano.core.util.castPersianNumbersToEnglishNumbers

class ShopSearchInputView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Assigned once in init, after both child views are found. Every other member reaches the edit
     * text and the layout through it, so it must be set before setAutoFocus or applyStrokeColors
     * run.
     */
    val binding: ShopSearchInputBinding
    /**
     * Only setOnTextChangeListener assigns this. While it is null, text changes still toggle the
     * start icon but are reported to no one.
     */
    var onTextChangeListener: ((String) -> Unit)? = null
        private set
    var onSearchClickListener: ((String) -> Unit)? = null
        private set
    /**
     * The getter returns "" when the editable is null. The setter puts the cursor after the last
     * character, so setting "abc" leaves it at 3. Setting text also fires SearchWatcher, which
     * calls the text listener.
     */
    var text: String
        get() = binding.etSearch.text?.toString().orEmpty()
        set(value) {
            binding.etSearch.setText(value)
            binding.etSearch.setSelection(value.length)
        }
    private var autoFocus = false
    /** Set by the search screen, whose field is where the query is typed. */
    var searchMode = false
    /** Set by the first text change (DispatchingTextWatcher kind 10). */
    var isTyping = false
    fun onTypingStarted() { isTyping = true }

    companion object {
        @JvmField
        val INITIAL_STATE: Int = 0

        /**
         * Asks the input method service to show the keyboard for the inner edit text, not for this
         * wrapper view.
         */
        fun showSoftKeyboard(view: ShopSearchInputView) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            val inputMethodManager = imm as InputMethodManager
            inputMethodManager.showSoftInput(view.binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
        }
    }


    init {
        // The layout is inflated without attaching it and then added by hand. The binding casts
        // the inflated root to FrameLayout, so the cast fails if the layout's root is a different
        // view type.
        val view = LayoutInflater.from(context).inflate(R.layout.view_shop_search_input, this, false)
        addView(view)
        val etSearch = ViewBindings.findChildViewById(view, R.id.etSearch) as TextInputEditText?
        if (etSearch == null) {
            val str = "Missing required view with ID: "
            throw NullPointerException(str + view.getResources().getResourceName(R.id.etSearch))
        }
        val inputLayout = ViewBindings.findChildViewById(view, R.id.inputLayout) as TextInputLayout?
        if (inputLayout == null) {
            val str2 = "Missing required view with ID: "
            throw NullPointerException(
                str2 + view.getResources().getResourceName(R.id.inputLayout)
            )
        }
        binding = ShopSearchInputBinding(view as FrameLayout, etSearch, inputLayout)
        // Index 1 is read as the hint, defaulting to "", and index 0 as the auto-focus flag,
        // defaulting to false. The array is recycled once both values are read.
        context.obtainStyledAttributes(attrs, InputLayoutStyleables.ShopSearchInputView, 0, 0).apply {
            binding.etSearch.hint = getString(1) ?: ""
            setAutoFocus(getBoolean(0, false))
            recycle()
        }
        applyStrokeColors()
        binding.inputLayout.setStartIconOnClickListener(ShopSearchClickListener(this, 0))
        binding.inputLayout.setEndIconOnClickListener(ShopSearchClickListener(this, 1))
        binding.inputLayout.setStartIconVisible(false)
        binding.etSearch.addTextChangedListener(SearchWatcher(this))
    }

    /**
     * ColorStateList takes the first state set that matches. A focused field gets base0, a
     * disabled field gets base1, and the empty set catches every other state, which also gets
     * base1.
     */
    fun applyStrokeColors() {
        val base0 = ContextCompat.getColor(context, 2131099816)
        val base1 = ContextCompat.getColor(context, 2131099700)
        val base2 = base1

        val colors = intArrayOf(base0, base1, base2)

        // Focused, disabled and default states
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )

        binding.inputLayout.setBoxStrokeColorStateList(ColorStateList(states, colors))
    }

    fun setAutoFocus(enabled: Boolean) {
        if (enabled) {
            binding.etSearch.requestFocus()
            // The keyboard request is posted so it runs after the focus request, rather than
            // inside the current call.
            binding.etSearch.post { showSoftKeyboard(this) }
        } else {
            binding.etSearch.clearFocus()
        }
    }

    fun setOnSearchClickListener(listener: (String) -> Unit) {
        onSearchClickListener = listener
    }

    fun setOnTextChangeListener(listener: (String) -> Unit) {
        onTextChangeListener = listener
    }
}

/** The search field's text watcher (case 10 of the shared dispatcher). */
private class SearchWatcher(val view: ShopSearchInputView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * A null sequence becomes "". Clearing the field therefore hides the start icon and sends ""
     * through castPersianNumbersToEnglishNumbers to the listener.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s?.toString() ?: ""
        // The start icon shows only while the query has text.
        view.binding.inputLayout.setStartIconVisible(query.length > 0)
        view.onTextChangeListener?.invoke(query.castPersianNumbersToEnglishNumbers())
    }
}

/*
 * Abstract ConstraintLayout that inflates a text-input row, binds its five child views by hand,
 * and hands each edit to subclasses through bindText. Every text change goes through InputWatcher.
 * It passes normalized text to bindText, publishes the raw text on liveData, and toggles the clear
 * icon once isValueSet is true. ClearClickListener empties the field, hides the icon and the
 * error, and calls onClearClicked. setError decides how errors are shown, and an empty field hides
 * everything. Child view state is saved inside this view's own Bundle rather than the shared
 * container, so children with equal ids in different instances do not overwrite each other.
 */
package app.text.spans

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.databinding.ItemTextInputBinding as TextInputBinding
import android.text.Editable
import android.text.TextWatcher
import app.helpers.setViewEnabled
import app.ui.dialog.DateUtils
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

abstract class TextInputView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Receives the raw, unnormalized text on every afterTextChanged.
     */
    val liveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Read-only view of liveData for observers.
     */
    val kilometerLiveData: LiveData<String> = liveData

    /**
     * Until this is true, InputWatcher leaves the clear icon's visibility unchanged.
     */
    var isValueSet = false
    open val TAG: String = TextInputView::class.java.simpleName

    val binding: TextInputBinding

    val clearIcon: ImageView get() = binding.clearIv

    val errorText: TextView get() = binding.errorTextView

    val selectableContainer: FrameLayout get() = binding.selectContainer

    val textInput: TextInputEditText get() = binding.textInputEt

    val inputLayout: TextInputLayout get() = binding.textInputLayout

    init {
        // Inflated with this as parent but not attached, so the XML layout params apply, and
        // addView then adds it explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.item_text_input, this, false)
        addView(view)
        // Look up the required child views; the first missing one is reported
        var missingId = 2131362516
        // Stays null unless all five lookups succeed, which makes the elvis below throw.
        var inflated: TextInputBinding? = null
        val clearIv = ViewBindings.findChildViewById(view, 2131362516) as ImageView?
        if (clearIv != null) {
            missingId = 2131362827
            val errorTextView = ViewBindings.findChildViewById(view, 2131362827) as TextView?
            if (errorTextView != null) {
                missingId = 2131363819
                val selectContainer = ViewBindings.findChildViewById(view, 2131363819) as FrameLayout?
                if (selectContainer != null) {
                    missingId = 2131364045
                    val textInputEt = ViewBindings.findChildViewById(view, 2131364045) as TextInputEditText?
                    if (textInputEt != null) {
                        missingId = 2131364046
                        val textInputLayout = ViewBindings.findChildViewById(view, 2131364046) as TextInputLayout?
                        if (textInputLayout != null) {
                            inflated = TextInputBinding(view as ConstraintLayout, clearIv, errorTextView, selectContainer, textInputEt, textInputLayout)
                        }
                    }
                }
            }
        }
        binding = inflated ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Both listeners reach the views through binding, so they are attached only after binding
        // is assigned.
        binding.textInputEt.addTextChangedListener(InputWatcher(this))
        binding.clearIv.setOnClickListener(ClearClickListener(this))
    }

    abstract fun bindText(text: String)

    fun setHintText(hint: String?) { inputLayout.hint = hint }

    fun setPersianDigitsInput() {
        // Only the twenty listed characters can be typed. Any other key, including separators, is
        // rejected.
        textInput.keyListener = DigitsKeyListener.getInstance("0123456789\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9")
    }

    /**
     * Recomputed from the field on each read. A null Editable becomes an empty string before
     * normalization.
     */
    val textValue: String
        get() = DateUtils.normalizeDigitsDefault(textInput.text?.toString().orEmpty())

    /**
     * Called by ClearClickListener after the field is cleared and the icon hidden.
     */
    var onClearClicked: (() -> Unit)? = null

    /** The entered text, with digits normalized (textValue). */
    fun getText(): String = textValue

    /** [textValue] in the call form the credit transfer screen uses. */
    @JvmName("textValueOf")
    fun getTextValue(): String = textValue

    /** Shows the error of the given string resource under the field; null clears it (see setError). */
    fun setInputError(errorRes: Int?) = setError(if (errorRes == null) "" else context.getString(errorRes))

    fun setError(error: String) {
        val text = textInput.text
        // An empty field wins over any error and also hides the clear icon. A null Editable skips
        // this branch and falls through to the checks below.
        if (text != null && text.isEmpty()) {
            errorText.visibility = View.GONE
            inputLayout.isErrorEnabled = false
            clearIcon.visibility = View.GONE
            return
        }
        // Whitespace-only counts as no error. For example, setInputError(null) passes "" and ends
        // here.
        if (error.trim().isEmpty()) {
            errorText.error = ""
            inputLayout.error = null
            errorText.visibility = View.GONE
            return
        }
        errorText.text = error
        errorText.visibility = View.VISIBLE
        inputLayout.error = error
        // Clearing the TextView's own error removes its popup indicator, so the message shows only
        // as plain text and on the layout.
        errorText.error = null
    }

    /**
     * Only this view's own state goes through the shared container. Child state travels in the
     * Bundle built below.
     */
    final override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) { dispatchThawSelfOnly(container) }

    final override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) { dispatchFreezeSelfOnly(container) }

    final override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val bundle = Bundle()
        val key = "SUPER_STATE_KEY"
        bundle.putParcelable(key, superState)
        val key2 = "SPARSE_STATE_KEY"
        // Every child saves its hierarchy into one private SparseArray stored under
        // SPARSE_STATE_KEY. A null child becomes IndexOutOfBoundsException.
        bundle.putSparseParcelableArray(key2, SparseArray<Parcelable>().also { (0 until childCount).forEach { i -> (getChildAt(i) ?: throw IndexOutOfBoundsException()).saveHierarchyState(it) } })
        return bundle
    }

    final override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelable: Parcelable? = state
        if (state is Bundle) {
            // If the array is absent, the children keep their current state. A state that is not a
            // Bundle goes straight to super.
            state.getSparseParcelableArray<Parcelable>("SPARSE_STATE_KEY")?.let { (0 until childCount).forEach { i -> (getChildAt(i) ?: throw IndexOutOfBoundsException()).restoreHierarchyState(it) } }
            parcelable = state.getParcelable("SUPER_STATE_KEY")
        }

        super.onRestoreInstanceState(parcelable)
    }

}

/** The text watcher of every TextInputView (case 11 of the shared dispatcher). */
private class InputWatcher(val view: TextInputView) : TextWatcher {
    /**
     * For the same edit, onTextChanged has already called bindText, so subclasses receive each
     * change twice.
     */
    override fun afterTextChanged(s: Editable?) {
        val currentText = s.toString()
        view.bindText(DateUtils.normalize(currentText))
        // liveData gets the raw text, while bindText got the normalized form.
        view.liveData.value = currentText
        if (view.isValueSet) {
            // For example, "  " trims to empty and hides the icon.
            view.binding.clearIv.visibility = if (currentText.trim().length > 0) View.VISIBLE else View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Normalizes before binding, so subclasses always see normalized text.
        view.bindText(DateUtils.normalize(s.toString()))
    }
}

/** The clear icon's click (case 23 of the shared click dispatcher). */
private class ClearClickListener(val view: TextInputView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Re-enables the input layout before clearing, in case it was disabled.
        view.inputLayout.setViewEnabled(true)
        // Clearing fires InputWatcher at once, which calls bindText and posts "" to liveData
        // before the next lines run.
        view.textInput.text?.clear()
        view.inputLayout.isErrorEnabled = false
        // Hidden explicitly, because InputWatcher changes the icon only when isValueSet is true.
        view.clearIcon.visibility = View.GONE
        view.onClearClicked?.invoke()
    }
}

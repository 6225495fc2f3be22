/*
 * Shows an editable vehicle plate made of a letter, a prefix, a postfix and a city code, and keeps
 * a shared Plate object and a validity LiveData in step with the input. Every field watcher and
 * every setter writes into that plate and then calls validatePlate. validatePlate publishes
 * whether the use case turns the plate into an 8-character number. Tapping the sign area either
 * hands the sign view to signCallBack or opens PlateSignBottomSheet through fragmentManager, so a
 * host must set one of them before that tap does anything. Styled attributes decide at inflation
 * whether the inputs start disabled and what stroke color the card gets.
 */
package com.telnorio.ewano.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.databinding.VehiclePlateViewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.Plate
import com.telnorio.ewano.core.domain.car.PlateUseCase
import com.telnorio.ewano.ui.bottom_sheet.PlateSignBottomSheet
import app.ui.callbacks.PlateTextCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import androidx.core.content.ContextCompat
import app.di.AppComponent
import app.helpers.setViewEnabled
import app.helpers.addAfterTextChangedListenerDebounced
import app.helpers.hideSoftKeyboard
import dagger.hilt.android.EntryPointAccessors

@SuppressLint("ViewConstructor")
class VehiclePlateView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent false and then added by hand, so the binding's root is already
     * a child of this layout when the init block reads its views.
     */
    val viewHolder: VehiclePlateViewBinding =
        VehiclePlateViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false,
        ).also {
            addView(it.root)
        }
    /**
     * Resolved from the application-level entry point while the view is constructed; validatePlate
     * and setLetterCode rely on it for every conversion.
     */
    val plateUseCase: PlateUseCase =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).plateUseCase

    /**
     * Field that gets focus when an IME next action leaves all four parts filled; when it is null,
     * that action only hides the keyboard.
     */
    var nextInputText: TextInputEditText? = null
    private val logTag = "VehiclePlateView"
    /**
     * Receives true only when the converted plate number is exactly 8 characters long; it is
     * written with setValue, so the setters and watchers must run on the main thread.
     */
    val validityLiveData = MutableLiveData<Boolean>()

    /**
     * Cleared by disableInputs; while false, showSignBottomSheet opens nothing, though a
     * signCallBack that has been set still runs on a tap.
     */
    private var signEnabled = true
    /**
     * The setter gets another JVM name because otherwise the generated setter and setReqActivity
     * below would have the same JVM signature.
     */
    @set:JvmName("assignReqActivity")
    var reqActivity: FragmentActivity? = null

    /**
     * Shared model that every watcher and setter writes into; blank field text leaves the previous
     * part in place rather than clearing it.
     */
    var plate = Plate()
    var signCallBack: ((View) -> Unit)? = null
    var fragmentManager: FragmentManager? = null
    /** The name the add-plate screens set [fragmentManager] under. */
    var childFragmentManager by ::fragmentManager

    companion object {
        private const val DEFAULT_STATE = 0
    }

    init {
        context.hideSoftKeyboard(this)
        // A signCallBack that has been set takes priority and receives signSection; without one,
        // the built-in bottom sheet is shown.
        viewHolder.signLayout.setOnClickListener {
            signCallBack?.let { listener: (View) -> Unit ->
                listener(viewHolder.signSection)
            } ?: run {
                showSignBottomSheet()
            }
        }
        // The letter field cannot take focus, so it cannot be typed into; its text is set in code,
        // as setLetterCode does.
        viewHolder.letterSection.isFocusable = false
        // Once two characters arrive, the text is written back and focus jumps to the postfix
        // field; setPrefix runs for every length, so the plate and its validity follow partial
        // input too.
        viewHolder.prefixPlateEt.addAfterTextChangedListenerDebounced { convertedInt: String, _: Int ->
            if (convertedInt.length == 2) {
                viewHolder.prefixPlateEt.setText(convertedInt)
            }
            setPrefix(convertedInt)
            if (convertedInt.length == 2) {
                viewHolder.postfixPlateEt.requestFocus()
            }
        }
        // Works like the prefix handler but at three characters, and focus stays where it is;
        // moving on is left to the IME next action.
        viewHolder.postfixPlateEt.addAfterTextChangedListenerDebounced { convertedInt: String, _: Int ->
            if (convertedInt.length == 3) {
                viewHolder.postfixPlateEt.setText(convertedInt)
            }
            setPostfix(convertedInt)
        }
        // zeroCount is 2 minus the level the helper passes, so a level of 1 with text "5" stores
        // the city code "05"; a level of 2 or more gives a count of zero or less, and repeat then
        // adds nothing.
        viewHolder.cityCodeEt.addAfterTextChangedListenerDebounced { convertedInt: String, level: Int ->
            // pad the city code with leading zeros
            val zeroCount = 2 - level
            val builder = StringBuilder()
            repeat(zeroCount) {
                builder.append("0")
            }
            builder.append(convertedInt)
            val cityCode = builder.toString()
            setCityCode(cityCode)
        }
        // These four watchers cover edits that bypass the setters; each stores non-blank text into
        // the matching plate part and revalidates.
        viewHolder.letterSection.doOnTextChanged { text, _, _, _ ->
            with(plate) {
                letter = if (text.isNullOrBlank()) letter else text.toString()
                validatePlate()
            }
        }
        viewHolder.prefixPlateEt.doOnTextChanged { text, _, _, _ ->
            with(plate) {
                prefix = if (text.isNullOrBlank()) prefix else text.toString()
                validatePlate()
            }
        }
        viewHolder.postfixPlateEt.doOnTextChanged { text, _, _, _ ->
            with(plate) {
                postFix = if (text.isNullOrBlank()) postFix else text.toString()
                validatePlate()
            }
        }
        viewHolder.cityCodeEt.doOnTextChanged { text, _, _, _ ->
            with(plate) {
                cityCode = if (text.isNullOrBlank()) cityCode else text.toString()
                validatePlate()
            }
        }
        // On IME next, focus moves on only when the other three fields all hold text; otherwise
        // the listener returns false, so the default next handling runs.
        viewHolder.postfixPlateEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (viewHolder.prefixPlateEt.text?.isNotEmpty() == true &&
                    viewHolder.letterSection.text?.isNotEmpty() == true &&
                    viewHolder.cityCodeEt.text?.isNotEmpty() == true
                ) {
                    context.hideSoftKeyboard(viewHolder.postfixPlateEt)
                    nextInputText?.requestFocus()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        viewHolder.prefixPlateEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (viewHolder.postfixPlateEt.text?.isNotEmpty() == true &&
                    viewHolder.letterSection.text?.isNotEmpty() == true &&
                    viewHolder.cityCodeEt.text?.isNotEmpty() == true
                ) {
                    context.hideSoftKeyboard(viewHolder.prefixPlateEt)
                    nextInputText?.requestFocus()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        viewHolder.cityCodeEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (viewHolder.prefixPlateEt.text?.isNotEmpty() == true &&
                    viewHolder.letterSection.text?.isNotEmpty() == true &&
                    viewHolder.postfixPlateEt.text?.isNotEmpty() == true
                ) {
                    context.hideSoftKeyboard(viewHolder.cityCodeEt)
                    nextInputText?.requestFocus()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        // read the enabled state and the card stroke color
        context.obtainStyledAttributes(
            attrs,
            R.styleable.PlateViewStyleable,
            DEFAULT_STATE,
            DEFAULT_STATE,
        ).use { styleables ->
            val isPlateEnabled =
                styleables.getBoolean(
                    0,
                    true,
                )
            // Index 2 of PlateViewStyleable gives the card stroke color and falls back to
            // atmoo_grey_400; index 0 above is the enabled flag, which defaults to true; use
            // recycles the TypedArray afterwards.
            val strokeColor =
                styleables.getColor(
                    2,
                    ContextCompat.getColor(context, R.color.atmoo_grey_400),
                )
            setStrokeColor(strokeColor)

            // Disabling runs after the stroke color is applied, and it also stops the sign bottom
            // sheet from opening.
            if (!isPlateEnabled) {
                disableInputs()
            }
        }
    }

    /**
     * The cast requires the binding's card to be a MaterialCardView; any other view type throws
     * ClassCastException here.
     */
    private fun setStrokeColor(strokeColor: Int) {
        (viewHolder.card as MaterialCardView).strokeColor = strokeColor
    }

    /**
     * A null plate is ignored; otherwise each part goes through its setter, which updates the
     * shared plate, revalidates and refills the field.
     */
    fun bindPlate(plate: Plate?) {
        if (plate == null) return
        setLetterCode(plate.letter)
        setPrefix(plate.prefix)
        setPostfix(plate.postFix)
        setCityCode(plate.cityCode)
    }

    fun disableInputs() {
        signEnabled = false
        viewHolder.prefixPlateEt.setViewEnabled(false)
        viewHolder.postfixPlateEt.setViewEnabled(false)
        viewHolder.letterSection.setViewEnabled(false)
        viewHolder.cityCodeEt.setViewEnabled(false)
    }

    /**
     * Opens PlateSignBottomSheet under the tag "plate_sign" only while signEnabled holds; the
     * bottom sheet's callback is built around this view.
     */
    fun showSignBottomSheet() {
        // Nothing happens while fragmentManager is null; the screens set it.
        fragmentManager?.run {
            if (signEnabled) {
                val plateSignBottomSheet = PlateSignBottomSheet(PlateTextCallback(this@VehiclePlateView, 3))
                plateSignBottomSheet.show(
                    this,
                    "plate_sign",
                )
            }
        }
    }

    fun validatePlate() {
        // The local value only shadows the property; any result other than exactly 8 characters,
        // an empty one included, publishes false.
        val plate = plate
        val plateLengthValid = plateUseCase.convertPlateToPlateNumber(plate).length == 8
        validityLiveData.setValue(plateLengthValid)
    }

    /**
     * The plate is updated and validated before setText; setText then fires the field's
     * doOnTextChanged watcher, which stores the same value and validates once more.
     */
    fun setPrefix(value: String) {
        with(plate) {
            this.prefix = value
            validatePlate()
            viewHolder.prefixPlateEt.setText(value)
        }
    }

    fun setPostfix(value: String) {
        with(plate) {
            postFix = value
            validatePlate()
            viewHolder.postfixPlateEt.setText(value)
        }
    }

    fun setCityCode(value: String) {
        with(plate) {
            this.cityCode = value
            validatePlate()
            viewHolder.cityCodeEt.setText(value)
        }
    }

    /**
     * Stores the raw value, then asks the use case which letter to show; when that letter is "ژ",
     * the text field is hidden and the sign image is shown with the raw value as its tag, and only
     * the other branch calls validatePlate.
     */
    fun setLetterCode(value: String) {
        plate.letter = value
        val letterName = plateUseCase.convertNumberToLetter(value)
        if (letterName == "ژ") {
            viewHolder.letterSection.visibility = View.GONE
            viewHolder.signSection.visibility = View.VISIBLE
            viewHolder.signSection.setImageResource(R.drawable.ic_plate_sign)
            viewHolder.signSection.tag = value
        } else {
            viewHolder.letterSection.visibility = View.VISIBLE
            viewHolder.signSection.visibility = View.GONE
            viewHolder.letterSection.setText(letterName)
            validatePlate()
        }
    }

    fun setNextInputTextFocus(inputText: TextInputEditText?) {
        nextInputText = inputText
    }

    fun setReqActivity(activity: FragmentActivity) {
        reqActivity = activity
    }
}

/*
 * Shows one of five drawables for a CheckBoxState, taken from XML attributes, and toggles between
 * them on click. Each assignment to state redraws the image. toggleState moves IDLE or UNCHECKED
 * to CHECKED and CHECKED to UNCHECKED, leaves the two disabled states as they are, then reports
 * the result to the listener. The nested State enum folds the five states into check, uncheck or
 * indeterminate.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.di.InputLayoutStyleables
import app.ui.callbacks.CheckBoxState

class MultiStateToggleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {

    /**
     * The setter redraws on every assignment, including the one made while reading attributes, but
     * never calls the listener; only toggleState does.
     */
    var state: CheckBoxState = CheckBoxState.UNCHECKED
        set(value) {
            field = value
            updateImage()
        }

    fun setOnStateChangedListener(listener: (CheckBoxState) -> Unit) {
        onStateChangedListener = listener
    }

    private var onStateChangedListener: ((CheckBoxState) -> Unit)? = null

    /**
     * After construction each field holds 0 when its attribute is absent, and updateImage then
     * leaves the current image unchanged.
     */
    private var idleResId = -1
    private var uncheckedResId = -1
    private var uncheckedDisabledResId = -1
    private var checkedResId = -1
    private var checkedDisabledResId = -1

    init {
        // Clicks toggle even in the disabled states. Those states map to themselves, so the
        // listener still fires with an unchanged state.
        setOnClickListener{
            toggleState()
        }
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.multiStateToggleImageView,
            0, 0
        )

        try {
            idleResId =
                attributes.getResourceId(2, 0)
            uncheckedResId =
                attributes.getResourceId(5, 0)
            uncheckedDisabledResId =
                attributes.getResourceId(4, 0)
            checkedResId =
                attributes.getResourceId(1, 0)
            checkedDisabledResId =
                attributes.getResourceId(0, 0)


            // Index 3 picks the start state, with 0 to 4 in CheckBoxState order. A missing
            // attribute gives STATE_NONE, which is 0, so the view starts at IDLE; any other number
            // starts it at UNCHECKED.
            val stateIndex = attributes.getInt(3, STATE_NONE)
            state = when (stateIndex) {
                0 -> CheckBoxState.IDLE
                1 -> CheckBoxState.UNCHECKED
                2 -> CheckBoxState.UNCHECKED_DISABLE
                3 -> CheckBoxState.CHECKED
                4 -> CheckBoxState.CHECKED_DISABLE
                else -> CheckBoxState.UNCHECKED
            }
        } finally {
            // The finally block recycles the array even if a lookup throws.
            attributes.recycle()
        }

        if (isInEditMode()) {
            if (idleResId == -1) {
                idleResId =
                    2131231006
            }

            if (uncheckedResId == -1) {

                uncheckedResId =
                    2131231007
            }

            if (uncheckedDisabledResId == -1) {
                uncheckedDisabledResId =
                    2131231005
            }

            if (checkedResId == -1) {
                checkedResId =
                    2131231003
            }

            if (checkedDisabledResId == -1) {
                checkedDisabledResId =
                    2131231004
            }
        }

        updateImage()
    }

    private fun updateImage() {
        val resId = when (this.state) {
            CheckBoxState.IDLE -> idleResId
            CheckBoxState.UNCHECKED -> uncheckedResId
            CheckBoxState.UNCHECKED_DISABLE -> uncheckedDisabledResId
            CheckBoxState.CHECKED -> checkedResId
            CheckBoxState.CHECKED_DISABLE -> checkedDisabledResId
        }

        // 0 means no drawable was given for this state, so the previous image remains. For
        // example, a missing checked-disabled drawable keeps the checked image on screen.
        if (resId != 0) {
            setImageResource(resId)
        }
    }

    fun toggleState() {
        val newState = when (this.state) {
            CheckBoxState.IDLE -> CheckBoxState.CHECKED
            CheckBoxState.UNCHECKED -> CheckBoxState.CHECKED
            CheckBoxState.UNCHECKED_DISABLE -> CheckBoxState.UNCHECKED_DISABLE
            CheckBoxState.CHECKED -> CheckBoxState.UNCHECKED
            CheckBoxState.CHECKED_DISABLE -> CheckBoxState.CHECKED_DISABLE
        }

        state = newState

        // The listener is called after the state and image have updated, and receives the new
        // value.
        onStateChangedListener?.invoke(this.state)
    }

    companion object {
        private const val STATE_NONE = 0
    }

    /** A select-all toggle's state as the debts tab reads it: IDLE and the disabled states are INDETERMINATE. */
    enum class State {
        CHECK, UNCHECK, INDETERMINATE;

        companion object {
            fun of(state: CheckBoxState): State = when (state) {
                CheckBoxState.CHECKED -> CHECK
                CheckBoxState.UNCHECKED -> UNCHECK
                else -> INDETERMINATE
            }
        }
    }
}

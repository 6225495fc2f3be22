package com.telnorio.ewano.util.widgets.datePickerLibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** Wheel of the year and month pickers in [DatePickerDialog]. */
class NumberPickerView(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs)

package com.telnorio.ewano.ui.fragments.profile

import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.view.NormalInputLayout
import java.util.Locale

/** The calendars a picked date is written in. */
enum class RahCalCustomMode { SOLAR_CALENDAR, GREGORIAN_CALENDAR }

/** Opens the screen's (solar) date picker; [onDateSelected] gets the picked year, month and day. */
fun ProfileDetailsFragment.setUniversalDateDialog(onDateSelected: (Int, Int, Int) -> Unit) {
    persianDateUtils.showDatePicker(requireContext(), "") { date ->
        val (year, month, day) = date.split("/").map { it.toInt() }
        onDateSelected(year, month, day)
    }
}

/** Writes the picked date into [input]: as picked for the solar calendar, else as the Gregorian date. */
fun setDateTextToInputs(year: Int, month: Int, day: Int, mode: RahCalCustomMode, dateUtils: PersianDateUtils, input: NormalInputLayout) {
    input.textInput.setText(
        if (mode == RahCalCustomMode.SOLAR_CALENDAR) String.format(Locale.US, "%04d/%02d/%02d", year, month, day)
        else dateUtils.persianToGregorian(year, month, day)
    )
}

/** Whether the user came with a referral (the referrer's id is kept in the profile's attributes). */
val ProfileEntity.hasReferral: String get() = attributes.referralUser.isNotEmpty().toString()

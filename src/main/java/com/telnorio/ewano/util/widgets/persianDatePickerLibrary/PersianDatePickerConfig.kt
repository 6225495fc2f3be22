package com.telnorio.ewano.util.widgets.persianDatePickerLibrary

/** The Persian date picker's options as the card balance screen makes them before showing the picker (the defaults). */
class PersianDatePickerConfig

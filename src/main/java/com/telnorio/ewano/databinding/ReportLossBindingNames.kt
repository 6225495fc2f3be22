package com.telnorio.ewano.databinding

/** The binding itself, as the collectors read it from the screen's binding delegate. */
fun FragmentSuccessOfReportLossCardBinding.getValue() = this

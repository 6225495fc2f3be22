package com.telnorio.ewano.databinding

/**
 * The report-loss result screen's binding under the name app.card.lossreport's collectors cast it
 * to (its toolbar, message frame and two buttons, as ReportLossResultBinder lists them).
 */
typealias FragmentResultReportLossOffCardBinding = FragmentSuccessOfReportLossCardBinding

/** The binding itself, as the collectors read it from the screen's binding delegate. */
fun FragmentSuccessOfReportLossCardBinding.getValue() = this

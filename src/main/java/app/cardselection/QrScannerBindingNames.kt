package app.cardselection

import com.telnorio.ewano.databinding.QrScannerBinding

/** The serial sheet's confirm button, as QrScannerLambda names it. */
val QrScannerBinding.confirmButton get() = button

/*
 * Empty view model for the IBAN receipt screen; it holds only a tag naming its class.
 */
package com.telnorio.ewano.ui.fragments.ibn

import androidx.lifecycle.ViewModel

class IbanReceiptViewModel : ViewModel() {
    private val TAG: String = IbanReceiptViewModel::class.java.name
}

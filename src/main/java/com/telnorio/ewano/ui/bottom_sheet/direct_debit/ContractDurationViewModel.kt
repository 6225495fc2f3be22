/*
 * Declares an empty ViewModel with no state or behaviour.
 */
package com.telnorio.ewano.ui.bottom_sheet.direct_debit

import androidx.lifecycle.ViewModel

class ContractDurationViewModel : ViewModel() {
}

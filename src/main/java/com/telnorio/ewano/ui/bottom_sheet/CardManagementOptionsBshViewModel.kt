/*
 * Keeps the card options sheet's callback across recreation of that sheet, and starts null.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import sheets.CardManagementOptionsCallBack

class CardManagementOptionsBshViewModel<T> : ViewModel() {

    var state: CardManagementOptionsCallBack? = null

}

package utils

import android.view.View

/**
 * The card balance form with or without a saved cvv2 (called on each change of the cvv2 state): a saved cvv2 locks
 * the card's own fields (number, cvv2, expiry) and hides their clear icons and the save box; the dynamic password,
 * its clear icon, the card picker and the bank badge stay as they are.
 */
fun updateFieldsState(
    cvv2HasSaved: Boolean,
    bankCardLayout: View,
    dynamicPasswordLayout: View,
    clearIcon: View,
    badgeImage: View,
    selectCardBtn: View,
    saveCheckBox: View,
    clearIcon1: View,
    bankPasswordLayout: View,
    bankPasswordClearIcon: View,
    expirationDateEditText: View,
) {
    for (field in listOf(bankCardLayout, bankPasswordLayout, expirationDateEditText)) field.isEnabled = !cvv2HasSaved
    for (icon in listOf(clearIcon1, bankPasswordClearIcon, saveCheckBox)) icon.visibility = if (cvv2HasSaved) View.GONE else View.VISIBLE
}

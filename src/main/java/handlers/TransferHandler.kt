package handlers

/** Takes the phone number picked in the wallet transfer sheet and its history entry (the screen's replaceNewPhoneNumber). */
typealias TransferHandler = (Any?, Any?) -> Unit

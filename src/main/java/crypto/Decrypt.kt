package crypto

/** The plain text of a card value stored encrypted under [secretKey] ("" when it is not one). */
fun String.decrypt(secretKey: String?): String = NavControllerHelper.decrypt(this, secretKey)

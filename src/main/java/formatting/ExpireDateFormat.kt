package formatting

/**
 * A card's expiration date as the card requests send it: the last four digits, year then month
 * ("140305" from 1403/05 and "0305" both give "0305").
 */
fun String.formatExpireDate(): String = filter { it.isDigit() }.takeLast(4)

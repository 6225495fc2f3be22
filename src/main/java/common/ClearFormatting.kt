package common

/**
 * A card number as typed or shown, without its grouping: dashes and spaces are dropped, masked
 * digits ('*') stay (1234-56**-****-3456 gives 123456********3456).
 */
fun String.clearFormatting(): String = filterNot { it == '-' || it == ' ' }

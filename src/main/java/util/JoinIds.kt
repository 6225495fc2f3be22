package util

/**
 * Joins ids or used balances with commas and no trailing separator, e.g. [A, B, C] becomes
 * "A,B,C", as the payment requests take them in one query value.
 */
fun List<*>.joinIds(): String = joinToString(",")

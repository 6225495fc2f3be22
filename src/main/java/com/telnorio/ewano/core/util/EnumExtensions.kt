/*
 * Converts strings to enum constants in two ways. One lookup ignores case and throws when nothing
 * matches. The other needs the exact name and returns null on any failure.
 */
package com.telnorio.ewano.core.util

@PublishedApi
internal inline fun <reified T : Enum<T>> enumValueOfIgnoreCase(key: String): T {
    return enumValues<T>().firstOrNull {
        it.name.equals(key, true)
    } ?: throw IllegalArgumentException("no value for key $key")
}

inline fun <reified T : Enum<T>> String.toEnumOrNull(tag: String? = null): T? {
    return try {
        enumValueOf<T>(this)
    } catch (_: Throwable) {
        null
    }
}

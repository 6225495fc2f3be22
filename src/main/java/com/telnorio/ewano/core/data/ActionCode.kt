/*
 * Converts a possibly null action string, ignoring case, into a known action code, with UNKNOWN
 * returned for null or unrecognized values.
 */
package com.telnorio.ewano.core.data

import java.util.Locale

enum class ActionCode {
    CC_AUTHORIZED,
    CC_ENTRANCE,
    UNKNOWN;
    companion object{
        fun fromString(str:String?) = when(str?.uppercase(Locale.ROOT)){
            "CC_AUTHORIZED" -> CC_AUTHORIZED
            "CC_ENTRANCE" -> CC_ENTRANCE
            else -> UNKNOWN
        }
    }
}

/*
 * Lists four destination values, with NONE as the value for no destination.
 */
package com.telnorio.ewano.core.data

enum class Destination {
    INTRO,
    ACTIVATION,
    MANAGEMENT,
    NONE
}

/*
 * Enum that has one constant, DRIVING_LICENSE.
 */
package com.telnorio.ewano.data.enums

enum class ShayradEnums {
    DRIVING_LICENSE
}

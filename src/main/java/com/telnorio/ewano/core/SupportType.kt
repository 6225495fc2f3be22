/*
 * Holds two values, CALL and EMAIL, and valueOf matches their names case-sensitively.
 */
package com.telnorio.ewano.core

enum class SupportType {
    CALL, EMAIL
}

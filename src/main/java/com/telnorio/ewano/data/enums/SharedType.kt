/*
 * Enum listing the two kinds of shared content, image and text.
 */
package com.telnorio.ewano.data.enums

enum class SharedType{
    IMAGE, TEXT
}

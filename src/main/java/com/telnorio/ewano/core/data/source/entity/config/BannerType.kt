/*
 * Enumerates exactly two banner kinds, so any exhaustive when over them needs a new branch if one
 * is added.
 */
package com.telnorio.ewano.core.data.source.entity.config

enum class BannerType {
    SIMPLE_BANNER, MULTIPLE_BANNER_TWO
}

/*
 * Home section kinds, each paired with an item string; only SIMPLE_GRID's item, SIMPLEGRID,
 * differs from its name.
 */
package com.telnorio.ewano.data.consts

enum class HomeSectionType(val item: String) {
    GRID(item = "GRID"),
    SIMPLE_GRID(item = "SIMPLEGRID"),
    FULLBANNER(item = "FULLBANNER"),
    BANNER(item = "BANNER"),
    CARDLIST(item = "CARDLIST")
}

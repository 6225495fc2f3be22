/*
 * Describes one package filter: a title with an optional duration and duration type.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

/**
 * If duration or durationType is left out, it becomes "1" or "". If null is passed, it stays null.
 */
data class PackageFiltersEntity(
    val title :String,
    val duration:String ?= "1",
    val durationType :String? =""
)

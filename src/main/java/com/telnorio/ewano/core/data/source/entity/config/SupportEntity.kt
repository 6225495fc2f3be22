/*
 * Holds support contact details; the email can be left out when constructing.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class SupportEntity(
    val tell: String,
    val email: String = ""
)

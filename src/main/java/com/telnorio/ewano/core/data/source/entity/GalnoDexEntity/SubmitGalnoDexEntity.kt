/*
 * Wraps a single required id that has no default value.
 */
package com.telnorio.ewano.core.data.source.entity.GalnoDexEntity

data class SubmitGalnoDexEntity(
    val id :String
)

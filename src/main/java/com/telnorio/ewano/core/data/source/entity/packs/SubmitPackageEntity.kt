/*
 * Carries the referenceId of a package submission, which defaults to an empty string.
 */
package com.telnorio.ewano.core.data.source.entity.packs

data class SubmitPackageEntity(
    val referenceId: String = "",
)

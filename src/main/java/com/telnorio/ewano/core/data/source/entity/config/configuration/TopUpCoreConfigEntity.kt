/*
 * Wraps the MnoTopUpBasedEntity list that forms the top-up core configuration.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class TopUpCoreConfigEntity(
    val mnoBasedList: List<MnoTopUpBasedEntity>
)

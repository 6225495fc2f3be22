/*
 * Wraps a single mutable, non-null id string.
 */
package com.telnorio.ewano.core.data.source.entity.thirdParty

data class ThirdPartyGenerationTokenEntity(var id: String)

/*
 * Mutable filter pairing a name with a duration that may be null.
 */
package com.telnorio.ewano.core.data.source.entity.packs

data class PackageFilter(var name: String, var duration: Int?)

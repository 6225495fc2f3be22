/*
 * Wraps one AndroidVersion, defaulting to a fresh default instance.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class Version(
    var androidVersion: AndroidVersion = AndroidVersion()
)

/*
 * QR scanner config entry: title, status, a required badge and the terminal-list core settings.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class QrScannerEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity,
    val qrScannerCoreConfig: QrScannerCoreConfigEntity,
)

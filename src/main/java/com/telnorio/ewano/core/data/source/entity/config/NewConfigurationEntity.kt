/*
 * Bundles basic settings, core services and the lists of web-view and browser services into one
 * configuration value whose fields are all non-null.
 */
package com.telnorio.ewano.core.data.source.entity.config

import com.telnorio.ewano.core.data.source.entity.config.configuration.CoreServicesEntity

data class NewConfigurationEntity(
    val basic: BasicEntity,
    val coreServices: CoreServicesEntity,
    val webViewServices: List<WebViewServicesEntity>,
    val browserServices: List<BrowserServicesEntity>
)

/*
 * Turns a list of service codes into display entries whose status and badge come from a
 * configuration object. collectServices walks the input in order, asks DateUtils for each
 * service's type and looks up matching configuration data. Entries are appended to a caller-owned
 * list that is never cleared. Group services are expanded through mapServiceCodes; the extension
 * defined here does so by running collectServices on the group's list into a fresh list.
 */
package app.ui.dialog

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.telnorio.ewano.data.enums.ServiceType

suspend fun collectServices(
    serviceList: List<ServiceCodeEntity>?,
    configurations: NewConfigurationEntity,
    result: ArrayList<ServiceCodeEntity>
) {
    // A null list adds nothing. Every service needs a non-null code, since the !! below throws
    // otherwise and nothing here catches it.
    serviceList?.let { services ->
        for (service in services) {
            when (DateUtils.getServiceType(service.code!!, configurations)) {
                ServiceType.NATIVE -> {
                    // A native service is added only when the core-services configuration has a
                    // property for its code and that value is non-null; otherwise it is skipped
                    // without notice.
                    if (DateUtils.hasProperty(configurations.coreServices, service.code!!)) {
                        DateUtils.getPropertyValue(configurations.coreServices, service.code ?: "")?.let { coreService ->
                            val serviceBadge = DateUtils.getPropertyValue(coreService, "badge") as BadgeEntity?
                            val serviceStatus = DateUtils.getPropertyValue(coreService, "status") as String?
                            val hasBadge = serviceBadge?.content?.isNullOrEmpty()?.not() ?: false
                            // A badge counts only when its content is non-null and non-empty.
                            // Otherwise the entry gets an empty BadgeEntity and hasBadge false, so
                            // content "" yields no badge.
                            val badge = if (hasBadge) {
                                BadgeEntity(serviceBadge?.color, serviceBadge?.content)
                            } else {
                                BadgeEntity()
                            }
                            result.add(
                                ServiceCodeEntity(
                                    service.title, service.code, service.activeImageUrl,
                                    service.inactiveImageUrl, serviceStatus, hasBadge, badge
                                )
                            )
                        }
                    }
                }
                ServiceType.WEBVIEW -> {
                    // Every webview configuration entry with this code adds its own entry, so
                    // duplicate codes give duplicate entries and no match adds nothing.
                    configurations.webViewServices.forEach { webview ->
                        if (webview.code == service.code) {
                            val serviceStatus = webview.status
                            val serviceBadge = webview.badge
                            val hasBadge = serviceBadge?.content?.isNullOrEmpty()?.not() ?: false
                            val badge = if (hasBadge) {
                                BadgeEntity(webview.badge?.color, webview.badge?.content)
                            } else {
                                BadgeEntity()
                            }
                            result.add(
                                ServiceCodeEntity(
                                    service.title, service.code, service.activeImageUrl,
                                    service.inactiveImageUrl, serviceStatus, hasBadge, badge
                                )
                            )
                        }
                    }
                }
                ServiceType.BROWSER -> {
                    // Browser services follow the same rule as webview ones, matched against the
                    // browser configuration list.
                    configurations.browserServices.forEach { browser ->
                        if (browser.code == service.code) {
                            val serviceStatus = browser.status
                            val serviceBadge = browser.badge
                            val hasBadge = serviceBadge?.content?.isNullOrEmpty()?.not() ?: false
                            val badge = if (hasBadge) {
                                BadgeEntity(browser.badge?.color, browser.badge?.content)
                            } else {
                                BadgeEntity()
                            }
                            result.add(
                                ServiceCodeEntity(
                                    service.title, service.code, service.activeImageUrl,
                                    service.inactiveImageUrl, serviceStatus, hasBadge, badge
                                )
                            )
                        }
                    }
                }
                ServiceType.GROUP -> {
                    // The children are mapped before the code check. The group entry is added only
                    // when its code is exactly "GROUP", with status fixed to "ACTIVE", no badge
                    // and the children attached.
                    val info = DateUtils.mapServiceCodes(service.serviceGroups, configurations)
                    if (service.code == "GROUP") {
                        result.add(
                            ServiceCodeEntity(
                                service.title, service.code, service.activeImageUrl,
                                service.inactiveImageUrl, "ACTIVE", false, null, info
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * A group's services with their status and badge from the configuration, built the same way as
 * the page's own entries (a null list gives an empty one).
 */
suspend fun DateUtils.mapServiceCodes(
    services: List<ServiceCodeEntity>?,
    configurations: NewConfigurationEntity
): List<ServiceCodeEntity> = ArrayList<ServiceCodeEntity>().also { collectServices(services, configurations, it) }

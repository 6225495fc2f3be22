package com.telnorio.ewano.data.enums

/**
 * Gives five service kinds: web view, browser, native, group or none.
 */
enum class ServiceType {
    WEBVIEW, BROWSER, NATIVE, GROUP, NONE
}

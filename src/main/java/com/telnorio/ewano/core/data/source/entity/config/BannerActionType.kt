/*
 * The three kinds of action a banner can carry.
 */
package com.telnorio.ewano.core.data.source.entity.config

enum class BannerActionType {
    PAGE,
    BROWSER,
    WEBVIEW
}

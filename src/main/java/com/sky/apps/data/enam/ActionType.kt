/*
 * Two kinds of action target: an in-app page or a web view.
 */
package com.sky.apps.data.enam

enum class ActionType {
    PAGE,
    WEBVIEW
}

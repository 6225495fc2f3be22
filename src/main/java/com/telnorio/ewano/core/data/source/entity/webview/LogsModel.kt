package com.telnorio.ewano.core.data.source.entity.webview

/**
 * One entry of a web view screen's log: the kind of event (a string resource's text) and what
 * happened.
 */
data class LogsModel(
    val title: String,
    val message: String
)

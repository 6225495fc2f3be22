/*
 * Reads routing data from a Uri. It takes the first path segment unless certain keywords appear,
 * and the query text after a dlink segment.
 */
package com.telnorio.ewano.core.util

import android.net.Uri

fun Uri.extractPathSegment() = if (this.toString().contains("transfer.from.hub")
    || this.toString().contains("payment")){
    null
} else {
    pathSegments.firstOrNull()
}

/**
 * Returns null when there is no dlink segment. Otherwise it returns the text after the query's
 * first "=", so "a=b=c" gives "b=c" and a query without "=" comes back whole.
 */
fun Uri.findOldQuery() = pathSegments.find { it == "dlink" }
    ?.run { this@findOldQuery.query?.let { it.substring(it.indexOf("=") + 1) } }

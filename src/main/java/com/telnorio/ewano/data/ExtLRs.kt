package com.telnorio.ewano.data

import timber.log.Timber

/** Debug trace of a step of a network call: a request URL, a response, a stack trace. */
internal fun extLRs(value: Any?) {
    Timber.d("%s", value)
}

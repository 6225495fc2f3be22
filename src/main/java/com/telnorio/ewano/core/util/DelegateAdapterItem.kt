/*
 * List items supply an identity, a content value, and a change payload that defaults to None.
 */
package com.telnorio.ewano.core.util

interface DelegateAdapterItem {

    fun id(): Any

    fun content(): Any

    fun payload(other: Any): Payloadable {
        return Payloadable.None
    }

    interface Payloadable {
        data object None : Payloadable
    }
}

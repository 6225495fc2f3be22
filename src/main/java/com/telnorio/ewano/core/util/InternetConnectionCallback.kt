/*
 * Callback with one method for connecting and one for disconnecting.
 */
package com.telnorio.ewano.core.util

interface InternetConnectionCallback {
    
    fun isConnect()
    
    fun isDisconnect()
}

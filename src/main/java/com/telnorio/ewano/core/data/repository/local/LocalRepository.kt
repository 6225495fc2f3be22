/*
 * Contract for storing and reading the app version code as a string.
 */
package com.telnorio.ewano.core.data.repository.local

interface LocalRepository {
    fun saveAppVersionCode(code:String)
    fun getAppVersionCode():String
}

/*
 * Declares injectable providers for default, IO and main coroutine dispatchers, plus two methods
 * that return full coroutine contexts instead of bare dispatchers.
 */
package com.telnorio.ewano.core.data

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.coroutines.CoroutineContext

interface CoroutineDispatchers {
    fun defaultDispatchers(): CoroutineDispatcher
    fun ioDispatchers(): CoroutineDispatcher
    fun mainDispatchers(): CoroutineDispatcher
    fun defaultDispatchersWithSupervisorJob(): CoroutineContext
    fun ioDispatchersWithSupervisorJob(): CoroutineContext
}

package com.telnorio.ewano.core.data

import coroutines.CoroutineContextHolder

import kotlin.coroutines.CoroutineContext

interface CoroutineDispatchers {
    fun defaultDispatchers(): CoroutineContextHolder
    fun ioDispatchers(): CoroutineContextHolder
    fun mainDispatchers(): CoroutineContextHolder
    /**
     * Context variants pairing a dispatcher with a SupervisorJob, so one failing child does not
     * cancel its siblings.
     */
    fun defaultDispatchersWithSupervisorJob(): CoroutineContext
    fun ioDispatchersWithSupervisorJob(): CoroutineContext
}

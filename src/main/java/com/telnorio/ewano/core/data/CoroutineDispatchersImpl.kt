/*
 * Backs the CoroutineDispatchers interface with the standard kotlinx dispatchers; the supervisor
 * forms add a SupervisorJob so one failed child leaves its siblings running.
 */
package com.telnorio.ewano.core.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import kotlin.coroutines.CoroutineContext

class CoroutineDispatchersImpl : CoroutineDispatchers {
    override fun defaultDispatchers(): CoroutineDispatcher = Dispatchers.Default
    override fun ioDispatchers(): CoroutineDispatcher = Dispatchers.IO
    override fun mainDispatchers(): CoroutineDispatcher = Dispatchers.Main
    /**
     * Each call builds a new SupervisorJob, so contexts from separate calls share no parent job.
     */
    override fun defaultDispatchersWithSupervisorJob(): CoroutineContext = Dispatchers.Default + SupervisorJob()
    override fun ioDispatchersWithSupervisorJob(): CoroutineContext = Dispatchers.IO + SupervisorJob()
}

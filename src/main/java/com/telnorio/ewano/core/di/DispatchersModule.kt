package com.telnorio.ewano.core.di

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.CoroutineDispatchersImpl

object DispatchersModule {
    /**
     * Supplies CoroutineDispatchers as a new CoroutineDispatchersImpl on each call.
     */
    fun provideIoDispatchers(): CoroutineDispatchers = CoroutineDispatchersImpl()
}

/*
 * Moves a flow's upstream work onto the IO dispatcher, while collectors keep their own context.
 */
package com.telnorio.ewano.core.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

fun <T> Flow<T>.flowOnIo(): Flow<T> {
    return flowOn(Dispatchers.IO)
}

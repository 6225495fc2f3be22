/*
 * Forwards each upstream value into the given MutableSharedFlow and suspends for as long as that
 * flow's emit suspends.
 */
package com.sky.apps.ui.buynow

import com.sky.apps.data.apiDataModel.buynow.BuynowRes
import com.sky.apps.data.source.remote.ResponseState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class BuynowStateCollector(private val responseStateFlow: MutableSharedFlow<ResponseState<BuynowRes>>) :
    FlowCollector<ResponseState<BuynowRes>> {

    override suspend fun emit(value: ResponseState<BuynowRes>) {
        responseStateFlow.emit(value)
    }


}

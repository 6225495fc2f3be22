/*
 * Combines three clubs' serial flows, in a fixed order, into one list that is emitted to the given
 * collector whenever any of them emits, once all three have emitted.
 */
package com.telnorio.ewano.data.usecase.club

import com.telnorio.ewano.core.ClubEnum
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class PercentageClubSerialsLambda(
    private val clubUseCase: ClubUseCaseImpl
) {

    suspend operator fun invoke(scope: FlowCollector<MutableList<Any?>>) {
        // One list is reused: each emission clears and refills it, so a reference a receiver holds
        // changes afterwards.
        val serials = mutableListOf<Any?>()
        val clubSerials = arrayOf(
            clubUseCase.getClubSerial(ClubEnum.ESTEGHLAL),
            clubUseCase.getClubSerial(ClubEnum.PERSPOLIS),
            clubUseCase.getClubSerial(ClubEnum.TRAXTOR),
        )

        // Each combined result is gathered into the list and emitted from inside the transform
        combine(*clubSerials) { results ->
            serials.clear()
            serials.addAll(results)
            scope.emit(serials)
        }.collect()
    }
}

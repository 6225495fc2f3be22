package com.telnorio.ewano.core.data.repository.mciSimCard

import kotlinx.coroutines.flow.flow
import app.simcard.SimCardCreditFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.MciSimCardWebService
import kotlinx.coroutines.flow.Flow

class MciSimCardRepositoryImpl(val service: MciSimCardWebService) :
    BaseRepository(),
    MciSimCardRepository
{

    override suspend fun getMciSimCardCredit(mobileNumber : String) : Flow<*>
    {
        // The repository passes itself as repository, so the flow can reach this instance,
        // including its service and BaseRepository behaviour.
        val simCardCredit = SimCardCreditFlow(repository = this, msisdn = mobileNumber)
        // Wrapping in flow { } hands back a cold Flow that callers must collect.
        return flow { simCardCredit.collect(this) }
    }

}

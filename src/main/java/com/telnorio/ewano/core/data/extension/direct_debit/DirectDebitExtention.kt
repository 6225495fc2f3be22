package com.telnorio.ewano.core.data.extension.direct_debit

import com.telnorio.ewano.core.data.source.entity.direct_debit.ActivateContractEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.UpdateContractEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractRemoteResponse

//add Direct Debit
fun ActivateContractRemoteResponse.toActivateContractEntity() =
    ActivateContractEntity(
        id = id,
        redirectUrl = redirectUrl
    )

//update Direct Debit
fun UpdateContractRemoteResponse.toUpdateContractEntity() =
    UpdateContractEntity(
        redirectUrl = redirectUrl
    )

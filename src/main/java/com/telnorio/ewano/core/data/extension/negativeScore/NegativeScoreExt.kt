/*
 * Builds negative-score entities from responses for three steps, confirm, inquiry and submit, by
 * copying same-named fields. Confirm and inquiry share five fields, and only the inquiry mapping
 * adds certificateNumber.
 */
package com.telnorio.ewano.core.data.extension.negativeScore

import com.telnorio.ewano.core.data.source.entity.shayrad.ConfirmNegativeScoreEntity
import com.telnorio.ewano.core.data.source.entity.shayrad.InquiryNegativeScoreEntity
import com.telnorio.ewano.core.data.source.entity.shayrad.SubmitNegativeScoreEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.InquiryNegativeScoreRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRemoteResponse

/**
 * Carries id, negativePoint, commissionAmount, licenseNumber and isDrivingAllowed, but not
 * certificateNumber.
 */
fun ConfirmNegativeScoreRemoteResponse.toConfirmNegativeScoreEntity() =
    ConfirmNegativeScoreEntity(
        id = id,
        negativePoint = negativePoint,
        commissionAmount = commissionAmount,
        licenseNumber = licenseNumber,
        isDrivingAllowed = isDrivingAllowed
    )

/**
 * Takes the same fields as the confirm mapping plus certificateNumber, all copied unchanged.
 */
fun InquiryNegativeScoreRemoteResponse.toInquiryNegativeScoreEntity() =
    InquiryNegativeScoreEntity(
        id = id,
        negativePoint = negativePoint,
        commissionAmount = commissionAmount,
        licenseNumber = licenseNumber,
        isDrivingAllowed = isDrivingAllowed,
        certificateNumber = certificateNumber
    )


/**
 * Only the response field submitId is kept.
 */
fun SubmitNegativeScoreRemoteResponse.toSubmitNegativeScoreEntity() =
    SubmitNegativeScoreEntity(
        submitId = submitId
    )

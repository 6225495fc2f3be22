/*
 * Maps remote authentication response models to local entity types through extension functions
 * that copy fields as they are, with no validation or defaults. Token responses convert their
 * nested session through toSessionEntity, and session lists convert each element through
 * toSessionItemEntity, so those two mappers are shared by the nested paths.
 */
package com.telnorio.ewano.core.data.extension.auth

import com.telnorio.ewano.core.data.source.entity.auth.OtpResponse
import com.telnorio.ewano.core.data.source.entity.auth.ProductGenerateToken
import com.telnorio.ewano.core.data.source.entity.auth.ProductGeneratedToken
import com.telnorio.ewano.core.data.source.entity.auth.RefreshTokenEntity
import com.telnorio.ewano.core.data.source.entity.auth.SessionEntity
import com.telnorio.ewano.core.data.source.entity.auth.SessionItemEntity
import com.telnorio.ewano.core.data.source.entity.auth.TokenEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ProductGenerateTokenResp
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ProductGeneratedTokenResp
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.RefreshTokenResp
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.SessionItemResp
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.SessionResp
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.TokenRemoteResponse

/**
 * A null session stays null through the safe call, and a present one is converted with
 * toSessionEntity.
 */
fun TokenRemoteResponse.toTokenEntity(): TokenEntity =
    TokenEntity(
        expiresIn = this.expiresIn,
        refreshToken = this.refreshToken,
        session = this.session?.toSessionEntity(),
        signup = this.signup,
        token = this.token,
        type = this.type
    )

/**
 * Copies all six fields unchanged, including ecmProviderId and sessionId, which have no
 * counterpart in the token mapper above.
 */
fun RefreshTokenResp.toRefreshTokenEntity(): RefreshTokenEntity =
    RefreshTokenEntity(
        ecmProviderId = ecmProviderId,
        expiresIn = expiresIn,
        refreshToken = refreshToken,
        sessionId = sessionId,
        token = token,
        type = type
    )

fun SessionResp.toSessionEntity(): SessionEntity =
    SessionEntity(id = id, key = key, prime = prime)

fun OtpRemoteResponse.toOtpData(): OtpResponse =
    OtpResponse(digits = this.digits)

/**
 * Builds a new list in the same order as the source without changing the receiver, so an empty
 * input gives an empty list.
 */
fun ArrayList<SessionItemResp>.toSessionsArrays(): ArrayList<SessionItemEntity> {
    val items = arrayListOf<SessionItemEntity>()
    for (sessionItem in this)
        items.add(sessionItem.toSessionItemEntity())
    return items
}

fun SessionItemResp.toSessionItemEntity(): SessionItemEntity =
    SessionItemEntity(
        id = this.id,
        deviceId = this.deviceId,
        status = this.status,
        title = this.title,
        dateTime = this.dateTime,
        device = this.device,
        type = this.type,
        currentSession = this.currentSession
    )

/**
 * Only the id is carried over.
 */
fun ProductGenerateTokenResp.toProductGenerateToken(): ProductGenerateToken =
    ProductGenerateToken(id = this.id)

/**
 * Copies id, token and refresh token unchanged.
 */
fun ProductGeneratedTokenResp.toProductGeneratedToken(): ProductGeneratedToken =
    ProductGeneratedToken(
        id = this.id,
        token = token,
        refreshToken = refreshToken
    )

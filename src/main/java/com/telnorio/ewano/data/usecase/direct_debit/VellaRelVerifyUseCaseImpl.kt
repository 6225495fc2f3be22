package com.telnorio.ewano.data.usecase.direct_debit

import android.net.Uri
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import com.telnorio.ewano.core.domain.direct_debit.VellaRelVerifyUseCase
import io.jsonwebtoken.JwtException
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.io.Decoders
import io.jsonwebtoken.security.Keys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Reads the direct-debit return link: the token in its path must verify with the key that
 * ActivateContractUseCaseImpl.createVellaRelRedirect signs with, and its VELLAREL_OBJ claim is the
 * callback's model; the bank's query parameters give activationStatus and errorCode. A link whose
 * token is missing or does not verify gives null.
 */
class VellaRelVerifyUseCaseImpl : VellaRelVerifyUseCase {

    override fun verifyAndGetCallbackModel(data: String): VellaRelCallbackModel? {
        val token = data.substringAfter("//app/vellarel/").substringBefore("?")
        val key = Keys.hmacShaKeyFor(Decoders.BASE64.decode(VELLAREL_REDIRECT_KEY))
        val claims = try {
            Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(token).body
        } catch (e: JwtException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val model = claims["VELLAREL_OBJ"] as? String ?: return null
        val uri = Uri.parse(data)
        return VellaRelCallbackModel(
            uri.getQueryParameter("activationStatus").toBoolean(),
            model,
            uri.getQueryParameter("errorCode").orEmpty()
        )
    }

    override suspend fun verifyVellaRelStatus(data: String): Flow<VellaRelCallbackModel?> =
        flowOf(verifyAndGetCallbackModel(data))
}

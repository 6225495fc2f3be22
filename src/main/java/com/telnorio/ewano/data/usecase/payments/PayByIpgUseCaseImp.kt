/*
 * Handles IPG payments and the signed token that comes back in the return URI. payByIpg and
 * verifyIpgStatus use flow objects as cold flow bodies. createPaymentCallBack signs the page name,
 * object model and used balances into an HMAC JWT, and verifyIpgStatusFromIntent checks that token
 * and rebuilds the model. Both methods must therefore share the same key and claim names.
 */
package com.telnorio.ewano.data.usecase.payments

import kotlinx.coroutines.flow.flow
import app.payments.flow.PayByIpgCallbackFlow
import app.payments.flow.PayByIpgFlow
import com.telnorio.ewano.core.data.repository.payments.IpgRepository
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import com.telnorio.ewano.core.domain.payments.PayByIpgUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.io.Decoders
import io.jsonwebtoken.security.Keys
import java.lang.reflect.Type
import java.util.Objects

class PayByIpgUseCaseImp(val repository: IpgRepository) : PayByIpgUseCase {
    val TAG = PayByIpgUseCaseImp::class.java.simpleName
    override suspend fun payByIpg(body: SubmitIpgRequest): Flow<*> {
        return flow(PayByIpgFlow(this, body))
    }

    override suspend fun verifyIpgStatus(data: String): Flow<*> {
        return flow(PayByIpgCallbackFlow(this, data))
    }

    override fun verifyIpgStatusFromIntent(data: String): IpgCallBackModel {

        // Without "paymentId=", substringAfter returns the whole input, so the id becomes
        // everything before the first '&'; e.g. "...?paymentId=42&verified=true" gives "42".
        val paymentId = data
            .substringAfter("paymentId=")
            .substringBefore("&")
        val SECRECT_KEY = "YOUR_BASE64_HMAC_KEY"
        val key = Keys.hmacShaKeyFor(Decoders.BASE64.decode(SECRECT_KEY))

        // The signed token sits between the payment path and the query string
        val result = data
            .substringAfter("//app/payment/")
            .substringBefore("?")

        // parseClaimsJws checks the HMAC signature and throws on a bad or malformed token, so a
        // changed token never reaches the claim reads below.
        val claims: Claims =
            Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(result).body

        // A missing PageName or OBJECT_MODEL claim makes the cast to non-null String throw.
        val pageName = claims["PageName"] as String
        val usedBalances = ArrayList<String>()

        // USED_BALANCES holds JSON text; a token made from null balances stores "null", which Gson
        // reads back as null, so it is skipped and the list stays empty.
        if (claims.containsKey("USED_BALANCES")) {
            val listUsedBalanceStr = claims["USED_BALANCES"] as String
            val itemType: Type = object : TypeToken<ArrayList<String?>?>() {}.type
            itemType?.let {
                val listUused: List<String>? = Gson().fromJson(listUsedBalanceStr, itemType)
                if (!listUused.isNullOrEmpty()) {
                    usedBalances.addAll(listUused)
                }
            }
        }

        val objectModel = claims["OBJECT_MODEL"] as String

        Objects.toString(claims["PageName"])
        Objects.toString(claims["OBJECT_MODEL"])

        // The verified flag is a plain substring test on the whole URI and is not among the signed
        // claims.
        return if (data.contains("verified=true")) {
            IpgCallBackModel(true, pageName, objectModel, usedBalances, paymentId)
        } else {
            IpgCallBackModel(false, pageName, objectModel, usedBalances, paymentId)
        }
    }

    override fun createPaymentCallBack(
        paymentModelEntity: PaymentModelEntity,
        usedBalances: ArrayList<String>?
    ): String {

        val SECRECT_KEY = "YOUR_BASE64_HMAC_KEY"
        val key = Keys.hmacShaKeyFor(Decoders.BASE64.decode(SECRECT_KEY))
        // Every claim value is a string, with the object model and balances as Gson JSON, which
        // matches the String casts in verifyIpgStatusFromIntent.
        val claims: MutableMap<String, String> = HashMap()
        claims["PageName"] = paymentModelEntity.paymentType.toString()
        val objectModelJson = Gson().toJson(paymentModelEntity.objectModel)
        claims["OBJECT_MODEL"] = objectModelJson
        val usedBalancesJson = Gson().toJson(usedBalances)
        claims["USED_BALANCES"] = usedBalancesJson
        val token = Jwts.builder()
            .setClaims(claims)
            .signWith(key)
            .compact()

        return token
    }

}

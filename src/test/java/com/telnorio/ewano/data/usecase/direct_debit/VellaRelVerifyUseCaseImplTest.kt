/*
 * Checks VellaRelVerifyUseCaseImpl against tokens produced by
 * ActivateContractUseCaseImpl.createVellaRelRedirect, whose repository proxy returns null for
 * every call. A valid token gives a callback model built from the signed contract and the link's
 * query values. A tampered, foreign or empty token gives null.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import android.app.Application
import com.google.gson.Gson
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepository
import com.telnorio.ewano.core.data.source.entity.direct_debit.ContractDetailEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The direct debit return link is read only when the token in its path is the one the app signed for it. */
@RunWith(com.telnorio.ewano.AppTestRunner::class)
@Config(application = Application::class)
class VellaRelVerifyUseCaseImplTest {
    /**
     * The verifier needs no dependencies.
     */
    private val useCase = VellaRelVerifyUseCaseImpl()
    /**
     * The contract whose Gson JSON the token carries and the verifier is expected to return.
     */
    private val contract = ContractDetailEntity(bankCode = "17", maxDailyAmount = 5000000, expiry = 30, isEdit = true)

    /** The token the app puts in the return link for [detail] (ActivateContractUseCaseImpl.createVellaRelRedirect). */
    private fun signed(detail: ContractDetailEntity) = ActivateContractUseCaseImpl(Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(DirectDebitRepository::class.java)) { _, _, _ -> null } as DirectDebitRepository).createVellaRelRedirect(detail)

    /**
     * The token is the last path segment, and the bank's result sits in the query string.
     */
    private fun returnLink(token: String, query: String) = "sampleapp://app/vellarel/$token?$query"

    @Test
    fun aLinkTheAppSignedGivesItsContractBackWithTheBanksStatusAndCode() {
        // The model holds activationStatus as a boolean, the contract as Gson JSON and errorCode
        // as a string, so "false" and "12" give false and "12".
        val token = signed(contract)
        assertEquals(VellaRelCallbackModel(true, Gson().toJson(contract), "0"),
            useCase.verifyAndGetCallbackModel(returnLink(token, "activationStatus=true&errorCode=0")))
        assertEquals(VellaRelCallbackModel(false, Gson().toJson(contract), "12"),
            useCase.verifyAndGetCallbackModel(returnLink(token, "activationStatus=false&errorCode=12")))
    }

    @Test
    fun aLinkWithATamperedForeignOrMissingTokenGivesNull() {
        // Splits the JWT into header, claims and signature.
        val (header, _, signature) = signed(contract).split(".")
        // Claims of a different contract signed the same way; joined with the first token's
        // signature, they no longer match it.
        val otherClaims = signed(contract.copy(maxDailyAmount = 90000000)).split(".")[1]
        // Same claim name and contract, but signed with a freshly generated HS256 key, so it
        // cannot verify against the app's key.
        val foreign = Jwts.builder().setClaims(mapOf("VELLAREL_OBJ" to Gson().toJson(contract)))
            .signWith(Keys.secretKeyFor(SignatureAlgorithm.HS256)).compact()
        // Each token is passed as the assertion message, so a failure names the token that was
        // accepted.
        for (token in listOf("$header.$otherClaims.$signature", foreign, ""))
            assertNull(token, useCase.verifyAndGetCallbackModel(returnLink(token, "activationStatus=true&errorCode=0")))
    }
}

/*
 * Starts direct-debit contract activation and contract update as flows whose work is done by
 * vellarel flow objects on the IO dispatcher. It also builds a signed token that carries a
 * contract's details. activateContract and updateContract only wrap their arguments in a flow
 * builder, so nothing reaches the server until the returned flow is collected.
 * createVellaRelRedirect turns the entity into JSON and signs it with the shared HMAC key
 * constant.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepository
import com.telnorio.ewano.core.data.source.entity.direct_debit.ContractDetailEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractReq
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractReq
import com.telnorio.ewano.core.domain.direct_debit.ActivateContractUseCase
import com.google.gson.Gson
import app.vellarel.ActivateContractFlow
import app.vellarel.UpdateContractFlow
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.io.Decoders
import io.jsonwebtoken.security.Keys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap

/** The HMAC key that signs the direct-debit return link's token; VellaRelVerifyUseCaseImpl verifies with it. */
internal const val VELLAREL_REDIRECT_KEY = "PLACEHOLDERSECRETKEYPLACEHOLDERSECRETKEYPLAC"

class ActivateContractUseCaseImpl(val repository: DirectDebitRepository) : ActivateContractUseCase {

    override suspend fun activateContract(req: ActivateContractReq): Flow<Any?> =
        flow<Any?> {
            // The flow object receives this use case and the collector, so whatever it emits goes
            // into this flow. flowOn moves that upstream work onto Dispatchers.IO.
            ActivateContractFlow(this@ActivateContractUseCaseImpl, req)(this)

        }.flowOn(Dispatchers.IO)


    override suspend fun updateContract(
        updateContractReq: UpdateContractReq,
        id: String,
    ): Flow<Any?> =
        flow<Any?> {
            UpdateContractFlow(this@ActivateContractUseCaseImpl, updateContractReq, id)(this)

        }.flowOn(Dispatchers.IO)

    /**
     * Serialises the contract detail to JSON under the single claim "VELLAREL_OBJ" and returns it as
     * a compact HMAC-signed token.
     */
    override fun createVellaRelRedirect(contractDetailEntity: ContractDetailEntity): String {
        // Keys.hmacShaKeyFor picks the HMAC-SHA strength from the decoded key length and throws if
        // the key is shorter than 256 bits.
        val key = Keys.hmacShaKeyFor(Decoders.BASE64.decode(VELLAREL_REDIRECT_KEY));

        val pr = HashMap<String, String>()

        val v = Gson().toJson(contractDetailEntity)

        pr["VELLAREL_OBJ"] = v

        return Jwts.builder()
            .setClaims(pr)
            .signWith(key)
            .compact()
    }
}

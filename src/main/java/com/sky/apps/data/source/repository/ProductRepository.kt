/*
 * Wraps the two product token web service calls as cold flows that report progress through
 * ResponseState. Each flow emits Loading first, then either the response passed through
 * responseMapper or, if an exception is caught, an Error built by errorMapper. Nothing is
 * requested until the flow is collected, and each new collection sends a new request.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import com.sky.apps.data.apiDataModel.product.ProductGeneratedTokenResp
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenReq
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenResp
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.ProductWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.LogTags

class ProductRepository(
    private val productWebService: ProductWebService,
) : BaseRepository() {


    private val TAG = ProductRepository::class.java.name

    fun getGeneratedTokenForProduct(
        clientId: String,
        clientSecret: String,
        id: String,
    ): Flow<ResponseState<ProductGeneratedTokenResp>> =
        flow {
            try {
                Log.d(TAG, "getGeneratedTokenForProduct: ")
                // Loading goes out before the request so collectors can show progress while
                // waiting for the result that follows.
                emit(ResponseState.Loading)
                // clientId is sent as the header argument and clientSecret as the secret argument.
                val resp = productWebService.getGeneratedToken(
                    header = clientId,
                    secret = clientSecret,
                    id = id
                )
                // responseMapper converts the raw response into the state emitted next.
                val res = responseMapper(resp)
                emit(res)
            } catch (e: Exception) {
                Log.e(LogTags.logTag, "getGeneratedTokenForProduct: error ", e)
                e.printStackTrace()
                // Failures reach collectors as an Error value instead of being thrown out of the
                // flow.
                emit(ResponseState.Error(errorMapper(e)))
            }
        }

    fun requestToGenerateTokenForProduct(
        productGenerationTokenReq: ProductGenerationTokenReq
    ): Flow<ResponseState<ProductGenerationTokenResp>> =
        flow {
            try {
                Log.d(TAG, "requestToGenerateTokenForProduct: ")
                emit(ResponseState.Loading)
                // The request object is passed through unchanged.
                val resp = productWebService.generateToken(productGenerationTokenReq)
                val res = responseMapper(resp)
                emit(res)
            } catch (e: Exception) {
                Log.e(LogTags.logTag, "requestToGenerateTokenForProduct: error ", e)
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
            }
        }


}

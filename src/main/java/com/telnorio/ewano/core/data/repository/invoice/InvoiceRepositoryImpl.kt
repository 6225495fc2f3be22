/*
 * Fetches invoice details and reports faults to a log endpoint. getInvoiceDetails wraps
 * WalletDetailsFetcher in a cold flow that emits whatever the fetcher hands back. sendLog builds a
 * new Retrofit client on every call, aimed at the base URL stored in DataStore, and posts one
 * LogRequestModel. Once the weak context reference is cleared, sendLog returns without sending.
 */
package com.telnorio.ewano.core.data.repository.invoice

import android.content.Context
import com.google.gson.Gson
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.log.LogRequestModel
import com.telnorio.ewano.core.data.source.remote.webService.LogWebService
import com.telnorio.ewano.core.data.source.remote.webService.InvoiceWebService
import com.telnorio.ewano.core.di.DataStoreHelperComponent
import dagger.hilt.android.EntryPointAccessors
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import wallet.detail.WalletDetailsFetcher

class InvoiceRepositoryImpl(
    val invoiceWebService: InvoiceWebService,
    val context: Context
) : BaseRepository(), InvoiceRepository {
    val TAG: String = "InvoiceRepositoryImpl"

    /**
     * Every value the fetcher passes to its callback is emitted in order, and a new fetcher runs
     * on each collection.
     */
    override suspend fun getInvoiceDetails(transActionId: String, type: String) =
        flow<Any?> { WalletDetailsFetcher(this@InvoiceRepositoryImpl, transActionId, type).fetch { emit(it) } }

    /**
     * Posts one entry to the log endpoint, as ErrorInterceptor's sendLog does, with the answer body
     * that showed the fault; the weak context gives the app's version code.
     */
    suspend fun sendLog(endpoint: String, exceptionType: String, contextRef: WeakReference<Context>, response: String) {
        val ctx = contextRef.get() ?: return
        // Two random UUIDs with their hyphens stripped are joined into a 64-character hex id (32 +
        // 32), which is sent alongside the log entry.
        val uid = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
        val versionCode = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode
        // The base URL setting, as ErrorInterceptor's log api reads it.
        val base = EntryPointAccessors.fromApplication(ctx, DataStoreHelperComponent::class.java).dataStore()
            .getBaseUrl() ?: "https://log.example/"
        // Retrofit rejects a base URL without a trailing slash, so one is appended when missing: a
        // base ending in "api" becomes "api/".
        val logApi = Retrofit.Builder()
            .baseUrl(base.takeIf { it.last() == '/' } ?: "$base/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(LogWebService::class.java)
        // The call's return value is ignored, so sendLog passes no result back to its caller.
        logApi.sendLogAsync(
            LogRequestModel(clientId = "<PLATFORM_ID>", version = versionCode, url = endpoint, exceptionType = exceptionType, response = response),
            uid
        )
    }
}

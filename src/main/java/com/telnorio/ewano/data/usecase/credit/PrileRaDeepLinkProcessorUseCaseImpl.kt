/*
 * Turns a credit deep-link destination string into a native or web-view step, and picks a native
 * or PWA entrance from the shared config. Both provide methods split the destination on '_'. They
 * keep it only when a wallet balance card of the named type exists, and otherwise return
 * CreditDeepLinkStep.None.
 */
package com.telnorio.ewano.data.usecase.credit

import android.util.Log
import com.telnorio.ewano.core.data.PrileRaEntranceType
import com.telnorio.ewano.core.data.source.entity.config.PrileRaNativeEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.credit.close.PrileRaDeepLinkProcessorUseCase
import com.telnorio.ewano.core.domain.credit.close.CreditDeepLinkStep
import com.telnorio.ewano.core.domain.wallet.HomeHostWalletBalanceAggregatorUseCase
import kotlinx.coroutines.flow.first
class PrileRaDeepLinkProcessorUseCaseImpl(
    private val configSharedUseCase: ConfigSharedUseCase,
    private val walletBalanceAggregatorUseCaseImp: HomeHostWalletBalanceAggregatorUseCase,
):PrileRaDeepLinkProcessorUseCase{
    private val TAG = PrileRaDeepLinkProcessorUseCaseImpl::class.java.simpleName

    private fun extractTripleFromString(value:String):List<String> = value.split("_")

    suspend fun getBalanceTypeFromDestination(destination: String) : Pair<String,String>?{
        // parts 1 and 2 of the '_'-separated destination are the balance type and the key
        val items = extractTripleFromString(destination)
        // Splitting always yields at least one element, so only destinations with three or more
        // parts continue; for "a_b_c" the category is "b" and the key is "c", and any parts after
        // the third are ignored.
        if (items.size in listOf(1, 2)) return null
        val category = items[1]
        val key = items[2]
        // Takes only the first emission of the balance-card flow, suspending until it emits; the
        // pair is returned only if some card's type equals the category exactly.
        val balances = walletBalanceAggregatorUseCaseImp.getBalanceCards().first()
        val walletBalance = balances.find { it.type == category }
        return walletBalance?.let { Pair(category, key) }
    }


    // e.g. "3.9.4" -> 30904
    private fun versionNameToCode(versionName: String): Int {
        val parts = versionName.split(".")
        val major = parts.getOrNull(0)?.toIntOrNull() ?: 0
        // Major is not padded, while minor and patch are padded to two digits but not parsed, so
        // "1.10.2" gives 11002; a three-digit part widens the result, and a non-digit minor or
        // patch makes toInt throw NumberFormatException.
        val minor = parts.getOrNull(1)?.padStart(2, '0') ?: "00"
        val patch = parts.getOrNull(2)?.padStart(2, '0') ?: "00"
        return "$major$minor$patch".toInt()
    }

     override fun getPrileRaEntranceType(): PrileRaEntranceType {
        // a missing close-credit config or min version falls back to the PWA (web view) entrance
        val prileRa:PrileRaNativeEntity? = configSharedUseCase.getConfigFromMemoryOrLocal()
            .configuration.coreServices.prilera
        val androidConfig = prileRa?.config?.android ?: return PrileRaEntranceType.PWA

        val minVersion = androidConfig.minVersion?:return PrileRaEntranceType.PWA
        // NATIVE needs both a min version code at or below 30904 and an entranceType of "native"
        // in any letter case; for example, minVersion "3.10.0" gives 31000, which exceeds 30904,
        // so the result is PWA.
        return if (30904 >= versionNameToCode(minVersion) && androidConfig.entranceType.equals("native", ignoreCase = true)) PrileRaEntranceType.NATIVE else PrileRaEntranceType.PWA
    }
    override suspend fun provideSteps(value: String):CreditDeepLinkStep{
        val balance  = getBalanceTypeFromDestination(value)
        Log.d(TAG, "creditDeepLinkHandler:$balance")
        val balanceTypeId = balance?.first
        val closeAction = balance?.second.orEmpty()
        // A pair from getBalanceTypeFromDestination always has a key, so orEmpty only matters when
        // balance is null, and that case is mapped to None here.
        return balanceTypeId?.let { CreditDeepLinkStep.NativeDeepLink(it,closeAction)  }?:CreditDeepLinkStep.None
    }
    override suspend fun provideWebViewDeeplink(value: String):CreditDeepLinkStep{
        val balance  = getBalanceTypeFromDestination(value)
        Log.d(TAG, "creditDeepLinkHandler:$balance")
        val balanceTypeId = balance?.first
        // Unlike provideSteps, the page parameter carries the whole original destination rather
        // than the key, so "a_b_c" yields "&page=a_b_c".
        return  balanceTypeId?. let {  CreditDeepLinkStep.WebViewDeepLink(balanceTypeId,"&page=$value") }?:CreditDeepLinkStep.None
    }

}

/*
 * Builds the home screen's list of balance cards and keeps the latest wallet balance and credit
 * entity in two state flows, which the getters read. getBalanceCards opens a channel flow that
 * reads config from memory or local storage and reserves one ordered slot per home wallet tag. It
 * then starts the credit load in a child coroutine and runs the wallet balance load with that job,
 * the slots and a shared holder for the credit card. Both loaders receive this instance, so they
 * can reach its public state flows, regularBalances, getMciStatus and the injected use cases.
 */
package com.telnorio.ewano.data.usecase.wallet

import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.account.MciCreditStatus
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.wallet.HomeHostWalletBalanceAggregatorUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import app.wallet.balance2.CreditBalanceLoader
import app.wallet.balance2.WalletBalanceLoader
import kotlin.jvm.internal.Ref

class HomeHostWalletBalanceAggregatorUseCaseImp(

    val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    val sharedUseCase: ConfigSharedUseCase,

    ) : HomeHostWalletBalanceAggregatorUseCase {
    val TAG = this@HomeHostWalletBalanceAggregatorUseCaseImp::class.java.simpleName

    /**
     * Starts null, so getWalletBalanceEntity returns null until a value is set.
     */
    val balanceEntity = MutableStateFlow<WalletBalanceEntity?>(null)
    /**
     * Starts null, so getWalletCreditEntity returns null until a value is set.
     */
    val creditEntity = MutableStateFlow<CreditEntity?>(null)
    private var indexOfCredit = -1
    /**
     * Public and mutable, so anything holding this instance can change it; getBalanceCards hands
     * WalletBalanceLoader a new empty list instead.
     */
    val regularBalances = mutableListOf<HomeBalanceEntity>()


     /**
      * Compares the raw status with each MciCreditStatus constant's toString() in turn. Null, an
      * unmatched string or a difference in case all fall through to UNKNOWN. For example, the text
      * maps to ACTIVE only when it equals MciCreditStatus.ACTIVE.toString() exactly.
      */
     fun getMciStatus(status:String?): HomeBalanceEntity.CreditStatus =
        when {
            status == MciCreditStatus.ACTIVE.toString() -> {
                HomeBalanceEntity.CreditStatus.ACTIVE
            }
            status == MciCreditStatus.INACTIVE.toString() -> {
                HomeBalanceEntity.CreditStatus.INACTIVE
            }
            status == MciCreditStatus.DUNNING.toString() -> {
                HomeBalanceEntity.CreditStatus.DUNNING
            }
            status == MciCreditStatus.PENDING.toString() -> {
                HomeBalanceEntity.CreditStatus.PENDING
            }
            status == MciCreditStatus.AWAITING_CARD.toString() -> {
                HomeBalanceEntity.CreditStatus.AWAITING_CARD
            }
            status == MciCreditStatus.DISABLED.toString() -> {
                HomeBalanceEntity.CreditStatus.DISABLED
            }
            status == MciCreditStatus.AVAILABLE.toString() -> {
                HomeBalanceEntity.CreditStatus.AVAILABLE
            }
            else -> {
                HomeBalanceEntity.CreditStatus.UNKNOWN
            }
        }


    override fun getWalletBalanceEntity(): WalletBalanceEntity? = balanceEntity.value

    override fun getWalletCreditEntity(): CreditEntity? = creditEntity.value


    /**
     * One card per home wallet tag that the wallet holds a balance of, plus the MCI credit card: the credit is read
     * first (CreditBalanceLoader), then the wallet's stored balance is merged by tag (WalletBalanceLoader).
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBalanceCards(): Flow<List<HomeBalanceEntity>> = channelFlow {
        val config = sharedUseCase.getConfigFromMemoryOrLocal()
        // Each home tag is a card slot, empty until a balance with that tag arrives.
        val balancesByTag = LinkedHashMap<String, HomeBalanceEntity?>()
        // Card order follows the config's order of home tags, because a LinkedHashMap iterates in
        // insertion order.
        config.configuration.basic.walletTags.home.forEach { balancesByTag[it.key] = null }
        // A single mutable holder shared by the credit coroutine and the wallet loader; its
        // element starts null.
        val mciBalance = Ref.ObjectRef<HomeBalanceEntity?>()
        // launch runs the credit load concurrently inside the channel flow's scope. The channel
        // flow does not complete until this child finishes, and the job is passed on to the wallet
        // loader.
        val creditJob = launch { CreditBalanceLoader(this@HomeHostWalletBalanceAggregatorUseCaseImp, mciBalance).load() }
        // The unchecked cast passes the null-valued slot map on as a map of non-null values; the
        // slots that are still null remain in it. A missing home button entity becomes empty
        // through orEmpty.
        WalletBalanceLoader(creditJob, this@HomeHostWalletBalanceAggregatorUseCaseImp, mutableListOf(), this,
            balancesByTag as MutableMap<String, HomeBalanceEntity>, config.prileRaEntity?.homeButtonEntity.orEmpty(), mciBalance).load()
    }

    private fun walletBalanceToHomeBalanceEntity(item: WalletBalanceEntity) {

    }

}

/*
 * Converts each wallet balance response into a list of home balances and sends it on output. For a
 * Success, each entry whose tag is already a key in balancesByTag, other than "MCI", becomes a
 * HomeBalanceEntity. Entries with a repeated tag are merged, and CC-prefixed entries are linked to
 * a matching home button. Then the shared MCI balance, if any, is put under "MCI", and the whole
 * map is copied into balanceList. An Error sends a single CASH error entry instead. balancesByTag
 * and balanceList belong to the caller and are reused across responses.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.config.HomeButtonEntity
import com.telnorio.ewano.core.data.source.entity.home.PrileRaInfo
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.data.usecase.wallet.HomeHostWalletBalanceAggregatorUseCaseImp
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class WalletBalanceCollector(
    private val useCase: HomeHostWalletBalanceAggregatorUseCaseImp,
    private val balanceList: MutableList<HomeBalanceEntity>,
    private val output: ProducerScope<List<HomeBalanceEntity>>,
    private val balancesByTag: MutableMap<String, HomeBalanceEntity>,
    private val homeButtons: List<HomeButtonEntity>,
    private val mciBalance: Ref.ObjectRef<HomeBalanceEntity?>,
) : FlowCollector<Any?> {

    /**
     * Any value that is not a ResponseState throws ClassCastException at this cast.
     */
    override suspend fun emit(value: Any?) {
        handleWalletState(value as ResponseState<*>)
    }

    suspend fun handleWalletState(state: ResponseState<*>) {

        when (state) {

            is ResponseState.Success<*> -> {
                useCase.TAG.e("ResponseStateSuccess")
                // A Success with null data sends nothing and leaves both the map and the list
                // untouched.
                val walletBalanceEnt = state.data as WalletBalanceEntity?
                walletBalanceEnt?.let {

                    // seenTags is local to one response, so the first entry of a tag replaces
                    // whatever an earlier response left in the map. Only repeats within the same
                    // response are summed.
                    val seenTags = mutableSetOf<String>()
                    for (balanceEnt in it.balances) {
                        // The caller's initial map keys decide which balance types can appear at
                        // all.
                        if (!balancesByTag.keys.contains(balanceEnt.tags)) {
                            useCase.TAG.e("WalletBalanceEntitiestagIs ${balanceEnt.tags} is notNeeded!!")
                            continue
                        }
                        // The MCI entry comes from the mciBalance holder below, never from wallet
                        // balances.
                        if (balanceEnt.tags == "MCI") {
                            useCase.TAG.v("mci is from credit so its ignored in wallet balances.")
                            continue
                        }

                        useCase.TAG.i("we got balance news are ${balanceEnt}")

                        // create a home balance from the wallet account balance.
                        var homeBalanceEnt = HomeBalanceEntity(
                            type = balanceEnt.tags,
                            status = HomeBalanceEntity.HomeBalanceStatus.Loading,
                            amount = "${balanceEnt.value}"
                        )

                        useCase.TAG.i("field is at startAttr=${balanceEnt.notSelectableAtAll}")

                        if (balanceEnt.notSelectableAtAll) {
                            homeBalanceEnt.status = HomeBalanceEntity.HomeBalanceStatus.Error
                        } else {
                            homeBalanceEnt.status = HomeBalanceEntity.HomeBalanceStatus.Received
                        }

                        // When the tag already holds a balance from this response, amounts are summed
                        // as Long, e.g. "1500" then "250" gives "1750"; a non-numeric amount throws here.
                        (if (seenTags.add(balanceEnt.tags)) null else balancesByTag[balanceEnt.tags])?.let {
                            homeBalanceEnt.amount =
                                (it.amount.toLong() + homeBalanceEnt.amount.toLong()).toString()
                            // The earlier status wins unless it was Error. Earlier Received with
                            // new Error stays Received, and earlier Error with new Received
                            // becomes Received.
                            if (it.status != HomeBalanceEntity.HomeBalanceStatus.Error) {
                                homeBalanceEnt.status = it.status
                            }
                        } ?: run {
                            useCase.TAG.w("this is first balance of this type")
                            balancesByTag[balanceEnt.tags] = homeBalanceEnt
                        }

                        useCase.TAG.d("balance with tag=${balanceEnt.tags} amount set as ${homeBalanceEnt.amount}")

                        // The map ends holding the newest entity for the tag, so a merged entity
                        // replaces the one it was summed from.
                        balancesByTag[balanceEnt.tags] = homeBalanceEnt

                        // Only CC-prefixed types get button info; this block never sets
                        // prileRaInfo or dynamicBalanceTag for other types.
                        if (homeBalanceEnt.type.startsWith("CC") || homeBalanceEnt.type.startsWith("CCORG")) {

                            //region Logging
                            homeButtons.forEach {
                                useCase.TAG.d("homeButt is ${it}")
                            }
                            //endregion

                            var prileRaInfoWallet: PrileRaInfo? = null

                            var matchingButton: HomeButtonEntity? = null
                            for (v in homeButtons) {
                                useCase.TAG.v("label of v(hBut) = ${v.badge} of balance = ${balanceEnt.badgeCode}")

                                // Takes the first button whose badgeCode matches; if none matches,
                                // prileRaInfo is set to null.
                                if (v.badgeCode == balanceEnt.badgeCode) {
                                    matchingButton = v
                                    break // Exit the loop once found
                                }
                            }

                            // Log the found button
                            useCase.TAG.d("matchingButton is ${matchingButton}")

                            // creditAccountId becomes an empty string when the balance has none.
                            matchingButton?.let {
                                prileRaInfoWallet = PrileRaInfo(
                                    actionCode = balanceEnt.actionCode,
                                    badge = it.badge,
                                    title = it.title,
                                    description = it.description,
                                    enable = it.enabled,
                                    creditAccountId = balanceEnt.creditAccountId ?: ""
                                )
                            }

                            useCase.TAG.d("prileRaInfoWallet is ${prileRaInfoWallet}")

                            homeBalanceEnt.prileRaInfo = prileRaInfoWallet
                            homeBalanceEnt.dynamicBalanceTag = balanceEnt.tags
                        }
                    }

                    // If the holder is still null, whatever "MCI" entry the map already holds is
                    // kept, since wallet MCI entries are skipped above.
                    mciBalance.element?.let {
                        useCase.TAG.i("mciStatus is ${mciBalance.element}")
                        balancesByTag["MCI"] = it
                    }

                    // balanceList is cleared first, so each Success response sends only the
                    // current map entries on the shared list.
                    balanceList.clear()
                    // The list order follows the key iteration order of balancesByTag.
                    for (tag in balancesByTag.keys) {
                        useCase.TAG.i("homeEntTag is ${tag}")
                        balancesByTag[tag]?.let {
                            balanceList.add(it)
                        }
                    }

                    // The use case keeps the raw response, while output receives the filtered
                    // list. The instance sent is the shared balanceList, which the next response
                    // clears and refills.
                    useCase.balanceEntity.value = state.data as WalletBalanceEntity?

                    output.send(balanceList)

                }
            }

            is ResponseState.Error<*> -> {
                useCase.TAG.w("ResponseStateError")
                // The list loses the earlier balances, but balancesByTag keeps them, so the next
                // Success rebuilds from that map.
                val errorBalance =
                    HomeBalanceEntity(type = "CASH", status = HomeBalanceEntity.HomeBalanceStatus.Error)
                // On error the list is replaced by a single CASH error entry and regular balances
                // in the use case are cleared.
                balanceList.clear()
                balanceList.add(errorBalance)
                output.send(balanceList)
                // regularBalances is cleared only after the error list has been sent.
                useCase.regularBalances.clear()
                return
            }

            else -> return
        }

        // Reached after any Success. For one with null data, this logs the list from the previous
        // response.
        balanceList.forEach {
            useCase.TAG.v("$it")
        }
    }
}

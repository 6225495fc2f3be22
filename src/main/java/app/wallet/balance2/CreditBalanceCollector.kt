/*
 * Turns each credit response into the single "MCI" home balance and stores it in the shared
 * mciBalance holder, which WalletBalanceCollector reads when it builds its list. Only Success
 * states do anything; every other state is ignored. A DISABLED credit returns early and leaves the
 * holder as it was.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.data.consts.CreditStatus
import com.telnorio.ewano.data.usecase.wallet.HomeHostWalletBalanceAggregatorUseCaseImp
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CreditBalanceCollector(
    private val useCase: HomeHostWalletBalanceAggregatorUseCaseImp,
    private val mciBalance: Ref.ObjectRef<HomeBalanceEntity?>,
) : FlowCollector<Any?> {

    /**
     * Any value that is not a ResponseState throws ClassCastException at this cast.
     */
    override suspend fun emit(value: Any?) {
        handleCreditState(value as ResponseState<*>)
    }

    suspend fun handleCreditState(state: ResponseState<*>) {


        when (state) {

            is ResponseState.Success<*> -> {

                useCase.TAG.d("success is with data=${state.data as CreditEntity?}")

                // A disabled credit emits nothing to useCase.creditEntity and does not replace
                // mciBalance.
                if ((state.data as CreditEntity?)?.status == CreditStatus.DISABLED.toString()) {
                    return//this credit is disabled.
                }

                useCase.TAG.e("status of credit is ${(state.data as CreditEntity?)?.status ?: ""}")

                val mciStatus =
                    useCase.getMciStatus((state.data as CreditEntity?)?.status ?: "")

                // INACTIVE, AVAILABLE and PENDING show the full amount; any other status uses
                // remain, then amount, then 0. For example, amount 500 and remain 120 give 500 for
                // PENDING and 120 for other statuses.
                val amount = when (mciStatus) {

                    HomeBalanceEntity.CreditStatus.INACTIVE,
                    HomeBalanceEntity.CreditStatus.AVAILABLE,
                    HomeBalanceEntity.CreditStatus.PENDING,
                        -> {
                        (state.data as CreditEntity?)?.amount ?: 0
                    }

                    else -> {
                        ((state.data as CreditEntity?)?.remain ?: ((state.data as CreditEntity?)?.amount ?: 0))

                    }
                }

                // isInactive checks the raw credit status, not the mapped mciStatus.
                val mciBalanceEnt =
                    HomeBalanceEntity(
                        type = "MCI",
                        status = HomeBalanceEntity.HomeBalanceStatus.Received,
                        creditStatus = mciStatus,
                        amount = amount.toString(),
                        isInactive = (state.data as CreditEntity?)?.status == CreditStatus.INACTIVE.toString()
                    )

                // The raw credit data is emitted before the holder is replaced, so a suspension in
                // this emit delays the mciBalance update.
                useCase.creditEntity.emit(state.data)
                mciBalance.element = mciBalanceEnt

                useCase.TAG.v("mciBalanceEnt $mciBalanceEnt}")

                useCase.TAG.v("mciBalance ${mciBalance.element}")

            }

            else -> {
            }

        }

    }
}

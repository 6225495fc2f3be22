/*
 * Sends violation detail, image, payment and inquiry calls to DraviRexRepository and reads its
 * config values from the draviRex section of the configuration that ConfigSharedUseCase returns.
 * getAllCarViolationsDetail turns its id array into one comma-separated string before the
 * repository call. getLastDraviRexInquiry routes each state of the repository flow through
 * LatestViolationSaveLambda before passing it on.
 */
package com.telnorio.ewano.data.usecase.car

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.repository.car.DraviRexRepository
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.DraviRexCoreConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.InputDigitsViolationEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.data.usecase.bill.NetworkState
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class DraviRexUseCaseImpl
    @Inject
    constructor(
        val generalUseCase: GeneralUseCase,
        val draviRexRepository: DraviRexRepository,
        val configSharedUseCase: ConfigSharedUseCase,
    ) : DraviRexUseCase {
        private val TAG = DraviRexUseCaseImpl::class.simpleName


        // Joins the balances entries into the violationIds string, with no spaces and no trailing
        // comma. For example, ["a","b","c"] becomes "a,b,c", and an empty array becomes an empty
        // string. That string, not the array, is what the repository receives as balances.
        override suspend fun getAllCarViolationsDetail(plateId: String, msisdn: String, balances: Array<String>): Flow<*> {
            balances.joinToString()
            val violationIds  = StringBuilder().apply {
                try {
                    balances.forEachIndexed { index, id ->
                        append(id)
                        // A comma follows each element except the one at lastIndex, so a
                        // single-element array gives just that element.
                        if (balances.lastIndex != index) {
                            append(",")
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            return draviRexRepository.getAllCarViolationsDetail(
                plateId = plateId,
                msisdn = msisdn,
                balances = violationIds.toString())

        }

        // Each call asks ConfigSharedUseCase for the configuration again and walks
        // coreServices.draviRex.draviRexConfig. This class keeps no copy of it, and the two
        // getters below walk the same path.
        override fun getDraviRexConfig(): DraviRexCoreConfigEntity {
            return configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.draviRex.draviRexConfig
        }

        override suspend fun getDraviRexImage(
            plateId: String,
            violationId: String,
            msisdn: String
        ): Flow<*>  =
             draviRexRepository.getDraviRexImage(
                 plateId ,violationId ,msisdn)

        // Returns the inputDigits field of the same draviRex config that getDraviRexConfig
        // returns.
        override fun getDraviRexInputDigits(): InputDigitsViolationEntity {
            return configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.draviRex.draviRexConfig.inputDigits
        }

        // The footer text is the paymentInfo string of that same draviRex config.
        override fun getFooterDescriptionOfCarServicePage(): String {
            return configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.draviRex.draviRexConfig.paymentInfo
        }





        // Each state of the inquiry is passed on as it comes; a successful one is first kept as the
        // latest inquiry (LatestViolationSaveLambda replaces the stored one).
        override suspend fun getLastDraviRexInquiry(
            plateId: String,
        ): Flow<*> =
            draviRexRepository.getLastDraviRexInquiry(plateId).onEach {
                // Every item of the repository flow must be a ResponseState, because the cast
                // throws on anything else, null included, and the flow then fails. The save step
                // gets this use case and runs before onEach hands the item downstream.
                LatestViolationSaveLambda(this)(it as ResponseState<*>)
            }

        override suspend fun payDraviRex(
            id: String,
            balances: String,
            msisdn: String
        ): Flow<*> {
            return draviRexRepository.payDraviRex(id, balances, msisdn)
        }

        override suspend fun getLastDraviRexInquiryFromLocal(): Flow<*> {
            return draviRexRepository.getLastDraviRexInquiryFromLocal()
        }

    // A sample inquiry of nine violations, built once when the use case is created.
    private val fakeLastViolationInquiry = LatestViolationInquiryEntity(
        newCompleted = false, newFailed = false, data = fakeList()
    )

    // Nine sample violations: three each completed, failed and submitted.
    private fun fakeList(): MutableList<ViolationAllDetailsEntity> {
        val list = mutableListOf<ViolationAllDetailsEntity>()
        for (i in 0 until 9) {
            // i only runs from 0 to 8, so each value falls in one of the three ranges and the NONE
            // branch is never taken.
            val status = when (i) {
                in 0..2 -> {
                    ViolationPaymentStatus.COMPLETED
                }

                in 3..5 -> {
                    ViolationPaymentStatus.FAILED
                }

                in 6..8 -> {
                    ViolationPaymentStatus.SUBMITTED
                }

                else -> ViolationPaymentStatus.NONE
            }

            // The entries differ only through i. The first Long argument is 0 for i == 2 and 10000
            // otherwise, the seventh argument is false only for i == 0, and several string fields
            // have i appended, which keeps them distinct across the nine entries.
            list.add(
                ViolationAllDetailsEntity(
                    if (i == 2) 0L else 10000L,
                    "21212121$i",
                    "211545$i",
                    "draviRex",
                    "d92375a5-0281-4289-b14c-b001214ac8c2",
                    "2024-01-01T07:59:00.838Z",
                    i != 0,
                    true,
                    "test-id-0098-$i",
                    "9100000000",
                    "4431819691",
                    "CAR_VIOLATION",
                    "BILL",
                    "72U89388",
                    "022485334704$i",
                    status,
                    "d56c6b5e-cc31-4811-91c1-80870b6b10d8",
                    "2024-01-01T014:10:03.588Z",
                    "4f23698a-77a7-4922-9c13-0dd3e21a5483",
                    "117040833377294",
                    "4f23698a-77a7-4922-9c13-0dd3e21a5483",
                    "2056",
                    "\u062f\u0648\u0631\u0628\u064a\u0646",
                    "1402/06/10 - 22:41",
                    "22:41",
                    "\u062a\u062c\u0627\u0648\u0632 \u0627\u0632 \u0633\u0631\u0639\u062a \u0645\u062c\u0627\u0632 (\u062a\u0627 \u0633\u064a \u0643\u064a\u0644\u0648\u0645\u062a\u0631 \u062f\u0631 \u0633\u0627\u0639\u062a) \u062a\u062c\u0627\u0648\u0632 \u0627\u0632 \u0633\u0631\u0639\u062a \u0645\u062c\u0627\u0632 (\u062a\u0627 \u0633\u064a \u0643\u064a\u0644\u0648\u0645\u062a\u0631 \u062f\u0631 \u0633\u0627\u0639\u062a) \u0648\u0632 \u0627\u0632 \u0633\u0631\u0639\u062a \u0645\u062c\u0627\u0632 (\u062a\u0627 \u0633\u064a \u0643\u064a\u0644\u0648\u0645\u062a\u0631 \u062f\u0631 \u0633\u0627\u0639\u062a) \u062a\u062c\u0627\u0648\u0632 \u0627\u0632 \u0633\u0631\u0639\u062a \u0645\u062c\u0627\u0632 (\u062a\u0627 \u0633\u064a \u0643\u064a\u0644\u0648\u0645\u062a\u0631 \u062f\u0631 \u0633\u0627\u0639\u062a)",
                    "\u0642\u0645  \u0642\u0645 \u0642\u0645 \u062a\u0647\u0631\u0627\u0646 \u0642\u0645 \u0642\u0645 \u062a\u0647\u0631\u0627\u0646 \u0642\u0645 \u0642\u0645 \u062a\u0647\u0631\u0627\u0646 \u0642\u0645 \u0642\u0645 \u062a\u0647\u0631\u0627\u0646 \u0642\u0645 \u0642\u0645 \u062a\u0647\u0631\u0627\u0646 \u0642\u0645 \u0642\u0645 \u062a\u0647\u0631\u0627\u0646 \u0642\u0645 \u062a\u0647\u0631\u0627\u0646"
                )
            )
        }
        return list
    }

    }

/*
 * Answers phone-prefix questions from the MNO list read from configuration. The list is read once
 * when the object is built, so later configuration changes are not seen. A null list gives empty
 * prefix lists and an empty operator.
 */
package com.telnorio.ewano.data.usecase.topUp

import android.util.Log
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.topUp.PrefixUseCase

class PrefixUseCaseImpl(private val sharedUseCase: ConfigSharedUseCase) : PrefixUseCase{

    private val TAG = "PrefixUseCaseImpl"

    private val mnoList  = sharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.topup.topUpCoreConfig.mnoBasedList
    /**
     * The operator argument is ignored; the prefixes of all entries are joined in list order, with
     * duplicates kept.
     */
    override fun getAllValidPrefixes(operator: String): List<String> {
       return mutableListOf<String>().also {
           mnoList?.forEach { entity ->
               it.addAll(entity.validPrefixes)
           }
       }
    }

    override fun getPostpaidPrefixes(operator: String): List<String> {
        val list =  mutableListOf<String>().also {
            mnoList?.forEach { entity ->
                it.addAll(entity.postPaidPrefixes)
            }
        }
        Log.d(TAG, "list $list")

        return list
    }

    override fun operatorDetector(phoneNumber: String): String {
        var localPhone = phoneNumber
        var operator = ""
        // Only one leading zero is removed: "0912" is matched as "912".
        if (phoneNumber.startsWith("0"))
            localPhone = phoneNumber.removePrefix("0")
        // The last operator with a matching prefix wins
        mnoList?.forEach { op->
            if (op.validPrefixes.any { localPhone.startsWith(it) }) {
                operator = op.mno
            }
        }
        return operator
    }
}

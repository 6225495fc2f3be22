/*
 * Lists credit contract kinds, and is Serializable so values can go into a Bundle or Intent.
 */
package com.telnorio.ewano.core.data.source.entity.credit

import java.io.Serializable

enum class CreditContractType:Serializable {
    RULE,
    CONTRACT,
    RULE_LINK,
    CONTRACT_LINK
}

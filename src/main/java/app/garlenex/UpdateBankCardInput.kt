/*
 * Event type wrapping a whole BankCardEntity. Equality and hashCode compare that entity.
 */
package app.garlenex

import events.ContractNavigationFactory
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

data class UpdateBankCardInput(
    val bankCard: BankCardEntity

): ContractNavigationFactory()

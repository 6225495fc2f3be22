/*
 * Converts bank card data between remote API models, stored entities and outgoing request models,
 * with one extension function for each pair of types. The list helpers apply the single-item
 * mappers through map, so order and size are kept and an empty list gives an empty list. Most
 * mappers copy fields by name, but two pass arguments by position, so there the order of arguments
 * decides which field gets which value.
 */
package com.telnorio.ewano.core.data.extension.bankCard

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardAesSecurityKeyEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardBalanceEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.DestinationBanCardFullNameEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.IbnEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.BankCardAesSecurityKeyRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.BankCardBalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.BankCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.DestinationBanCardFullNameRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.IbnResp
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdatedVerifiedBankCardRequest

/**
 * Only the card number and title are taken from each destination card, and every other
 * BankCardEntity parameter falls back to its default.
 */
fun List<DestinationCardEntity>.convertToBankCardEntities() = map {
    it.toBankCardEntity()
}

fun BankCardAesSecurityKeyRemoteResponse.toBankCardAesSecurityKeyEntity() =
    BankCardAesSecurityKeyEntity(aesSecurityKey)

/**
 * Arguments are positional, with balance going to the first parameter and id to the second, so
 * swapping them would swap the fields.
 */
fun BankCardBalanceRemoteResponse.toBankCardBalanceEntity() =
    BankCardBalanceEntity(balance, id)

fun UpdatedHubBankCardEntity.toUpdatedVerifiedBankCardRequest() =
    UpdatedVerifiedBankCardRequest(expireDate = expireDate, title = title, isDefault = isDefault)

fun DestinationCardEntity.toBankCardEntity() =
    BankCardEntity(cardNumber = cardNumber, cardTitle = cardTitle)

/**
 * The request has no value for the first constructor argument, so it gets an empty string.
 * toUpdatedVerifiedBankCardRequest drops that field again, so a round trip does not keep it.
 */
fun UpdatedVerifiedBankCardRequest.toUpdatedVerifiedBankCardEntity() =
    UpdatedHubBankCardEntity("", expireDate, title, isDefault)

fun List<BankCardRemoteResponse>.toBankCardEntities() = map {
    it.toBankCardEntity()
}

/**
 * Named arguments keep this mapping correct even if BankCardEntity's parameter order changes.
 */
fun BankCardRemoteResponse.toBankCardEntity() =
    BankCardEntity(
        id = id,
        isDefault = isDefault,
        cardNumber = cardNumber,
        expireDate = expireDate,
        cardTitle = cardTitle,
    )

fun IbnResp.toIbnEntity() =
    IbnEntity(
        iban = iban,
        fullName = fullName,
        accountNumber = accountNumber,
        ts = ts,
    )

fun DestinationBanCardFullNameRemoteResponse.toDestinationBanCardFullNameEntity() =
    DestinationBanCardFullNameEntity(
        fullName = fullName
    )

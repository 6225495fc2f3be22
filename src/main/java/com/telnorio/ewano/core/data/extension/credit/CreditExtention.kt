/*
 * Converts credit-related remote response models into their entity counterparts through internal
 * extension functions, one per response type plus list versions that convert item by item. Most
 * mappers copy fields by name, sometimes renaming one, and nest calls to other mappers here for
 * sub-objects, so a bill pulls in its amounts, badges, payment status and older details. Many
 * mappers share the name toEntity and differ only by receiver type, so Kotlin picks the overload
 * from the static type of the value each call is made on. Null handling differs per mapper: some
 * keep null, some substitute a default, and the bill mappers call nested conversions without a
 * null fallback.
 */
package com.telnorio.ewano.core.data.extension.credit

import com.telnorio.ewano.core.data.source.entity.credit.CreditTransactionsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CardStyleEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaBillAmountsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaBillBadgeEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaBillDetailsOldEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaBillEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaBillOrgAmountsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaBillParentEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaBillPaymentStatusEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaEntranceEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileToEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileToItemEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaIntroEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CreditIdentifyEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CreditIssuanceEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.BelbeRoEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CreditSimStatusEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CreditUUIDEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.InstallmentSummeryDetailsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.InstallmentSummeryEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PayPrileRaBillsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StatusEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.UserAttributesEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CardStyleRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaBillAmountsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaBillBadgeRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaBillDetailsOldRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaBillOrgAmountsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaBillParentRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaBillPaymentStatusRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaBillRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaDurationRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaEntranceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileToItemResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileToRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaIntroRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaTransactionsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditIdentifyRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditIssuesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.BelbeRoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditSimStatusRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditTransactionsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.CreditUuidRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.InstallmentSummeryDetailsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.InstallmentSummeryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PayPrileRaBillsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.StateAndCitiesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.StatusRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.UserAttributesRemoteResponse

/**
 * A null user-attributes response stays null here through the safe call, rather than becoming an
 * empty attributes entity, so consumers must handle a missing value.
 */
internal fun CreditIdentifyRemoteResponse.toCreditIdentifyEntity(): CreditIdentifyEntity {
    return CreditIdentifyEntity(
        firstname = firstname,
        lastname = lastname,
        userAttributesRemoteResponse = userAttributesRemoteResponse?.toUserAttr()
    )
}

/**
 * The response's uuid field is carried over under the entity's name id, with no other change.
 */
internal fun CreditUuidRemoteResponse.toCreditUUIDEntity(): CreditUUIDEntity {
    return CreditUUIDEntity(
        id = uuid
    )
}

/**
 * The total is copied from the response as it stands, not computed from issuance and delivery, so
 * a mismatch between them passes through unchanged.
 */
internal fun CreditIssuesRemoteResponse.toCreditIssuanceEntity(): CreditIssuanceEntity {
    return CreditIssuanceEntity(
        issuance = issuance, delivery = delivery, total = total
    )
}

/**
 * Like the issuance mapper, total is copied rather than summed from reissue and redelivery.
 */
internal fun BelbeRoRemoteResponse.toBelbeRoEntity(): BelbeRoEntity {
    return BelbeRoEntity(
        reissue = reissue, redelivery = redelivery, total = total
    )
}

internal fun CreditSimStatusRemoteResponse.toCreditSimStatus(): CreditSimStatusEntity {
    return CreditSimStatusEntity(
        status = status
    )
}

/**
 * The response's createdts is stored as timeTs, and all other fields keep their names and values.
 */
internal fun CreditTransactionsRemoteResponse.toCreditTransactionEntity(): CreditTransactionsEntity {
    return CreditTransactionsEntity(
        amount = amount,
        timeTs = createdts,
        description = description,
        referenceId = referenceId,
        type = type,
        title = title,
        status = status
    )
}

/**
 * Builds a new list in input order, one entity per response, so an empty input gives an empty
 * list. Inside the lambda, the call resolves to the single-item overload because its receiver is
 * an element, not the list.
 */
internal fun List<CreditTransactionsRemoteResponse>.toCreditTransactionEntity(): List<CreditTransactionsEntity> {
    val creditTransactionsEntityList = ArrayList<CreditTransactionsEntity>()
    this.forEach { creditTransactions ->
        creditTransactionsEntityList.add(creditTransactions.toCreditTransactionEntity())
    }
    return creditTransactionsEntityList
}

internal fun StateAndCitiesRemoteResponse.toStateAndCitiesEntity(): StateAndCitiesEntity {
    // Every area is built unselected, whatever the response holds.
    return StateAndCitiesEntity(
        id = id,
        type = type,
        provinceId = provinceId,
        title = title,
        code = code,
        selected = false
    )
}

/**
 * Same item-by-item pattern as the transaction list: order and size are kept, and every resulting
 * area is unselected.
 */
internal fun List<StateAndCitiesRemoteResponse>.toStateAndCitiesEntitiesList(): List<StateAndCitiesEntity> {
    val StateAndCitiesList = ArrayList<StateAndCitiesEntity>()
    this.forEach { stateAndCitiesRemoteResponse ->
        StateAndCitiesList.add(stateAndCitiesRemoteResponse.toStateAndCitiesEntity())
    }
    return StateAndCitiesList
}

internal fun StatusRemoteResponse.toStatusEntity(): StatusEntity {
    return StatusEntity(
        status = status,
    )
}

/**
 * Reads every needed value from the response into a local first, then passes the locals to the
 * constructor by position.
 */
internal fun PrileRaEntranceRemoteResponse.toEntranceStatus(): PrileRaEntranceEntity {
    // These locals are passed to the constructor by position. Their order must match the parameter
    // order of PrileRaEntranceEntity, since a swap between two values of the same type would
    // still compile.
    val isPermit = permitted
    // The local has the same name as the response property, and its initializer reads the
    // response's own value because the local is not yet in scope there.
    val isOrg = isOrg
    val balanceId = balanceId
    val scoreAmount = scoreAmount
    val actionCode = actionCode
    // intro is handled as a nullable list: null gives null intros, and otherwise each item is
    // converted through the list mapper for intro responses.
    val intros = intro?.toPrileRaIntroEntity()
    // Falls back to 0 when credit, billing, installment or count is null anywhere in the chain.
    // For example, a response with no credit object yields 0, while a count of 3 yields 3.
    val installmentCount =
        credit?.billing?.installment?.count ?: 0
    return PrileRaEntranceEntity(
        isPermit,
        isOrg,
        balanceId,
        scoreAmount,
        actionCode,
        intros,
        installmentCount
    )
}

/**
 * A null image or title becomes an empty string, so the entity never carries null for them. For
 * example, a style with image null and title "A" maps to image "" and title "A", while id is
 * copied unchanged.
 */
internal fun CardStyleRemoteResponse.toCardStyleEntity(): CardStyleEntity {
    return CardStyleEntity(
        id = id, image = image ?: "", title = title ?: ""
    )
}

/**
 * Converts each card style in order, so an empty input returns an empty list.
 */
internal fun List<CardStyleRemoteResponse>.toCardStylesEntitiesList(): List<CardStyleEntity> {
    val list = ArrayList<CardStyleEntity>()
    this.forEach { item ->
        list.add(
            item.toCardStyleEntity()
        )
    }
    return list
}

/**
 * Arguments are positional, title then details. A null details list stays null instead of becoming
 * an empty list.
 */
internal fun InstallmentSummeryRemoteResponse.toInstallmentSummeryEntity(): InstallmentSummeryEntity {
    return InstallmentSummeryEntity(
        title, details?.toInstallmentSummeryDetailsEntity()
    )
}

/**
 * map keeps size and order, turning each key and value pair into one details entity.
 */
internal fun List<InstallmentSummeryDetailsRemoteResponse>.toInstallmentSummeryDetailsEntity(): List<InstallmentSummeryDetailsEntity> {
    return this.map {
        InstallmentSummeryDetailsEntity(
            key = it.key, value = it.value
        )
    }
}

/**
 * Each element's toEntity call resolves to the single transaction mapper, so output order matches
 * the response order.
 */
internal fun List<PrileRaTransactionsRemoteResponse>.toListEntity(): List<PrileRaTransactionEntity> {
    return map { it.toEntity() }
}

/**
 * The inner call resolves to the single-bill overload below by the element's type, not to this
 * list function itself.
 */
internal fun List<PrileRaBillRemoteResponse>.toEntity(): List<PrileRaBillEntity> {
    return map { it.toEntity() }
}

/**
 * Nested parts go through their own mappers: each older detail, the amounts, the original amounts,
 * each badge and the payment status. Badges keep the response order and are not sorted by
 * priority.
 */
internal fun PrileRaBillRemoteResponse.toEntity() = PrileRaBillEntity(
    alertDate = alertDate,
    transactionClass = transactionClass,
    clientId = clientId,
    createdts = createdts,
    creator = creator,
    creditAccountId = creditAccountId,
    creditId = creditId,
    debt = debt,
    detailsOld = detailsOld.map { it.toEntity() },
    dueDate = dueDate,
    effDate = effDate,
    expDate = expDate,
    id = id,
    msisdn = msisdn,
    no = no,
    orgDueDate = orgDueDate,
    orgReferralDate = orgReferralDate,
    parentId = parentId,
    status = status,
    type = type,
    userId = userId,
    userPaymentOrgPermit = userPaymentOrgPermit,
    title = title,
    amounts = amounts.toEntity(),
    orgAmounts = orgAmounts.toEntity(),
    badges = badges.map { it.toEntity() },
    paymentStatus = paymentStatus.toEntity(),
    current = current
)

/**
 * The parent is converted through its own mapper, so each older detail carries a parent entity,
 * not the raw response.
 */
internal fun PrileRaBillDetailsOldRemoteResponse.toEntity() = PrileRaBillDetailsOldEntity(
    debt = debt,
    no = no,
    parent = parent.toEntity()
)

internal fun PrileRaBillParentRemoteResponse.toEntity() = PrileRaBillParentEntity(
    debt = debt, divisionDate = divisionDate, id = id
)

/**
 * Amount fields are copied one to one with no arithmetic, so total is whatever the response sent,
 * not wage plus interest plus fine minus discount.
 */
internal fun PrileRaBillAmountsRemoteResponse.toEntity() = PrileRaBillAmountsEntity(
    wage = wage,
    interest = interest,
    fine = fine,
    discount = discount,
    debt = debt,
    total = total
)

/**
 * Same field set and copying as the amounts mapper, but for a separate response and entity type,
 * so the two can change independently.
 */
internal fun PrileRaBillOrgAmountsRemoteResponse.toEntity() = PrileRaBillOrgAmountsEntity(
    wage = wage,
    interest = interest,
    fine = fine,
    discount = discount,
    debt = debt,
    total = total
)

internal fun PrileRaBillBadgeRemoteResponse.toEntity() = PrileRaBillBadgeEntity(
    title = title, fgColor = fgColor, bgColor = bgColor, priority = priority
)

internal fun PrileRaBillPaymentStatusRemoteResponse.toEntity() = PrileRaBillPaymentStatusEntity(
    active = active, enabled = enabled
)

/**
 * Every transaction field is copied by name with no renaming or defaults, including the
 * visibleReceipt flag.
 */
internal fun PrileRaTransactionsRemoteResponse.toEntity() = PrileRaTransactionEntity(
    id = id,
    userId = userId,
    paymentType = paymentType,
    accountId = accountId,
    requestId = requestId,
    clientId = clientId,
    type = type,
    balanceId = balanceId,
    value = value,
    orderType = orderType,
    orderId = orderId,
    orderSystem = orderSystem,
    imageUrl = imageUrl,
    title = title,
    status = status,
    creator = creator,
    createdAt = createdAt,
    updater = updater,
    updatedAt = updatedAt,
    visibleReceipt = visibleReceipt
)

internal fun PrileRaIntroRemoteResponse.toEntity() = PrileRaIntroEntity(
    imageUrl = imageUrl, title = title, description = description
)

/**
 * The return type is inferred as a list of intro entities. The entrance mapper above relies on
 * this for its intros.
 */
internal fun List<PrileRaIntroRemoteResponse>.toPrileRaIntroEntity() = map { it.toEntity() }

/**
 * The three day values are copied as received; remainDays is not derived from currentDay or
 * suggestedDay here.
 */
internal fun PrileRaDurationRemoteResponse.toPrileRaDurationEntity(): PrileRaDurationEntity {
    return PrileRaDurationEntity(
        remainDays = remainDays, suggestedDay = suggestedDay, currentDay = currentDay
    )
}

/**
 * Each group is converted with its nested list of question and answer items, keeping both the
 * group order and the item order.
 */
internal fun List<PrileToRemoteResponse>.toFaqListEntity(): List<PrileToEntity> {
    return map { it.toEntity() }
}

internal fun PrileToRemoteResponse.toEntity() = PrileToEntity(
    title = title, list = list.map { it.toEntity() }
)

internal fun PrileToItemResponse.toEntity() = PrileToItemEntity(
    question = question, answer = answer
)

/**
 * Every attribute is copied field for field, and null values pass through as they are.
 */
internal fun UserAttributesRemoteResponse.toUserAttr(): UserAttributesEntity {
    return UserAttributesEntity(
        nationalCode = nationalCode,
        fathername = fathername,
        gender = gender,
        birthDate = birthDate,
        ssn = ssn,
        sss1 = sss1
    )
}

/**
 * Only the id is carried over from the payment response.
 */
internal fun PayPrileRaBillsResponse.toEntity() = PayPrileRaBillsEntity(
    id = id
)

/*
 * Converts remote API response models for wallet balances, transactions, gift cards, credit and
 * related data into entity classes, with one top-level extension function per response type.
 * Nested responses go through the matching converter: for example, a WalletBalanceRemoteResponse
 * hands its balances list to the list converter. That converter maps each item through
 * toWalletBalancesEntity, which in turn calls toWalletAttributes, toWalletAction, toReservedEntity
 * and toWalletLinkedCardEntity. The functions keep no state and can be called in any order, and
 * each one builds new entity objects and lists instead of changing the responses. Nested objects
 * that are null stay null, except where a default is given: null reserved lists and detail lists
 * become empty lists, and a null order transaction becomes an empty OrderTransactionEntity.
 */
package com.telnorio.ewano.core.data.extension.wallet

import com.telnorio.ewano.core.data.source.entity.account.ActionCodeEntity
import com.telnorio.ewano.core.data.source.entity.account.ActiveCreditEntity
import com.telnorio.ewano.core.data.source.entity.account.ActiveGiftBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.BalanceTransactionBannerEntity
import com.telnorio.ewano.core.data.source.entity.account.BalanceTransactionEntity
import com.telnorio.ewano.core.data.source.entity.account.CalculateAmountEntity
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.account.LorbeRelEntity
import com.telnorio.ewano.core.data.source.entity.account.GiftAttributesEntity
import com.telnorio.ewano.core.data.source.entity.account.GiftCardDetailsEntity
import com.telnorio.ewano.core.data.source.entity.account.GiftCardExtraDetailsEntity
import com.telnorio.ewano.core.data.source.entity.account.GiftCardItemAttributesEntity
import com.telnorio.ewano.core.data.source.entity.account.GiftCardItemsEntity
import com.telnorio.ewano.core.data.source.entity.account.GiftTransactionItemEntity
import com.telnorio.ewano.core.data.source.entity.account.GiftTransactionItemItemEntity
import com.telnorio.ewano.core.data.source.entity.account.InvoiceDataEntity
import com.telnorio.ewano.core.data.source.entity.account.OrderTransactionEntity
import com.telnorio.ewano.core.data.source.entity.account.OrderTransactionInfoEntity
import com.telnorio.ewano.core.data.source.entity.account.PackageInfoEntity
import com.telnorio.ewano.core.data.source.entity.account.TransactionBalancesEntity
import com.telnorio.ewano.core.data.source.entity.account.TransactionInfoEntity
import com.telnorio.ewano.core.data.source.entity.account.TransactionsCountEntity
import com.telnorio.ewano.core.data.source.entity.account.TransferTransactionEntity
import com.telnorio.ewano.core.data.source.entity.account.UsedBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletActionEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletAttributesEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceReservedEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletLinkedCardEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionBalancesEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.ActionCodeRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.ActiveCreditRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.ActiveGiftBalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.BalanceTransactionBannerRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.BankCardsTransactionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.CalculateAmountRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.CreditRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.LorbeRelRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.VellarelRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.GiftAttributesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.GiftCardDetailsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.GiftCardExtraDetailsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.GiftCardItemAttributesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.GiftCardItemsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.GiftTransactionItemItemRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.GiftTransactionItemRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.InvoiceDataRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.OrderTransactionInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.TransactionBalancesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.TransactionInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.TransactionsCountRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.UsedBalancesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WallerLinkedCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletActionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletAttributesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceReservedRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceTransactionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalancesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletOrderTransactionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletTransactionBalancesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletTransactionDetailsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletTransactionPackageInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletTransactionRemoteResponse

/**
 * Builds one TransferTransactionEntity per bank-card transaction, in input order, so an empty
 * input gives an empty ArrayList. Most fields are copied by name. BankTag goes into tag, and
 * transactionInfo is always converted through toTransactionInfo because the receiver is called
 * without a null check.
 */
fun List<BankCardsTransactionRemoteResponse>.toBankCardsTransactionEntity(): ArrayList<TransferTransactionEntity> {

    // A mutable ArrayList is filled by add inside forEach, so the result can be changed by the
    // caller without touching the response list.
    val transactions = arrayListOf<TransferTransactionEntity>()
    forEach { transaction ->

        transactions.add(
            TransferTransactionEntity(
                amount = transaction.amount,
                createdts = transaction.createdts,
                id = transaction.id,
                orderId = transaction.orderId,
                orderType = transaction.orderType,
                paymentType = transaction.paymentType,
                transactionInfo = transaction.transactionInfo.toTransactionInfo(),
                billId = transaction.billId,
                billPaymentId = transaction.billPaymentId,
                billType = transaction.billType,
                status = transaction.status,
                description = transaction.description,
                alias = transaction.alias,
                destinationCard = transaction.destinationCard,
                sourceCard = transaction.sourceCard,
                title = transaction.title,
                type = transaction.type,
                tag = transaction.BankTag

            )
        )
    }
    return transactions
}


/**
 * Follows the same pattern as the bank-card converter but produces WalletTransactionEntity,
 * renaming several fields on the way. createdts becomes dateTime, title becomes transactionTitle,
 * walletTag becomes tag, and transactionInfoRemoteResponse becomes transactionInfoEntityResp. For
 * example, a response with title "Top up" and walletTag "W" gives an entity with transactionTitle
 * "Top up" and tag "W".
 */
fun List<WalletTransactionRemoteResponse>.toWalletTransactionEntity(): ArrayList<WalletTransactionEntity> {

    val transactions = arrayListOf<WalletTransactionEntity>()
    // visibleReceipt and clientTitle are passed through here; the bank-card converter above has no
    // such fields.
    forEach { transaction ->
        transactions.add(
            WalletTransactionEntity(
                id = transaction.id,
                orderId = transaction.orderId,
                orderType = transaction.orderType,
                paymentType = transaction.paymentType,
                billId = transaction.billId,
                billPaymentId = transaction.billPaymentId,
                billType = transaction.billType,
                amount = transaction.amount,
                dateTime = transaction.createdts,
                status = transaction.status,
                description = transaction.description,
                alias = transaction.alias,
                destinationCard = transaction.destinationCard,
                sourceCard = transaction.sourceCard,
                tag = transaction.walletTag,
                transactionTitle = transaction.title,
                type = transaction.type,
                visibleReceipt = transaction.visibleReceipt,
                clientTitle = transaction.clientTitle,
                transactionInfoEntityResp = transaction.transactionInfoRemoteResponse.toTransactionInfo()
            )
        )
    }
    return transactions
}


/**
 * Maps a whole list of balances by calling the single-item toWalletBalancesEntity on each element.
 * Kotlin picks the overload by receiver type, so the call inside forEach resolves to the element
 * version and not to this list version.
 */
fun ArrayList<WalletBalancesRemoteResponse>.toWalletBalancesEntity(): ArrayList<WalletBalancesEntity> {
    val data = ArrayList<WalletBalancesEntity>()
    forEach {
        // The !! throws NullPointerException on a null element, which aborts the whole list
        // conversion instead of skipping that one item.
        data.add(it!!.toWalletBalancesEntity())
    }
    return data
}

fun WalletBalancesRemoteResponse.toWalletBalancesEntity(): WalletBalancesEntity {

    // Nullable strings createdts, creator, effts, title and updatedts become "", a null reserved
    // list becomes an empty list, and tags are uppercased or "" when null. For value, -250 gives
    // value 0 with isCredit true, 0 gives 0 with isCredit false because the test is strictly below
    // zero, and 1200 passes through with isCredit false.
    return WalletBalancesEntity(
        attributes = attributes?.toWalletAttributes(),
        balanceId = balanceId,
        balanceType = balanceType,
        createdts = createdts.orEmpty(),
        creator = creator.orEmpty(),
        effts = effts.orEmpty(),
        expts = expts,
        description = description,
        id = id,
        main = main,
        reserved = reserved?.toReservedEntity() ?: emptyList(),
        status = status,
        title = title.orEmpty(),
        updatedts = updatedts.orEmpty(),
        // negative balances are shown as zero and flagged as credit instead
        value = if (value < 0) 0 else value,
        credit = credit,
        linkedCard = linkedCard?.toWalletLinkedCardEntity(),
        tags = tags?.uppercase().orEmpty(),
        priority = priority,
        isCredit = value < 0,
        actionCode = actionCode,
        badgeCode = badgeCode,
        creditAccountId = creditAccountId,
        creditId = creditId
    )
}

/**
 * Copies the linked card fields one to one; it is only reached from the balance converter when
 * linkedCard is not null.
 */
fun WallerLinkedCardRemoteResponse.toWalletLinkedCardEntity(): WalletLinkedCardEntity {
    return WalletLinkedCardEntity(
        pan = pan,
        id = id,
        provider = provider,
        status = status,
        cardStatus = cardStatus
    )

}

/**
 * The nested action is converted through toWalletAction only when present; otherwise the entity's
 * action is null.
 */
fun WalletAttributesRemoteResponse.toWalletAttributes(): WalletAttributesEntity {
    return WalletAttributesEntity(
        backgroundColor = backgroundColor,
        action = action?.toWalletAction(),
        info = info,
        pageId = pageId,
        url = url,

        )
}

/**
 * Plain field copy of the action, including scope and shippingUrl, with no defaults applied.
 */
fun WalletActionRemoteResponse.toWalletAction(): WalletActionEntity {
    return WalletActionEntity(
        action = action,
        actionType = actionType,
        confirmButtonCaption = confirmButtonCaption,
        title = title,
        id = id,
        scope = scope,
        shippingUrl = shippingUrl
    )
}


/**
 * Wraps the wallet-level totals. balances is sent straight to the list converter, so it must be a
 * non-null ArrayList. transactionsCountRemoteResponse and vellarel stay null when absent, and
 * vellarel is turned into a WalletDirectDebitEntity by toVellarelEntity.
 */
fun WalletBalanceRemoteResponse.toWalletBalancesEntity(): WalletBalanceEntity {
    return WalletBalanceEntity(
        balance = balance,
        balances = balances.toWalletBalancesEntity(),
        createdts = createdts,
        creator = creator,
        status = status,
        transactionsCountEntity = transactionsCountRemoteResponse?.toTransactionCount(),
        typeId = typeId,
        vellarel = vellarel?.toVellarelEntity()
    )
}


/**
 * Copies transactionId, long and type for each reserved entry, keeping the input order. The
 * single-balance converter calls this only for a non-null list and uses emptyList() otherwise.
 */
fun List<WalletBalanceReservedRemoteResponse>.toReservedEntity(): List<WalletBalanceReservedEntity> {
    // The capacity is set to the input size up front, since exactly one entity is added per
    // element.
    val data = ArrayList<WalletBalanceReservedEntity>(this.size)
    forEach {
        data.add(
            WalletBalanceReservedEntity(
                transactionId = it.transactionId,
                long = it.long,
                type = it.type
            )
        )
    }
    return data
}

/**
 * Copies count and date unchanged.
 */
fun TransactionsCountRemoteResponse.toTransactionCount(): TransactionsCountEntity {
    return TransactionsCountEntity(
        count = count,
        date = date
    )
}

/**
 * Converts a transaction detail response. The three nullable lists (balance transactions, banners
 * and invoice data) are each collected into a new ArrayList, so a null list in the response
 * becomes an empty list in the entity, never null.
 */
fun WalletTransactionDetailsRemoteResponse.toWalletTransactionDetailsEntity(): WalletTransactionDetailsEntity {
    val balanceTransactions: ArrayList<BalanceTransactionEntity> = arrayListOf()
    walletBalanceTransactionRemoteResponses?.forEach {
        balanceTransactions.add(it.toBalanceTransaction())
    }

    val banners: ArrayList<BalanceTransactionBannerEntity> = arrayListOf()
    banner?.forEach {
        banners.add(it.toBalanceTransactionBannerEntity())
    }
    val invoices = arrayListOf<InvoiceDataEntity>()
    invoiceData?.forEach {
        invoices.add(it.toInvoiceDataEntity())
    }
    // A missing orderTransaction is replaced by an empty OrderTransactionEntity, so readers of
    // orderTransactionEntity always get an object. giftCardDetails, by contrast, stays null when
    // absent.
    return WalletTransactionDetailsEntity(
        balanceTransactionEntity = balanceTransactions,
        balanceType = balanceType,
        classX = classX,
        createdts = createdts,
        creator = creator,
        orderId = orderId,
        orderSystem = orderSystem,
        orderTransactionEntity = orderTransaction?.toOrderTransaction() ?: OrderTransactionEntity(),
        orderType = orderType,
        requestId = requestId,
        status = status,
        banner = banners,
        title = title,
        type = type,
        shareContent = shareContent,
        updatedts = updatedts,
        updater = updater,
        value = value,
        giftCardDetails = giftCardDetails?.toGiftCardDetailsEntity(),
        invoiceDataEntity = invoices,
        clientTitle = clientTitle
    )
}

/**
 * The balances list goes through toTransactionBalancesEntity, while totalAmount and visibleReceipt
 * are copied as sent.
 */
fun WalletTransactionBalancesRemoteResponse.toWalletTransactionBalancesEntity(): WalletTransactionBalancesEntity {

    return WalletTransactionBalancesEntity(
        balances = balances.toTransactionBalancesEntity(),
        totalAmount = totalAmount,
        visibleReceipt = visibleReceipt

    )
}

/**
 * Creates one TransactionBalancesEntity with title, type and amount for each item, in order; an
 * empty input gives an empty list.
 */
fun List<TransactionBalancesRemoteResponse>.toTransactionBalancesEntity(): List<TransactionBalancesEntity> {
    val data = arrayListOf<TransactionBalancesEntity>()
    forEach {
        data.add(
            TransactionBalancesEntity(
                title = it.title,
                type = it.type,
                amount = it.amount
            )
        )
    }
    return data
}

/**
 * Copies each field as received. No arithmetic is done here, so newBalance is taken from the
 * response and not computed from balance and value.
 */
fun WalletBalanceTransactionRemoteResponse.toBalanceTransaction(): BalanceTransactionEntity {
    return BalanceTransactionEntity(
        accountBalanceId = accountBalanceId,
        balance = balance,
        balanceTitle = balanceTitle,
        indexNo = indexNo,
        newBalance = newBalance,
        value = value
    )
}

/**
 * Copies the banner fields and converts the optional action into an ActionCodeEntity; a null
 * action leaves actionCodeEntity null.
 */
fun BalanceTransactionBannerRemoteResponse.toBalanceTransactionBannerEntity(): BalanceTransactionBannerEntity {
    return BalanceTransactionBannerEntity(
        id = id,
        page = page,
        subType = subType,
        imageUrl = imageUrl,
        priority = priority,
        status = status,
        effts = effts,
        expts = expts,
        title = title,
        description = description,
        thumbnailUrl = thumbnailUrl,
        actionCodeEntity = action?.toActionCodeRemoteEntity()
    )
}

/**
 * Keeps only the code field of the response.
 */
fun ActionCodeRemoteResponse.toActionCodeRemoteEntity(): ActionCodeEntity {
    return ActionCodeEntity(code)
}

/**
 * Keeps only terminalId.
 */
fun OrderTransactionInfoRemoteResponse.toOrderTransactionInfoEntity(): OrderTransactionInfoEntity {
    return OrderTransactionInfoEntity(terminalId)
}

/**
 * Maps a gift item field by field. attributes is converted through toGiftAttributes when present,
 * otherwise null.
 */
fun GiftTransactionItemItemRemoteResponse.toGiftTransactionItems(): GiftTransactionItemItemEntity {
    return GiftTransactionItemItemEntity(
        amount = amount,
        attributes = attributes?.toGiftAttributes(),
        barcode = barcode,
        categoryId = categoryId,
        count = count,
        discountAmount = discountAmount,
        discountId = discountId,
        fee = fee,
        id = id,
        inventoryId = inventoryId,
        productId = productId,
        productItemId = productItemId,
        providerId = providerId,
        providerProductItemId = providerProductItemId,
        reserveId = reserveId,
        serialnumber = serialnumber,
        title = title
    )
}

/**
 * Copies the display titles, countryImageUrl and images of a gift item.
 */
fun GiftAttributesRemoteResponse.toGiftAttributes(): GiftAttributesEntity {
    return GiftAttributesEntity(
        countryImageUrl = countryImageUrl,
        countryTitle = countryTitle,
        expiryTitle = expiryTitle,
        images = images,
        pricingTitle = pricingTitle,
        usageTitle = usageTitle
    )

}

fun GiftTransactionItemRemoteResponse.toGiftTransactionItem(): GiftTransactionItemEntity {
    return GiftTransactionItemEntity(
    )
}

/**
 * Builds the order transaction used by toWalletTransactionDetailsEntity. Each nested part
 * (packageInfo, transactionInfoResp, info and the gift transaction item) is converted only when
 * present and left null otherwise; the scalar fields are copied by name.
 */
fun WalletOrderTransactionRemoteResponse.toOrderTransaction(): OrderTransactionEntity {
    return OrderTransactionEntity(
        amount = amount,
        clientId = clientId,
        createdts = createdts,
        mno = mno,
        msisdn = msisdn,
        provider = provider,
        rechargeType = rechargeType,
        referenceId = referenceId,
        status = status,
        transactionType = transactionType,
        updatedts = updatedts,
        userId = userId,
        billType = billType,
        billId = billId,
        billPaymentId = billPaymentId,
        id = id,
        description = description,
        alias = alias,
        packageInfoEntity = packageInfo?.toPackageInfo(),
        transactionInfoEntity = transactionInfoResp?.toTransactionInfo(),
        info = info?.toOrderTransactionInfoEntity(),
        giftTransactionItemEntity = giftTransactionItemRemoteResponse?.toGiftTransactionItem(),
    )
}

/**
 * Copies every package field by name, with no defaults or conversions.
 */
fun WalletTransactionPackageInfoRemoteResponse.toPackageInfo(): PackageInfoEntity {
    return PackageInfoEntity(
        amount = amount,
        channel = channel,
        code = code,
        createdts = createdts,
        description = description,
        displayAmount = displayAmount,
        duration = duration,
        durationType = durationType,
        mno = mno,
        provider = provider,
        simType = simType,
        status = status,
        title = title
    )
}

/**
 * Shared by the bank-card, wallet transaction and order transaction converters; copies plaque,
 * uniqueId, title and msisdn.
 */
fun TransactionInfoRemoteResponse.toTransactionInfo(): TransactionInfoEntity {
    return TransactionInfoEntity(
        plaque = plaque,
        uniqueId = uniqueId,
        title = title,
        msisdn = msisdn
    )
}

/**
 * Converts each used balance through toUsedBalance and copies remain unchanged.
 */
fun CalculateAmountRemoteResponse.toCalculate(): CalculateAmountEntity {
    val balances = arrayListOf<UsedBalanceEntity>()
    this.balances.forEach {
        // A null element makes !! throw NullPointerException, so one missing balance fails the
        // whole calculation result.
        balances.add(it!!.toUsedBalance())
    }
    return CalculateAmountEntity(
        balances = balances,
        remain = remain
    )
}

/**
 * Copies balanceId, title and value for one used balance.
 */
fun UsedBalancesRemoteResponse.toUsedBalance(): UsedBalanceEntity {
    return UsedBalanceEntity(
        balanceId = balanceId,
        title = title,
        value = value
    )
}

/**
 * Copies the display texts and imageUrl of the active gift balance.
 */
fun ActiveGiftBalanceRemoteResponse.toActiveGiftBalanceEntity(): ActiveGiftBalanceEntity {
    return ActiveGiftBalanceEntity(
        title = title,
        message = message,
        subtitle = subtitle,
        imageUrl = imageUrl,
        description = description
    )
}

/**
 * giftCardItems and extraDetails are each converted only when present; otherwise the entity holds
 * null for them, not an empty value.
 */
fun GiftCardDetailsRemoteResponse.toGiftCardDetailsEntity(): GiftCardDetailsEntity {
    return GiftCardDetailsEntity(
        title = title,
        description = description,
        giftCardItems = giftCardItems?.toGiftCardItemsEntity(),
        extraDetails = extraDetails?.toGiftCardExtraDetailsEntity()
    )
}

/**
 * Keeps only redeem.
 */
fun GiftCardExtraDetailsRemoteResponse.toGiftCardExtraDetailsEntity(): GiftCardExtraDetailsEntity {
    return GiftCardExtraDetailsEntity(
        redeem = redeem
    )
}

/**
 * Creates one GiftCardItemsEntity per item, in order. barcode and title are copied, and attributes
 * is converted only when present.
 */
fun List<GiftCardItemsRemoteResponse>.toGiftCardItemsEntity(): List<GiftCardItemsEntity> {
    val data = arrayListOf<GiftCardItemsEntity>()
    forEach {
        data.add(
            GiftCardItemsEntity(
                barcode = it.barcode,
                title = it.title,
                attributes = it.attributes?.toGiftCardItemAttributesEntity()
            )
        )
    }
    return data
}

/**
 * Copies usageTitle and images.
 */
fun GiftCardItemAttributesRemoteResponse.toGiftCardItemAttributesEntity(): GiftCardItemAttributesEntity {
    return GiftCardItemAttributesEntity(
        usageTitle = usageTitle,
        images = images
    )
}

/**
 * to, paymentDueDate and pageUrl become "" when null, while status, amount, remain, buttonStatus
 * and simStatus pass through unchanged. The response field cardManageable is stored as
 * cardManageableShowStatus.
 */
fun CreditRemoteResponse.toCreditEntity(): CreditEntity {
    return CreditEntity(
        status = status,
        amount = amount,
        remain = remain,
        to = to.orEmpty(),
        buttonStatus = buttonStatus,
        paymentDueDate = paymentDueDate.orEmpty(),
        pageUrl = pageUrl.orEmpty(),
        simStatus = simStatus,
        cardManageableShowStatus = cardManageable

    )
}

/**
 * Copies requestCode and trackingCode.
 */
fun ActiveCreditRemoteResponse.toActiveCreditEntity(): ActiveCreditEntity {
    return ActiveCreditEntity(
        requestCode = requestCode,
        trackingCode = trackingCode
    )
}

/**
 * Keeps only rule.
 */
fun LorbeRelRemoteResponse.toLorbeRelEntity(): LorbeRelEntity {
    return LorbeRelEntity(rule = rule)
}

/**
 * Called from the wallet balance converter when vellarel is present; copies commissionAmount and
 * remainingAmount into a WalletDirectDebitEntity.
 */
fun VellarelRemoteResponse.toVellarelEntity(): WalletDirectDebitEntity {
    return WalletDirectDebitEntity(
        commissionAmount = commissionAmount,
        remainingAmount = remainingAmount
    )

}

/**
 * Used for each invoice item in the transaction details; copies title, type and value.
 */
fun InvoiceDataRemoteResponse.toInvoiceDataEntity(): InvoiceDataEntity {
    return InvoiceDataEntity(
        title = title,
        type = type,
        value = value
    )
}

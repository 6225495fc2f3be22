package com.telnorio.ewano.core.data.extension.profile

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CardStyleEntity
import com.telnorio.ewano.core.data.source.entity.profile.AddressEntity
import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.core.data.source.entity.profile.CreditCardTypeEntity
import com.telnorio.ewano.core.data.source.entity.profile.CreditOtp
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity2
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.profile.LocationEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileAttributeEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileClubDetailsEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileGameEntity
import com.telnorio.ewano.core.data.source.entity.profile.ReferralsEntity
import com.telnorio.ewano.core.data.source.entity.profile.ShopsHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.WalletTransferHistoryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.AddressRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.CharityFavoriteRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.DestinationCardsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.DirectDebitListRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.DirectDebitsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.LocationRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.NewPlateRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.PackageHistoryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ProfileAttrRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ProfileClubDetailsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ProfileCreditCardTypeDetailsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ProfileCreditInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ProfileCreditOtpDetailsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ProfileGameRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ProfileRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ReferralsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ShopsHistoryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.TopUpHistoryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.WalletTransferHistoryRemoteResponse

import java.util.Objects

/**
 * Builds the profile entity by copying the four top-level fields unchanged and delegating the
 * nested attributes object to toProfileAttributeEntity, which does all of the collection and null
 * handling.
 */
internal fun ProfileRemoteResponse.toProfileEntity(): ProfileEntity = ProfileEntity(
    attributes = attributes.toProfileAttributeEntity(),
    email = email,
    firstName = firstName,
    lastName = lastName,
    creator = creator
)

internal fun ProfileAttrRemoteResponse.toProfileAttributeEntity(): ProfileAttributeEntity {
    Objects.toString(this)
    // Nullable nested parts get different defaults. Referrals, addresses and clubs are mapped
    // without a null check. Destination cards, top-up history and credit info stay null when
    // absent. Package history, direct debits and shop history become empty lists through orEmpty.
    // Charity favourites, wallet transfers and plates become a new empty ArrayList. For example, a
    // response with no packageHistory yields an entity whose packageHistory is empty, not null.
    return ProfileAttributeEntity(
    birthDate = birthDate,
    msisdn = msisdn,
    nationalCode = nationalCode,
    referralUser = referralUser,
    referrals = this.referrals.toReferralsEntity(),
    address = address,
    addresses = addresses.toAddressesEntity(),
    postalCode = postalCode,
    destinationCardsList = destinationCardsList?.toDestinationCardModelListEntity(),
    lockedFields = lockedFields,
    fathername = fathername,
    ssn = ssn,
    clubs = clubs.toProfileClubDetailsEntityList(),
    history = history?.toTopUpHistoriesEntity(),
    packageHistory = packageHistory?.toPackageHistoryEntityList().orEmpty(),
    creditInfo = creditInfo?.toCreditInfoEntity(),
    charityFavoriteEntity = charityFavoriteRemoteResponse?.toCharityFavoriteEntity() ?: arrayListOf(),
    walletTransferEntity = walletTransferHistoryRemoteResponse?.toWalletTransferHistoryEntity() ?: arrayListOf(),
    plates = plates?.toPlateBodyForAttr() ?: arrayListOf(),
    directDebits = directDebitsRemoteResponse?.toVellaRelAttrEntityList().orEmpty(),
    shopHistoryEntity = shopHistoryRemoteResponse?.toShopsHistoryEntity().orEmpty()
)
}

/**
 * Creates a new ArrayList with one converted entry per response, in the same order. An empty input
 * gives an empty list.
 */
fun List<PackageHistoryRemoteResponse>.toPackageHistoryEntityList(): ArrayList<PackageHistoryEntity> {
    val destination = arrayListOf<PackageHistoryEntity>()
    for (item in this) {
        destination.add(item.toPackageHistoryEntity())
    }
    return destination
}

/**
 * The single packageId is wrapped in a mutable set. A null packageId still produces a one-element
 * set holding an empty string, never an empty set.
 */
internal fun PackageHistoryRemoteResponse.toPackageHistoryEntity(): PackageHistoryEntity {
    return PackageHistoryEntity(
        requestts = requestts,
        packageId = mutableSetOf(packageId.orEmpty()),
        packageCode = packageCode,
        msisdn = msisdn
        )
}

/**
 * is_contact is always set to false here. toPackageHistoryModel does not pass is_contact, so
 * converting an entity to a model and back through this function resets it to false.
 */
internal fun PackageHistoryModel.toPackageHistoryEntity(): PackageHistoryEntity {
    return PackageHistoryEntity(
        requestts = requestts,
        packageId = packageId,
        packageCode = packageCode,
        msisdn = msisdn,
        is_contact = false
    )
}

/**
 * Absent card type and OTP are replaced with a default CreditCardTypeEntity and CreditOtp(""), and
 * a null cardPrint becomes false. Only the user address latitude and longitude are forced non-null
 * with orEmpty; the delivery coordinates are passed through as they are.
 */
internal fun ProfileCreditInfoRemoteResponse.toCreditInfoEntity() = ProfileCreditInfoEntity(
    cardType = cardType?.toProfileCreditCardTypeEntity() ?: CreditCardTypeEntity(),
    creditOtp = otp?.toProfileCreditOtpEntity() ?: CreditOtp(""),
    creditDeliveryCityId =  creditDeliveryCityId,
    creditDeliveryAddress =  creditDeliveryAddress,
    creditDeliveryPostalcode =  creditDeliveryPostalcode,
    creditDeliveryUserAddressLat = creditDeliveryUserAddressLat,
    creditDeliveryUserAddressLong = creditDeliveryUserAddressLong,
    creditDeliveryAddressTitle = this.creditDeliveryAddressTitle,
    birthPlace = birthPlace,
    birthPlaceId = birthPlaceId,
    ssnPlace = ssnPlace,
    ssnPlaceId = ssnPlaceId,
    cardPrint = cardPrint ?: false,
    creditUserCityId = creditUserCityId,
    creditUserAddress = creditUserAddress,
    creditUserPostalcode = creditUserPostalcode,
    creditUserAddressLat = creditUserAddressLat.orEmpty(),
    creditUserAddressLong = creditUserAddressLong.orEmpty(),
    creditUserAddressTitle = creditUserAddressTitle
)

/**
 * Straight field-for-field copy of id, title and image with no defaults.
 */
internal fun ProfileCreditCardTypeDetailsRemoteResponse.toProfileCreditCardTypeEntity() =
    CreditCardTypeEntity(
        id = id,
        title = title,
        image = image
    )

/**
 * Only the OTP status is kept; no other field of the response is read.
 */
internal fun ProfileCreditOtpDetailsRemoteResponse.toProfileCreditOtpEntity() =
    CreditOtp(status)

/**
 * The id is converted with toString, and a null title or image becomes an empty string, so the
 * resulting card type always has these fields filled.
 */
internal fun CardStyleEntity.toCardTypeEntity() =
    CreditCardTypeEntity(
        id = id.toString(),
        title = title ?: "",
        image = image ?: ""
    )


/**
 * Copies operator, amount, recharge type, number and timestamp unchanged. Used per element by
 * toTopUpHistoriesEntity.
 */
internal fun TopUpHistoryRemoteResponse.toPhonesHistoryEntity(): TopUpHistoryEntity {
    return TopUpHistoryEntity(
        mno = mno,
        amount = amount,
        rechargeType = rechargeType,
        msisdn = msisdn,
        ts = ts
    )
}

/**
 * Preserves the input order, and an empty list gives an empty list. toProfileAttributeEntity calls
 * this only when history is non-null.
 */
internal fun ArrayList<TopUpHistoryRemoteResponse>.toTopUpHistoriesEntity(): ArrayList<TopUpHistoryEntity> {
    val destination = arrayListOf<TopUpHistoryEntity>()
    for (item in this) {
        destination.add(item.toPhonesHistoryEntity())
    }
    return destination
}

/**
 * The mapped list is copied into an ArrayList so the result matches the declared ArrayList return
 * type.
 */
internal fun List<DestinationCardsRemoteResponse>.toDestinationCardModelListEntity(): ArrayList<DestinationCardEntity> =
    ArrayList(map { item -> item.toDestinationCardEntity() })

internal fun DestinationCardsRemoteResponse.toDestinationCardEntity() =
    DestinationCardEntity(
        cardNumber = cardNumber,
        cardTitle = cardTitle
    )

/**
 * Renames fields: cardNumber becomes pan and cardTitle becomes fullname. The function below is its
 * exact inverse, so a round trip keeps both values.
 */
internal fun DestinationCardEntity.toDestinationCardEntity2() =
    DestinationCardEntity2(
        pan = cardNumber,
        fullname = cardTitle
    )
/**
 * Inverse of toDestinationCardEntity2: pan goes back to cardNumber and fullname goes back to
 * cardTitle.
 */
internal fun DestinationCardEntity2.toDestinationCardEntity() =
    DestinationCardEntity(
        cardNumber = pan,
        cardTitle = fullname
    )

internal fun ReferralsRemoteResponse.toReferralsItemEntity() =
    ReferralsEntity(
        clientId = clientId,
        userId = userId
    )

/**
 * One ReferralsEntity per response, in order. Called from toProfileAttributeEntity without a null
 * check, so referrals must be present there.
 */
internal fun ArrayList<ReferralsRemoteResponse>.toReferralsEntity(): ArrayList<ReferralsEntity> {
    val destination = arrayListOf<ReferralsEntity>()
    for (item in this) {
        destination.add(item.toReferralsItemEntity())
    }
    return destination
}

/**
 * A missing location stays null; every other field is copied unchanged.
 */
internal fun AddressRemoteResponse.toAddressEntity(): AddressEntity {
    return AddressEntity(
        address = address,
        fname = fname,
        isDeleted = isDeleted,
        lname = lname,
        location = location?.toLocationEntity(),
        no = no,
        owner = owner,
        phoneNumber = phoneNumber,
        postalCode = postalCode,
        staticNumber = staticNumber,
        unit = unit
    )
}

/**
 * Same order-preserving loop as the other list mappers here. An empty list gives an empty list.
 */
internal fun ArrayList<AddressRemoteResponse>.toAddressesEntity(): ArrayList<AddressEntity> {
    val destination = arrayListOf<AddressEntity>()
    for (item in this) {
        destination.add(item.toAddressEntity())
    }
    return destination
}

internal fun LocationRemoteResponse.toLocationEntity(): LocationEntity {
    return LocationEntity(
        lat = lat,
        long = long
    )
}

/**
 * The display number is the msisdn with a leading zero added, so an msisdn of "123" becomes
 * "0123". Every entry starts unselected.
 */
internal fun TopUpHistoryEntity.toPhoneNumbersHistoryEntity() =
    PhoneNumbersHistoryEntity(
        number = "0$msisdn",
        mno = mno,
        rechargeType = rechargeType,
        amount = amount,
        isSelected = false,
        ts = ts
    )

/**
 * Read-only list, one entry per history item in the same order.
 */
internal fun List<TopUpHistoryEntity>.toPhoneNumbersHistoryEntity(): List<PhoneNumbersHistoryEntity> =
    map { item -> item.toPhoneNumbersHistoryEntity() }

/**
 * Copies four fields only. is_contact is not passed, so it is lost on the way to the model.
 */
internal fun PackageHistoryEntity.toPackageHistoryModel() = PackageHistoryModel(
    requestts = requestts,
    packageId = packageId,
    packageCode = packageCode,
    msisdn = msisdn
)


/**
 * Order-preserving map to models. The reverse direction goes through the model-to-entity function
 * above, which sets is_contact to false.
 */
internal fun List<PackageHistoryEntity>.toPackageHistoryModelList() =
    map { item -> item.toPackageHistoryModel() }

/**
 * Collects the credit user fields into an address. Its coordinates come from fields that
 * toCreditInfoEntity fills with orEmpty when they are missing.
 */
fun ProfileCreditInfoEntity.getNeededCreditAddress(): AddressDetailsEntity {
    return AddressDetailsEntity(cityId = creditUserCityId, addressTitle = creditUserAddressTitle, fullAddress = creditUserAddress, postalCode = creditUserPostalcode, latitude = creditUserAddressLat, longitude = creditUserAddressLong)
        }
/**
 * Delivery counterpart of getNeededCreditAddress. It reads the creditDelivery fields, whose
 * coordinates were not defaulted during mapping and may still be null.
 */
fun ProfileCreditInfoEntity.getNeededDeliveryAddress(): AddressDetailsEntity {
    val creditDeliveryAddressDetail = AddressDetailsEntity(cityId = creditDeliveryCityId, addressTitle = creditDeliveryAddressTitle, fullAddress = creditDeliveryAddress, postalCode = creditDeliveryPostalcode, latitude = creditDeliveryUserAddressLat, longitude = creditDeliveryUserAddressLong)
    return creditDeliveryAddressDetail}
/**
 * This single-item mapping is private, so callers go through the list version below.
 */
private fun ShopsHistoryRemoteResponse.toShopHistoryEntity() = ShopsHistoryEntity(
    createdts = createdts,
    keyword = keyword
)
/**
 * Read-only list in the same order. toProfileAttributeEntity turns a missing shop history into an
 * empty list before this point matters.
 */
fun List<ShopsHistoryRemoteResponse>.toShopsHistoryEntity() =
    map { item -> item.toShopHistoryEntity() }
/**
 * Keeps only the charity id.
 */
fun CharityFavoriteRemoteResponse.toCharityFavoriteEntity() = CharityFavoriteEntity(
    charityId = charityId
)
/**
 * Overload with the same name as the single-item mapper. The explicit label on this is needed
 * inside also, where the list being filled is the lambda parameter.
 */
fun ArrayList<CharityFavoriteRemoteResponse>.toCharityFavoriteEntity(): ArrayList<CharityFavoriteEntity> =
    arrayListOf<CharityFavoriteEntity>().also { list ->
        for (item in this@toCharityFavoriteEntity) {
            list.add(item.toCharityFavoriteEntity())
        }
    }
/**
 * Copies the contract fields into a DirectDebitEntity. This differs from toVellaRelAttrEntityList,
 * which maps a separate response type into DirectDebitAttrEntity.
 */
fun DirectDebitListRemoteResponse.toDirectDebitListEntity() = DirectDebitEntity(
    id = id,
    bankId = bankId,
    startDate = startDate,
    expireDate = expireDate,
    contractPeriod = contractPeriod,
    contractStatus = contractStatus,
    maxTransactionAmount = maxTransactionAmount
)
/**
 * Fills the new ArrayList inside also, where it refers to the output list and the labelled this
 * refers to the input.
 */
fun ArrayList<DirectDebitListRemoteResponse>.toDirectDebitListsEntity() =
    arrayListOf<DirectDebitEntity>().also {
        for (item in this@toDirectDebitListsEntity){
            it.add(item.toDirectDebitListEntity())
        }
    }

/**
 * Order-preserving conversion into a new ArrayList. toProfileAttributeEntity replaces a missing
 * list with an empty ArrayList.
 */
fun ArrayList<WalletTransferHistoryRemoteResponse>.toWalletTransferHistoryEntity() =
    arrayListOf<WalletTransferHistoryEntity>().also { list ->
        for (item in this@toWalletTransferHistoryEntity) {
            list.add(item.toWalletTransferHistory())
        }
    }
/**
 * Arguments are passed by position in the order msisdn, ts, value, nationalCode. They must stay in
 * the constructor's parameter order, or values of the same type would be swapped silently.
 */
fun WalletTransferHistoryRemoteResponse.toWalletTransferHistory() =
    WalletTransferHistoryEntity(msisdn, ts, value, nationalCode)

/**
 * Builds a list of the same size by index. Each plate keeps id, number, title, type, msisdn and
 * national code unchanged.
 */
fun List<NewPlateRemoteResponse>.toPlateBodyForAttr() =
    List(size) { index ->
        val item = get(index)
        PlateBodyForAttr(
            id = item.id,
            plateNumber = item.plateNumber,
            title = item.title,
            type = item.type,
            msisdn = item.msisdn,
            nationalCode = item.nationalCode
        )
    }

/**
 * Maps each direct debit into DirectDebitAttrEntity, using run to read the item's fields without a
 * qualifier. Used for the profile's directDebits attribute.
 */
fun List<DirectDebitsRemoteResponse>.toVellaRelAttrEntityList() =
    map { vellarelItem ->
        vellarelItem.run {
            DirectDebitAttrEntity(
                id = id,
                bankCode = bankCode,
                startDate = startDate,
                expiry = expiry,
                expiryDuration = expiryDuration,
                maxAmount = maxAmount,
                maxDailyAmount = maxDailyAmount,
                dailyTransactionsCount = dailyTransactionsCount,
                monthlyTransactionsCount = monthlyTransactionsCount,
                status = status
            )
        }
    }
/**
 * Clubs are mapped one-to-one in order. toProfileAttributeEntity calls this without a null check.
 */
fun List<ProfileClubDetailsRemoteResponse>.toProfileClubDetailsEntityList() =
    map { item -> item.toProfileClubDetailsEntity() }

/**
 * A club with no games gets an empty list, never null.
 */
fun ProfileClubDetailsRemoteResponse.toProfileClubDetailsEntity() =
    ProfileClubDetailsEntity(
        clientId = clientId,
        id = id,
        serial = serial,
        serviceCode = serviceCode,
        status = status,
        voucher = voucher,
        games = games?.toProfileGameEntityList() ?: emptyList()
    )
fun List<ProfileGameRemoteResponse>.toProfileGameEntityList() =
    map { item -> item.toProfileGameEntity() }

/**
 * Copies the game counters and last-date fields unchanged.
 */
fun ProfileGameRemoteResponse.toProfileGameEntity() =
    ProfileGameEntity(
        gameCode = gameCode,
        count = count,
        maxCount = maxCount,
        lastDaySum = lastDaySum,
        lastDate = lastDate
    )
/**
 * The same remote card type can also become a DestinationCardEntity through
 * toDestinationCardModelListEntity; this variant produces bank cards instead.
 */
fun List<DestinationCardsRemoteResponse>.toBankCardEntityList() =
    map { item -> item.toBankCardEntity() }

/**
 * The bank name is always empty and the card starts unselected; only the number and title come
 * from the response.
 */
internal fun DestinationCardsRemoteResponse.toBankCardEntity() =
    BankCardEntity(
        bankName = "",
        cardNumber = cardNumber,
        cardTitle = cardTitle,
        isCardSelected = false
    )

/*
 * Converts remote shop API responses into the app's new_shop entity types. toShopConfigEntity is
 * the entry point: it passes the home screen, categories, shops, tags, labels and info lists
 * through the smaller mappers. It then keeps only categories, shops, tags and labels whose status
 * is exactly "ACTIVE". The functions keep no state, and each list mapper returns one entity per
 * input item, in input order.
 */
package com.telnorio.ewano.core.data.extension.newShop

import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.FaqEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.FaqSectionEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.InfoSectionEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.LabelEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopAbout
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopBalance
import com.telnorio.ewano.core.data.source.entity.new_shop.SectionEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopConfigEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopHomeEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.TagEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.AboutRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.BalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.CategoryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.FaqRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.FaqSectionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.InfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.InfoSectionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.LabelRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.SectionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.ShopConfigRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.ShopHomeRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.ShopItemRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.TagRemoteResponse

/**
 * Null labels and tags become empty lists, a null about stays null, and a null online link becomes
 * "". branches is always set to an empty list. status is stored as newShopStatus, which
 * toShopConfigEntity filters on.
 */
fun List<ShopItemRemoteResponse>.toNewShop() = this.map {
    NewShop(
        id = it.id,
        title = it.title,
        iconUrl = it.iconUrl,
        labels = it.labels?: emptyList(),
        tags = it.tags?: emptyList(),
        balances = it.balances.map { it.toBalanceEntity() },
        categories = it.categories,
        newShopStatus = it.status,
        about = it.about?.toNewShopAbout(),
        type = it.type,
        branches = emptyList(),
        shopOnlineLink = it.shopOnlineLink.orEmpty(),
        code = it.code
    )
}


fun BalanceRemoteResponse.toBalanceEntity() = NewShopBalance(
    id = id,
    tags = tags?: emptyList()
)


fun AboutRemoteResponse.toNewShopAbout() = NewShopAbout(title,description)

/**
 * Arguments are positional, so their order must match the TagEntity constructor. Here iconUrl
 * comes before status, which is the reverse of toLabelEntity.
 */
fun List<TagRemoteResponse>.toTagEntity() = map {
    TagEntity(
        it.id,
        it.title,
        it.iconUrl,
        it.status,

    )
}


/**
 * Arguments are positional, with status before iconUrl, so swapping them would silently mix up the
 * two values if both are strings.
 */
fun List<LabelRemoteResponse>.toLabelEntity() = map {
    LabelEntity(
        it.id,
        it.title,
        it.status,
        it.iconUrl,

    )
}

fun List<CategoryRemoteResponse>.toCategoryEntity() = map {
    CategoryEntity(
        it.id,
        it.title,
        it.iconUrl,
        it.status
    )
}

/**
 * A null sections list stays null rather than becoming an empty list, so readers of InfoEntity
 * must handle null.
 */
fun List<InfoRemoteResponse>.toInfoEntity() = map {
    InfoEntity(
        title = it.title,
        description = it.description,
        sections = it.sections?.toInfoSectionEntity()
    )
}



fun List<InfoSectionRemoteResponse>.toInfoSectionEntity() = map {
    InfoSectionEntity(
        title = it.title,
        description = it.description,
        imageUrl = it.imageUrl
    )
}

/**
 * A null imageUrl on the FAQ itself becomes "", while section image URLs pass through unchanged in
 * toFaqSectionEntity.
 */
fun FaqRemoteResponse.toFaqEntity() = FaqEntity(
    id = id,
    title = title,
    imageUrl = imageUrl ?: "",
    sections = sections.map { it.toFaqSectionEntity() }
)


fun FaqSectionRemoteResponse.toFaqSectionEntity() = FaqSectionEntity(
    title = title,
    imageUrl = imageUrl,
    description = description,
)


/**
 * A missing faq yields a null faq entity, whereas sections are always mapped.
 */
fun ShopHomeRemoteResponse.toShopHomeEntity() = ShopHomeEntity(
    search = search,
    faq = faq?.toFaqEntity(),
    sections = sections.toSectionEntity()
)

fun List<SectionRemoteResponse>.toSectionEntity() = map {
    SectionEntity(
        title = it.title,
        type = it.type,
        subType = it.subType,
        list = it.list
    )
}

/**
 * Filtering runs after mapping and compares exactly, so "active" or a null status is dropped. For
 * example, shops with statuses ACTIVE, INACTIVE and null leave one shop. info is not filtered.
 */
fun ShopConfigRemoteResponse.toShopConfigEntity() = ShopConfigEntity(
    shopHome = shopHome.toShopHomeEntity(),
    categories = categories.toCategoryEntity().filter { it.status == "ACTIVE" },
    shops = shops.toNewShop().filter { it.newShopStatus == "ACTIVE" },
    tags = tags.toTagEntity().filter { it.status == "ACTIVE" },
    labels = labels.toLabelEntity().filter { it.status == "ACTIVE" },
    info = info.toInfoEntity()

)

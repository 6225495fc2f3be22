/*
 * Converts API destination cards into the local DestinationCardModel or into CardsRes, either one
 * card at a time or over a whole list, keeping the list's order.
 */
@file:JvmName("DestinationCardsResKt")

package com.sky.apps.data.apiDataModel.wallet

import com.sky.apps.data.localDataModel.DestinationCardModel

import java.util.ArrayList

fun DestinationCardsRes.toDestinationCardModel() = DestinationCardModel(
    cardNumber = cardNumber,
    cardTitle = cardTitle
)

fun List<DestinationCardsRes>.toDestinationCardModelList(): ArrayList<DestinationCardModel> {
    val newList = ArrayList<DestinationCardModel>()
    forEach { itemBankCard ->
        newList.add(itemBankCard.toDestinationCardModel())
    }
    return newList
}

/**
 * Only cardNumber and cardTitle carry over, as the third and fifth arguments; the other arguments
 * are fixed empty strings or false.
 */
fun DestinationCardsRes.toCardResModel() = CardsRes(
    "",
    false,
    cardNumber,
    "",
    cardTitle,
    false,
    false
)

fun List<DestinationCardsRes>.ToCardResModelList(): List<CardsRes> {
    val newList = mutableListOf<CardsRes>()
    forEach { itemBankCard ->
        newList.add(itemBankCard.toCardResModel())
    }
    return newList
}

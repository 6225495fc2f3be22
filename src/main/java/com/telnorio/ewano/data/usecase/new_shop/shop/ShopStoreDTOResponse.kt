package com.telnorio.ewano.data.usecase.new_shop.shop

import com.telnorio.ewano.core.data.ResponseState

/** A shop's store list as the repository answers it: its successful state (ShopStoresCollectorLambda). */
typealias ShopStoreDTOResponse = ResponseState.Success<*>

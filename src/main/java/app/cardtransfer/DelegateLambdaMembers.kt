package app.cardtransfer

import app.ownerproducer.OwnerProducerLambda
import com.telnorio.ewano.core.domain.topUp.PackageTypesUseCase

/** The card transfer screens' owner producer for viewModels(). */
typealias CardTransferOwnerProducer = OwnerProducerLambda

internal val PackageTypesUseCase.operatorTypesList get() = getOperatorTypesList()

/*
 * Exposes the operator types list as a property that calls getOperatorTypesList() on every read.
 */
package app.cardtransfer

import com.telnorio.ewano.core.domain.topUp.PackageTypesUseCase

internal val PackageTypesUseCase.operatorTypesList get() = getOperatorTypesList()

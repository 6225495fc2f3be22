/*
 * Maps a raw barcode string to a BarCodeType value synchronously.
 */
package com.telnorio.ewano.core.domain.scanner

import com.telnorio.ewano.core.data.source.entity.scanner.BarCodeType

interface ScannerUseCase {
    fun checkBarcodeAndReturnType(barcode: String): BarCodeType
}

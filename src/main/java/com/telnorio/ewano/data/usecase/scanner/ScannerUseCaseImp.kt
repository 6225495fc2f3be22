/*
 * Sorts a scanned string into a BarCodeType. Codes with any non-digit are matched by a substring
 * marker, and all-digit codes by their length.
 */
package com.telnorio.ewano.data.usecase.scanner

import com.telnorio.ewano.core.data.source.entity.scanner.BarCodeType
import com.telnorio.ewano.core.domain.scanner.ScannerUseCase

class ScannerUseCaseImp : ScannerUseCase {
    private val TAG = "ScannerUseCaseImp"

    override fun checkBarcodeAndReturnType(barcode: String): BarCodeType {
        // Returns at the first non-digit, so the markers are checked only once. Empty input skips
        // the loop and gets UNKNOWN from length 0.
        barcode.forEach { char ->
            if (!char.isDigit()) {
                if (barcode.contains("voucher.example"))
                    return BarCodeType.WALLET_BALANCE

                if (barcode.contains("EXAMPLECO,TPQR"))
                    return BarCodeType.THIRD_PARTY

                return BarCodeType.UNKNOWN
            }
        }

        // purely numeric codes are told apart by their length
        return when (barcode.length) {
            4 -> BarCodeType.BUY_NOW
            26 -> BarCodeType.BILL
            else -> BarCodeType.UNKNOWN
        }
    }
}

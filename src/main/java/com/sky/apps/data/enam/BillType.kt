/*
 * Bill categories; @Keep stops code shrinking from removing or renaming these constants.
 */
package com.sky.apps.data.enam

import androidx.annotation.Keep

@Keep
enum class BillType {
    mobile,
    mobileHotBill,
    phone,
    phoneHotBill,
    water,
    gas,
    electricity,
    rahvar,
    other
}

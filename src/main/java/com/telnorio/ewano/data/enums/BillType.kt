/*
 * Bill kinds mostly in camelCase, with RAHVAR alone in upper case for valueOf.
 */
package com.telnorio.ewano.data.enums

enum class BillType {
    mobile,
    mobileHotbill,
    gas,
    electricity,
    water,
    pstn,
    pstnHotbill,
    RAHVAR,
    other
}

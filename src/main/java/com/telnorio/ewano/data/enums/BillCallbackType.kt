/*
 * Three callback kinds in lower case; valueOf must match that exact lower case.
 */
package com.telnorio.ewano.data.enums

enum class BillCallbackType {
    inquiry,
    delete,
    edit
}

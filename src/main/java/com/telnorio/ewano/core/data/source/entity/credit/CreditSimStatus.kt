package com.telnorio.ewano.core.data.source.entity.credit

enum class CreditSimStatus {
    ACTIVE, // فعال/انجام شده
    OWB, //ارسال به پست
    TWB //آماده ارسال
}

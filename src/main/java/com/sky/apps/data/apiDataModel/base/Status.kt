/*
 * Holds a response status with a numeric code and a server message, read from JSON through Gson
 * field names. From the code alone it derives a success flag and a fixed Persian text for display.
 * The two are independent: success is a range test, while the text comes from an exact-match
 * table.
 */
package com.sky.apps.data.apiDataModel.base

import com.google.gson.annotations.SerializedName

/**
 * With no constructor arguments, code is 0 and message is empty. Code 0 is outside 200..299 and
 * has no table entry, so it counts as a failure and gets the fallback text.
 */
data class Status(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = ""
) {

    /**
     * The range is inclusive, so 200 and 299 succeed and 300 does not.
     */
    fun isSuccess() = this.code in 200..299

    /**
     * The server's message is not used; the text is chosen by exact code. Unlisted codes fall to
     * the else text, including 202, which isSuccess accepts.
     */
    fun getPersianMessage() = when (this.code) {
        100 -> "خطای سیستمی"
        101 -> "خطا در اجرای عملیات"
        102, 103 -> "خطای عدم دسترسی"
        104 -> "خطا در شناسایی کاربر"
        105 -> "خطا در شناسایی دستگاه"
        106 -> "این نام کاربری در سیستم وجود دارد"
        107 -> "این دستگاه در سیستم وجود دارد"
        198, 199 -> "عدم تطابق در اجرای عملیات"
        // Only these three codes in the success range get the success text.
        200, 201, 204 -> "عملیات با موفقیت انجام شد."
        301, 302, 303 -> "خطا در پروفایل کاربر"
        401 -> "شناسه نامعتبر است"
        402 -> "درخواست در حال اجرا است"
        403 -> "بسته مورد نظر یافت نشد"
        501 -> "کارت مورد نظر یافت نشد"
        502 -> "تراکنش مورد نظر یافت نشد"
        503 -> "زمان مجاز برای انجام تراکنش به پایان رسیده است"
        504 -> "کارت مورد نظر پشتیبانی نمی شود"
        506 -> "رمز وارد شده اشتباه است"
        507 -> "کارت مورد نظر منقضی شده است"
        508 -> "مبلغ بیش از سقف مجاز کارت می باشد"
        509 -> "کارت مورد نظر مسدود است"
        551 -> "حساب کاربری مورد نظر یافت نشد"
        552 -> "اعتبار شما برای این عملیات کافی نیست"
        553, 554 -> "خطا در تراکنش کیف پول"
        555 -> "تراکنش تکراری است"

        601 -> "دسته بندی مورد نظر یافت نشد"
        602 -> "امکان انتقال گروه اصلی به زیرگروه وجود ندارد"
        603 -> "مشخصه مورد نظر یافت نشد"
        604 -> "تامین کننده/فروشنده مورد نظر یافت نشد"
        605 -> "انبار مورد نظر یافت نشد"
        606 -> "خطا در پردازش محدوده"
        607 -> "محصول مورد نظر یافت نشد"
        608 -> "کالای مورد نظر یافت نشد"
        609 -> "قیمت مورد نظر یافت نشد"

        651 -> "شهر مورد نظر یافت نشد"
        652 -> "تحویل دهنده مورد نظر وجود ندارد"
        654 -> "سفارش مورد نظر یافت نشد"
        656 -> "تحویل در زمان مورد نظر امکان پذیر نمی‌باشد"
        657, 658 -> "تحویل خارج از محدوده می‌باشد"
        659 -> "امکان استفاده از این کد تخفیف مقدور نمی باشد"
        660 -> "خطای تعداد مجاز استفاده از کد تخفیف"
        661 -> "کد تخفیف مورد نظر وجود ندارد"
        662 -> "خطای کد تخفیف تکراری"
        663 -> "تخفیف مورد نظر وجود ندارد"
        664, 665 -> "تعداد محصول انتخابی بیش از حد مجاز است"
        else -> "خطای نامشخص"
    }

}

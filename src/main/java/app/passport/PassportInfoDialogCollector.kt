package app.passport

import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment

/***
 *این کلاس یک تابع برای زمانی که فلو در جهت collecting در دسترس باشه داره
 * */
class PassportInfoDialogCollector(private val fragment: PassportFragment) {

    /***
     *
     * تابعی که ضمن جمع آوری فلو در بک گراند با اتفاق رخ داده شده بر روی فلو[isConfirmEnabled] که تابع یک کاربری وی ام میباشد
     * اتفاقات گوناگون خوانایی دارند و هر زمان تغییری رخ دهد برگردانده میشوند
     * */
    suspend fun collect() {

        // This suspends for as long as the flow keeps emitting, so it has to run in its own
        // coroutine.
        fragment.apply {

            /***
             *
             * [PassportInfoCollector] سپس این وضعیت را به کلاس میدهد تا رفتار فرگمنت براساس آن مشخص شود
             * */

            viewModel.isConfirmEnabled.collect(PassportInfoCollector(this, 0))

        }

    }

}

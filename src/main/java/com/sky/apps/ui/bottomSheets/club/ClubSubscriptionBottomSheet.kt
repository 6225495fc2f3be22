/*
 * Bottom sheet that tells the user the result of a club membership change and broadcasts when it
 * closes. newInstance packs isActive, voucher and sub_count into the arguments, and onViewCreated
 * reads them to pick the message text. The close and OK buttons get listener objects that receive
 * this sheet. Both the cancel and dismiss paths call sendResult, which sends a local club_activate
 * broadcast to receivers registered for it.
 */
package com.sky.apps.ui.bottomSheets.club

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.SubscriptionCloseListener
import unnamed.SubscriptionOkListener

class ClubSubscriptionBottomSheet : BaseBottomSheet() {

    private val TAG = ClubSubscriptionBottomSheet::class.java.simpleName


    /**
     * Sends an Intent that has only the action club_activate and no extras, through
     * LocalBroadcastManager, so only receivers registered in this process get it; it needs an
     * attached sheet because it uses requireContext.
     */
    fun sendResult() {
        Log.d(TAG, "sendResult: ")
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent("club_activate"))
    }

    override fun onResume() {
        super.onResume()
        TAG.logScreen(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        Log.d(TAG, "onCreateView: ")
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bottom_sheet_club_subscription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        logPrefixedScreen(viewPrefix + TAG)
        // A sheet built without newInstance has no arguments and shows the plain success text,
        // with no voucher or count.
        if (arguments != null) {
            if (requireArguments().getBoolean("isActive")) {
                // If the voucher or sub_count key is missing, the lookup returns null and the
                // string template writes it into the text as null.
                view.findViewById<TextView>(R.id.subscriptionTv).text =
                    "عضویت شما در باشگاه با موفقیت انجام شد \n\n کد هواداری : ${requireArguments().getString("voucher")} \n\n  شما هوادار شماره ${requireArguments()["sub_count"]} هستید"
            } else {
                // isActive false shows the cancellation message.
                view.findViewById<TextView>(R.id.subscriptionTv).text =
                    "عضویت شما در باشگاه با موفقیت لغو شد"
            }
        } else {
            view.findViewById<TextView>(R.id.subscriptionTv).text =
                "عضویت شما در باشگاه با موفقیت انجام شد"
        }

        view.findViewById<ImageView>(R.id.btnClose).setOnClickListener(
            SubscriptionCloseListener(this)
        )
        view.findViewById<AppCompatButton>(R.id.subscriptionOkBtn)
            .setOnClickListener(
                SubscriptionOkListener(this)
            )

    }

    override fun onCancel(dialog: DialogInterface) {
        Log.d(TAG, "onCancel: ")
        sendResult()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.d(TAG, "onDismiss: ")
        super.onDismiss(dialog)
        sendResult()
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ClubSubscriptionBottomSheet.
         */
        @JvmStatic
        fun newInstance(isActive: Boolean, clubVoucher: String, subscriptionCount: String) =
            ClubSubscriptionBottomSheet().apply {
                // These keys must match the ones read in onViewCreated; subscriptionCount is
                // stored as a String and read back with a plain get.
                arguments = Bundle().apply {
                    putBoolean("isActive", isActive)
                    putString("voucher", clubVoucher)
                    putString("sub_count", subscriptionCount)
                }
            }

        private const val zeroIndex = 0

    }
}

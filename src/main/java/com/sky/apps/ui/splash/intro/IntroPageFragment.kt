/*
 * Shows one intro page whose image and texts depend on the page number passed in its arguments.
 * onViewCreated reads that number and setPageDetails fills the views for pages 2 and 3. Page 1,
 * and any other number, keeps whatever the layout defines.
 */
package com.sky.apps.ui.splash.intro

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseFragment

class IntroPageFragment : BaseFragment() {
    private val tag70: String = IntroPageFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.d(tag70, "onCreateView:")
        return inflater.inflate(R.layout.fragment_intro_page, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        Log.d(tag70, "onViewCreated:")

        // The fallback of 1 applies only when arguments is null. A bundle without the key makes
        // getInt return 0, which lands in the empty else branch and, like page 1, leaves the
        // layout unchanged.
        setPageDetails(
            pageNumber = arguments?.getInt("INTENT_KEY_INTRO_PAGE_NUMBER")
                ?: 1
        )
    }

    private fun setPageDetails(pageNumber: Int) {
        Log.d(tag70, "setPageDetails:")
        when (pageNumber) {
            1 -> {}

            2 -> {
                // requireContext and requireView succeed here because setPageDetails is only
                // called from onViewCreated, after the view exists. Glide ties the load to the
                // context it is given.
                Glide
                    .with(requireContext())
                    .load(R.drawable.ic_intro_2)
                    .into(requireView().findViewById<ImageView>(R.id.imageView))

                requireView().findViewById<TextView>(R.id.txtTitle).text = getString(R.string.introTitle2)

                requireView().findViewById<TextView>(R.id.txtDescription).text =
                    getString(R.string.introDescription2)
            }

            3 -> {
                Glide
                    .with(requireContext())
                    .load(R.drawable.ic_intro_3)
                    .into(requireView().findViewById<ImageView>(R.id.imageView))

                requireView().findViewById<TextView>(R.id.txtTitle).setText(getString(R.string.introTitle3))

                requireView().findViewById<TextView>(R.id.txtDescription)
                    .setText(getString(R.string.introDescription3))
            }

            else -> {}
        }
    }
}

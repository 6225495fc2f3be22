/*
 * Shows a campaign screen filled from the launching intent's extras: title, message, an optional
 * button caption, a category that decides whether the more-info button is shown, and an image URL
 * loaded with Glide. onCreate inflates the binding before checkIntents writes into it, then
 * setupListeners wires the more-info button and the toolbar back arrow. The from_fcm_service flag
 * is shared by both exits: when true the screen just finishes, otherwise SplashActivity is started
 * first.
 */
package com.sky.apps.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.sky.apps.data.enam.NotifCategory
import com.sky.apps.ui.splash.SplashActivity
import unnamed.ActivityLandingBinding
import unnamed.BaseActivity
import unnamed.ButtonBinder
import unnamed.LandingImageTarget
import unnamed.MoreInfoClickAction

class LandingActivity : BaseActivity() {

    private companion object {
        const val defaultCode: Int = 0
    }

    private val tag: String = LandingActivity::class.java.name

    private lateinit var binding: ActivityLandingBinding

    /**
     * Set in checkIntents and false when the extra is absent, which sends both back paths through
     * SplashActivity.
     */
    private var fromFcmService: Boolean = false
    private var pageName: String? = null
    private var actionUrl: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(tag, "onCreate: ")
        super.onCreate(savedInstanceState)

        binding = ActivityLandingBinding.inflate(layoutInflater)
        setStatusBarColor(R.color.uiKitStatusColor)
        setContentView(binding.root)

        // Runs after setContentView so the texts and visibility it sets land on the attached
        // views.
        checkIntents()
        setupListeners()
    }


    override fun onBackPressed() {
        Log.d(tag, "onBackPressed: ")
        // Same branching as the toolbar back arrow in setupListeners; startActivity returns Unit,
        // so also only orders finish() after the launch.
        if (fromFcmService)
            finish()
        else
            startActivity(Intent(this, SplashActivity::class.java)).also { finish() }
    }

    private fun checkIntents() {
        Log.d(tag, "checkIntents: ")

        intent?.let {

            fromFcmService = it.getBooleanExtra("from_fcm_service", false)
            it.extras?.let { extras ->
                binding.campToolbar.toolbarTitle.text = extras.get("Title").toString()
                binding.campMessageTv.text = extras.get("Message").toString()

                if (extras.get("Button_Caption") != null)
                    binding.moreInfoBtnLandingActivity.text = extras.get("Button_Caption").toString()

                // A missing extra becomes the string "null", which matches no enum name, so for
                // any other category the button keeps its layout visibility.
                if (extras.get("Category").toString() == NotifCategory.Clickable_Campaign.name)
                    binding.moreInfoBtnLandingActivity.visibility = View.VISIBLE

                extras.get("Image_Url")?.let { url -> loadImage(url.toString()) }

                if (extras.get("Page_Name") != null)
                    // pageName and actionUrl are only stored when their extras are present and
                    // otherwise stay null.
                    pageName = extras.get("Page_Name").toString()
                // The extra info is read but not kept.
                if (extras.get("Page_Extra_Info") != null)
                    extras.get("Page_Extra_Info").toString()
                extras.get("Action_Url")?.let { url -> actionUrl = url.toString() }
            }
        }
    }

    private fun setupListeners() {
        Log.d(tag, "setupListeners: ")
        ButtonBinder.bind(binding.moreInfoBtnLandingActivity, MoreInfoClickAction(this))
        binding.campToolbar.back.setOnClickListener {
            if (fromFcmService)
                finish()
            else
                startActivity(Intent(this, SplashActivity::class.java)).also { finish() }
        }
    }


    private fun loadImage(url: String) {
        val context = this
        Log.d(tag, "loadImage: ")
        // Glide loads asynchronously, so the bitmap reaches LandingImageTarget after onCreate has
        // returned.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(LandingImageTarget(this))
    }


}

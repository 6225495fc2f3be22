/*
 * Runs a tap-to-bounce ball game. A tap on the ball while it rests in a band near the bottom of
 * the screen asks KeepieUppieViewModel to roll the ball, and the rollingBall observer then counts
 * the bounce, picks a new scale from a distance curve and moves the ball. The bounce count drives
 * the score text and the end-of-game panels. Past 281 bounces, or with a scale target above 2.5,
 * finishGame sets submitStatus, whose observer navigates to the leaderboard with the score. On
 * every resume, play is blocked behind a non-cancelable sheet while any enabled accessibility
 * service can perform gestures.
 */
package com.sky.apps.ui.fan_club_services.game

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager

import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.KeepieUppieBinding
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.bottomSheets.club.DisableAutoClickerBottomSheet

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KeepieUppieFragment : BaseFragment() {

	/**
	 * These are read once in onViewCreated. Every height rule below divides screenHeight by an
	 * integer first, so with 1920 px the rest line is 1920 / 3 * 2.5 = 640 * 2.5 = 1600.
	 */
	private var screenWidth = 0
	private var screenHeight = 0
	/**
	 * These are copied from the ball's layout params, so they hold pixels only for a fixed size.
	 * match_parent or wrap_content give -1 or -2 and shift every (screenWidth - ballWidth)
	 * position.
	 */
	private var ballWidth = 0
	private var ballHeight = 0
	private val maxHeight = 100.0
	/**
	 * ballSpeedY changes only by adding gravity or by subtracting ballSpeedX or a share of it, so
	 * while all three are 0.0 it stays 0.0.
	 */
	private var gravity = 0.0
	private var ballSpeedX = 0.0
	private var ballSpeedY = 0.0
    /**
     * This makes only the first bindBounceCount call pad the score to six digits.
     */
    private var isFirstLaunch:Boolean = true
	/**
	 * This is an extra term of the closest-scale formula. It grows by 0.005 each time that branch
	 * runs and returns to 0.01 whenever a scale animation runs.
	 */
	private var minScaleStep = 0.01

	private var _binding: KeepieUppieBinding? = null
	/**
	 * binding throws once _binding is null, so use it only between onCreateView and onDestroyView.
	 * Delayed callbacks use _binding? instead.
	 */
	private val binding get() = _binding!!
	/**
	 * bounceCount counts taps in this round. initialScore starts from the score argument and also
	 * rises by one per bounce; it is what updateScore receives. For example, a score argument of
	 * 40 gives 43 after 3 bounces.
	 */
	private var bounceCount = 0
	private var initialScore = 0
	private var topScore = 0L
	private val logTag = KeepieUppieFragment::class.java.simpleName

    /**
     * This is the box index for alignBallWithPerporticularbox. -1 matches none of its cases and is
     * the idle value restored 100 ms after each bounce.
     */
    private var lastTouchIndex = -1

	/**
	 * The ViewModel is scoped to the fragment, so its LiveData values outlive view re-creation.
	 */
	private val keepieViewModel by viewModels<KeepieUppieViewModel>()
	private val args:KeepieUppieArgs by navArgs()
	/**
	 * The sheet is kept so onResume reuses one sheet rather than stacking new ones.
	 */
	private var autoClickerSheet:DisableAutoClickerBottomSheet ?= null

    /**
     * This stores the new_top_ten_min_score extra into topScore. A missing extra gives 0, and a
     * null intent leaves topScore unchanged.
     */
    private val topScoreReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                topScore = it.getLongExtra("new_top_ten_min_score", 0L)
                Log.i(logTag, "onReceive: topScore : $topScore")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(logTag, "onCreateView: ")
        _binding = KeepieUppieBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The auto-clicker check runs on every resume, so returning from accessibility settings with
     * such a service still on shows the sheet again.
     */
    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume: ")
        logScreenView(logTag, true)

        fun isActiveAccessibleService(): Boolean {
            Log.d(logTag, "isActiveAccessibleService: ")
            var hasActiveAutoClick = false
            // The manager and its list may be null, so every step after the cast is null-guarded.
            val accessibilityManager = requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            val installedAccessibilityService = accessibilityManager?.installedAccessibilityServiceList
            installedAccessibilityService?.let {
                for (services in it) {
                    Log.d(logTag, "onResume: Installed Accessibility Services ${services.capabilities}")
                    // This is a bit test, so it matches any service whose capability set includes
                    // the gesture flag, whatever other capabilities it declares.
                    if ((services.capabilities and AccessibilityServiceInfo.CAPABILITY_CAN_PERFORM_GESTURES) != 0) {
                        Log.d(logTag, "onResume: CAPABILITY_CAN_PERFORM_GESTURES ")
                        // Checks whether this particular service is among the enabled ones.
                        if (accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).any { it.id == services.id }) {
                            Log.d(logTag, "onResume: Can't play, Auto Clicker is Enable")
                            hasActiveAutoClick = true
                            // This leaves the let block at the first match, and the rest of the
                            // list is not scanned.
                            return@let
                        }
                    }
                }
            }

            return hasActiveAutoClick
        }

		fun showAutoClickerDetectedBottomSheet() {
            Log.d(logTag, "showAutoClickerDetectedBottomSheet: ")
			// An existing sheet whose dialog exists is shown again only when hidden. The let block
			// yields a non-null value in both branches, so the elvis lambda runs only when the
			// sheet or its dialog is null, and it builds a new sheet.
			autoClickerSheet?.dialog?.let {
				if (!it.isShowing) {
					autoClickerSheet?.show(parentFragmentManager, "disable_auto_clicker")
				} else {
					Log.d(logTag, "showAutoClickerDetectedBottomSheet: already showing")
				}
			} ?: {
				// Both sheet buttons route through the inner callbacks below: one opens
				// accessibility settings, the other returns to the club screen.
				autoClickerSheet = DisableAutoClickerBottomSheet(KeepieSettingCallback(this),KeepieBackToClubCallback(this))
				// The sheet is not cancelable, so back or an outside tap cannot dismiss it and let
				// play continue.
				autoClickerSheet?.isCancelable = false
				autoClickerSheet?.dialog?.setCancelable(false)
				autoClickerSheet?.show(parentFragmentManager, "disable_auto_clicker")
			}()
		}

        if (isActiveAccessibleService()) showAutoClickerDetectedBottomSheet()
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The round starts from the navigation score, and repeatGameBtn resets to the same value.
		initialScore = args.score.toInt()
		binding.lastScoreMyRecord.text = "$initialScore"

		Log.d(logTag, "onViewCreated: ")
		logScreenView(viewEventPrefix + logTag)

		Log.d(logTag, "saveDisplayAndImageSize: ")
		// The pixel size is read once here, and every later ball position is derived from these
		// four fields.
		val displayMetrics = DisplayMetrics()
		requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
		screenHeight = displayMetrics.heightPixels
		screenWidth = displayMetrics.widthPixels
		ballHeight = binding.ballIv.layoutParams.height
		ballWidth = binding.ballIv.layoutParams.width

		changeStatusBarColor(R.color.black)

		binding.ballIv.apply {
			// This is the rest line inside the tap band. With 1920 px height, 1920 / 3 = 640, then
			// 640 * 2.5f = 1600.
			y = (screenHeight / 3 * 2.5f)
		}
		setupMTouchListener()

		Log.d(logTag, "observeRollingBall: ")
		// Each rollBall post triggers one bounce. rollingBall keeps its last value, so an observer
		// attached to a re-created view receives it at once and counts one extra bounce.
		keepieViewModel.rollingBall.observe(viewLifecycleOwner) {
			handleRollingBall()
		}

		Log.d(logTag, "observeScore: ")
		// score starts at 0, so this fires as soon as the view becomes active and draws the padded
		// 000000 through bindBounceCount.
		keepieViewModel.score.observe(viewLifecycleOwner) {
			handleScore()
		}

		// This shows the lower of bounceCount and the saved last score each time lastScore
		// changes.
		keepieViewModel.lastScore.observe(viewLifecycleOwner) {
			handleLatScore()
		}

		binding.applyBanner()

        // This is paired with unregisterReceiver in onDestroyView, so there is one registration
        // per view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            topScoreReceiver,
            IntentFilter("new_top_ten_min_score")
        )

		Log.d(logTag, "observeSubmitScoreResult: ")
		// submitStatus starts false, which is ignored. Once finishGame sets it to true it stays
		// true in the ViewModel, so a re-created view navigates again on observe.
		keepieViewModel.submitStatus.observe(viewLifecycleOwner) {
			if (it) {
				handleSubmitScore()
			}
		}

		// Any state other than Success shows the error toast.
		keepieViewModel.clubIdResponse.observe(viewLifecycleOwner) {
			when (it) {
				is ResponseState.Success -> handleSubmitScore()
				else -> {showToast(ERROR_MESSAGE)}
			}
		}

        binding.shareBtn.setOnClickListener {
            // The longer wording is used only above one bounce; 0 and 1 get the short text.
            val shareText = if (bounceCount > 1)
                "I just scored $bounceCount in KEEPY UPPY. How's your score?"
            else
                "I just scored $bounceCount in KEEPY UPPY."
            requireActivity().shareContentGeneric(
                "Leaderboard",
                shareText,
                "https://share.example/remote/keepienshare"
            )
        }

        binding.backIv.setOnClickListener {
            navigateToDestinationAndCleanCurrent(R.id.clubFragment, clearBackStack = false, findNavController())
        }

        binding.backBtn.setOnClickListener {
            navigateToDestinationAndCleanCurrent(R.id.clubFragment, clearBackStack = false, findNavController())
        }

        // This resets the round without navigation. bindBounceCount(0) now prints plain 0, since
        // the padding flag is already spent, and it hides the end buttons.
        binding.repeatGameBtn.setOnClickListener {
            bounceCount = 0
            bindBounceCount(bounceCount)
            initialScore = args.score.toInt()
            binding.lastScoreMyRecord.text = "$initialScore"
            view.alpha = 1f
            view.visibility = View.VISIBLE
            binding.endGameButtonsLayout.visibility = View.GONE
            binding.endMatchView.visibility = View.GONE

            setDefaultView()
        }

        // Both panels start hidden, and bindBounceCount later decides when they appear.
        binding.lastScoreLayout.visibility = View.GONE
        binding.endGameButtonsLayout.visibility = View.GONE
	}

	/**
	 * This centres the ball. With 1080 px width and a 200 px ball, x = 880 / 2 = 440, and y
	 * returns to the rest line.
	 */
	private fun setDefaultView() {
		binding.ballIv.apply {
			x = (screenWidth - ballWidth) / 2f
			y = (screenHeight / 3 * 2.5f)
		}
	}

    /**
     * This is the saved last score, or 0 before any value is set.
     */
    val lastScoreMutable: Int
        get() = keepieViewModel.lastScore.value ?: 0

	/**
	 * Only ACTION_DOWN acts, and returning true consumes every event. A bounce needs the ball's y
	 * inside screenHeight / 3 * 2.3f..2.6f; with 1920 px that is 1472..1664 around the 1600 rest
	 * line. Otherwise a toast is shown, and the missed-ball text is chosen only after a bounce and
	 * once the ball is at -1000 or above.
	 */
	private fun setupMTouchListener() {
		binding.ballIv.setOnTouchListener { view, motionEvent ->
			when (motionEvent.action) {
				MotionEvent.ACTION_DOWN -> {
					if (view.y >= screenHeight / 3 * 2.3f && view.y <= screenHeight / 3 * 2.6f)
						keepieViewModel.rollBall()
					else if (bounceCount != 0 && view.y <= -1000f)
						showToast("oops, Missed the ball!, your score is $bounceCount \uD83D\uDE0E")
					else showToast("You should keep the ball high!")
				}
			}
			true
		}
	}

	/**
	 * This runs once per rollingBall event. It counts the bounce, reports the score, picks a
	 * target scale, and then either snaps the ball or moves it by its speed.
	 */
	private fun handleRollingBall() {
		bounceCount++
        initialScore++
		keepieViewModel.updateScore(initialScore)

        val metersFromFarthest = measureDistanceInMeters(
            bounceCount = bounceCount,
            maxScale = 2.5f,
            minScale = 0.15f
        )
        Log.i(logTag, "handleRollingBall: metersFromFarthest: $metersFromFarthest, current scale : ${binding.ballIv.scaleX}")

        // Bounces 1 to 112 keep the distance at 2.3 or more and land in the third branch. Bounce 1
        // gives a distance of about 2.782, so the scale is 1 / (2.782 * 5.9) ≈ 0.061. Bounce 113
        // gives a distance of about 2.298, so the scale is 1 / (2.298 * 3.8) ≈ 0.115.
        val newScale =
            if (metersFromFarthest < 1.3f && metersFromFarthest > 0f) {
                minScaleStep += 0.005
                (0.1f + minScaleStep / (metersFromFarthest * 2.8f)).toFloat()
            } else if (metersFromFarthest < 2.3f && metersFromFarthest > 0f) {
                1f / (metersFromFarthest * 3.8f)
            } else if (bounceCount <= 281) {
                1f / (metersFromFarthest * 5.9f)
            } else 1f / (metersFromFarthest * 6f)

        // Branches are tried in order. While the current scale is in 0.15..0.25, only the first is
        // considered, and it acts only for a larger target: it lifts the ball by a tenth of its y
        // (1600 becomes 1440) and sets the scale at once. A smaller target leaves the ball as it
        // is.
        when {
            binding.ballIv.scaleX in 0.15f..0.25f -> {
                if (newScale > binding.ballIv.scaleX) {
                    binding.apply {
                        ballIv.y -= (ballIv.y / 10f)
                        ballIv.animate()?.y(ballIv.y)
                            ?.setDuration(1000)
                            ?.start()
                        ballIv.scaleX = newScale
                        ballIv.scaleY = newScale
                    }
                }
            }
            // Any other target up to 2.5 animates the scale over 100 ms and resets minScaleStep.
            newScale <= 2.5f -> {
                minScaleStep = 0.01
                binding.apply {
                    ballIv.animate()?.scaleX(newScale)
                        ?.scaleY(newScale)
                        ?.setDuration(100)
                        ?.start()
                }
            }
            // This is reached only with a target above 2.5 while the current scale is outside
            // 0.15..0.25. The ball flies off down and to the left, the end view shows, and
            // finishGame triggers score submission.
            minScaleStep > 1.3f || newScale >= 2.5f -> {
                showToast("???")
                binding.apply {
                    endGameButtonsLayout.visibility = View.GONE
                    ballIv.animate()?.x(ballIv.x - 800f)
                        ?.y(ballIv.y + 600f)
						?.setDuration(1200)
                        ?.start()
					endMatchView.visibility = View.VISIBLE
                }
                keepieViewModel.finishGame()
            }
        }

        // With lastTouchIndex at its -1 idle value, this branch runs unless the saved last score
        // is -1. The ball is snapped to a box (no move for -1), sent to y 0 in 10 ms, and 100 ms
        // later the index and speed are restored.
        if (lastTouchIndex!= lastScoreMutable) {
            alignBallWithPerporticularbox(lastTouchIndex)
            val currentSpeedY = ballSpeedY
            binding.ballIv.animate()?.y(0f)
                ?.setDuration(10)
                ?.withStartAction(Runnable {
                    ballSpeedY += gravity
                    binding.ballIv.y += ballSpeedY.toFloat()
                })
                ?.start()

            // _binding? is used because the view may be destroyed within the 100 ms delay.
            Handler(Looper.getMainLooper()).postDelayed({
                lastTouchIndex = -1
                _binding?.ballIv?.animate()?.cancel()
                ballSpeedY = currentSpeedY
            }, 100)
        } else {
            Handler(Looper.getMainLooper()).removeCallbacksAndMessages(this)
            ballSpeedY -= ballSpeedX
            binding.ballIv.y += ballSpeedY.toFloat()
            // This clamps the ball to the rest line and trims speed by ballSpeedX / 100 * 2; the
            // range 2..2 holds only 2.
            if (binding.ballIv.y >= screenHeight / 3 * 2.5f) {
                binding.ballIv.y = (screenHeight / 3 * 2.5f)
                ballSpeedY -= ((ballSpeedX / 100) * (2..2).random())
            }
        }



		bindBounceCount(bounceCount)
	}

	private fun handleScore() {
		bindBounceCount(bounceCount)
	}

	/**
	 * This shows the smaller of the two values. With 12 bounces and a saved 9 it prints 9; with 5
	 * bounces it prints 5.
	 */
	private fun handleLatScore() {
        binding.lastScoreTv.text = if (bounceCount > lastScoreMutable) {
			"$lastScoreMutable"
		} else "$bounceCount"
	}

	/**
	 * The parameter shadows the field of the same name; callers pass the field or 0.
	 */
	private fun bindBounceCount(bounceCount: Int) {
		with(binding) {
			if(isFirstLaunch){
				// Only the first call pads, so 0 becomes 000000; later calls print plain digits.
				scoreTv.text = "$bounceCount".padStart(6, '0')
				isFirstLaunch = false
			}
			else {
				scoreTv.text = "$bounceCount"
			}

			showEndGameButtonsLayout()


		}
	}

    /**
     * For bounces 1..281, the end buttons appear once the count beats the saved last score, and
     * the end view appears whenever the count differs from it. Above 281 the round ends and the
     * ball flies to -1000, -1000, which is the touch listener's missed-ball range. Zero hides the
     * buttons.
     */
    private fun showEndGameButtonsLayout() {
        binding.apply {
            if (bounceCount in 1..281) {
                if (endGameButtonsLayout.visibility != View.VISIBLE && bounceCount > lastScoreMutable) {
                    endGameButtonsLayout.visibility = View.VISIBLE
                }
                if (bounceCount!= lastScoreMutable)
					endMatchView.visibility = View.VISIBLE

            } else if (bounceCount > 281){
				endGameButtonsLayout.visibility = View.GONE
				keepieViewModel.finishGame()

				binding.apply {
					ballIv.animate()?.y(-1000f)
						?.x(-1000f)
						?.setDuration(1200)
						?.start()
					endMatchView.visibility = View.VISIBLE
				}
				binding.endMatchView.visibility = View.VISIBLE
			}
			else endGameButtonsLayout.visibility = View.GONE
        }
    }

	/**
	 * This navigates to the leaderboard root with bounceCount, not initialScore, plus the match
	 * arguments from navigation.
	 */
	private fun handleSubmitScore() {
		cleanBackStack(backToRoot = "Leaderboard", fragmentMap = mapOf("score" to bounceCount, "matchId" to args.matchId, "side" to args.side, "team" to args.team, "index" to args.index), isGettingLastScore = true, navController = findNavController())
	}

	/**
	 * This picks the banner whose club matches the first profile club's service code, compared in
	 * lowercase. With no match, the literal CLUB_NOT_FOUND is handed to Glide as the model.
	 */
	private fun KeepieUppieBinding.applyBanner() {

		val currentClub = ProfileRes.club[0].serviceCode.lowercase()
		val clubName =
			AppConfig.appConfig?.banners?.keepyUppyGame?.find { it.club.lowercase() == currentClub }
		val clubBanner = clubName?.imageUrl ?: "CLUB_NOT_FOUND"
		Log.d(logTag, "applyBanner: club is : $currentClub bannerUrl : $clubBanner")
		val fadeDuration = 300

		val crossFade =
			DrawableCrossFadeFactory.Builder(fadeDuration).setCrossFadeEnabled(true).build()
		// The memory cache is skipped, so each call loads again from the disk cache or the
		// network. Only onResourceReady writes to the view; the other CustomTarget callbacks leave
		// it alone.
		Glide.with(requireContext()).asDrawable().load(clubBanner)
			.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
			.skipMemoryCache(true)
			.transition(DrawableTransitionOptions.withCrossFade(crossFade))
			.placeholder(R.drawable.banner_placeholder)
			.thumbnail(Glide.with(requireContext()).load(R.drawable.banner_placeholder))
			.into(object : CustomTarget<Drawable>() {
				override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
					// _binding? is used because the load can finish after the view is destroyed.
					_binding?.keepyBannerIv?.setImageDrawable(resource)
				}

				override fun onLoadCleared(placeholder: Drawable?) {}
			})
	}

	/**
	 * The receiver registered in onViewCreated is removed here, and _binding is nulled so delayed
	 * callbacks see null.
	 */
	override fun onDestroyView() {
		keepieViewModel.cancelRollingJob()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(topScoreReceiver)
		_binding = null
		Log.d(logTag, "onDestroyView: ")
		super.onDestroyView()
	}

    /**
     * This is the settings button of the auto-clicker sheet. It opens system accessibility
     * settings so the service can be turned off, and the next onResume checks again.
     */
    inner class KeepieSettingCallback(private val keepieUppieFragment:KeepieUppieFragment) :
        DisableAutoClickerBottomSheet.DummyBottomSheetCallback {
        override fun onResponse() {
            keepieUppieFragment.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }

        override fun onDismiss() {
            Log.i(logTag, "onDismiss: ")
        }

    }

	/**
	 * This is the other sheet button. It leaves the game for the club screen without clearing the
	 * back stack.
	 */
	inner class KeepieBackToClubCallback(private val keepieUppieFragment: KeepieUppieFragment) :
		DisableAutoClickerBottomSheet.DummyBottomSheetCallback {
		override fun onResponse() {
			keepieUppieFragment.navigateToDestinationAndCleanCurrent(
				R.id.clubFragment,
				clearBackStack = false
			)
		}

		override fun onDismiss() {
			Log.i(logTag, "onDismiss: ")
		}

	}

    /**
     * The distance shrinks linearly: scale moves from maxScale at 0 bounces toward minScale at
     * 320, and distance = scale / 1.7 + 375 / 285 ≈ scale / 1.7 + 1.316. At bounce 1, scale ≈
     * 2.493 and distance ≈ 1.466 + 1.316 = 2.782. At bounce 281, scale ≈ 0.436 and distance ≈
     * 1.573.
     */
    private fun measureDistanceInMeters(
        bounceCount: Int,
        maxScale: Float,
        minScale: Float
    ): Float {
        val maxBounce = 285
        val scale = maxScale + ((bounceCount.toDouble()/320.0) * (minScale-maxScale))
        val distanceInMeter = scale/1.7f + 375f/maxBounce
        // scale حداقل : 0,15
        // scale حداکثر : 2,5
        return distanceInMeter.toFloat()
    }

	companion object {
		const val defaultValue = 0
	}

    /**
     * This snaps the ball to one of five preset spots for indices 1..5; any other index leaves it
     * untouched. Heights use integer division first: with 1920 px, 1920 / 16 * 10 = 1200 and 1920
     * / 13 * 10 = 1470. Index 2 goes to 1920 / 40 * 10 = 480 when ballSpeedY is -20 or lower,
     * otherwise to 1920.
     */
    fun alignBallWithPerporticularbox(lastTouchIndex: Int) {
        when (lastTouchIndex) {
            1 -> {
                binding.ballIv.apply {
                    // With 1080 px width and a 200 px ball, the free width of 880 gives x ≈ 126,
                    // 440, 677, 251 and 733 for indices 1 to 5.
                    x = (screenWidth - ballWidth) / 7f
                    y = screenHeight / 16 * 10f
                }
            }
            2 -> {
                when (ballSpeedY) {
                    in Double.NEGATIVE_INFINITY..-20.0 -> { binding.ballIv.apply { x = (screenWidth - ballWidth) / 2f
                        y = screenHeight / 40 * 10f } }
                    else -> {
                        binding.ballIv.apply {
                            x = (screenWidth - ballWidth) / 2f
                            y = screenHeight / 10 * 10f
                        }
                    }
                }
            }
            3 -> {
                binding.ballIv.apply {
                    x = (screenWidth - ballWidth) / 1.3f
                    y = screenHeight / 16 * 10f
                }
            }
            4 -> {
                binding.ballIv.apply {
                    x = (screenWidth - ballWidth) / 3.5f
                    y = screenHeight / 13 * 10f
                }
            }
            5 -> {
                binding.ballIv.apply {
                    x = (screenWidth - ballWidth) / 1.2f
                    y = screenHeight / 13 * 10f
                }
            }
            else -> {}
        }
    }

}

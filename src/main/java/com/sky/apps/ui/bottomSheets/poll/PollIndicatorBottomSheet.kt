/*
 * Shows a five-step rating sheet in which a face animation, a background colour, a status text and
 * a row of five dot indicators show the current rating. onCreateView inflates the view binding.
 * onViewCreated then attaches the touch, rate and close listeners and draws the starting rating
 * without a reveal. updateFace is the one drawing path: it picks the visuals for a mode from 1 to
 * 5, can play a circular reveal from the sheet's centre, and refills the indicators from
 * selectedRating. Each listener is given this fragment, so it works on this instance.
 */
package com.sky.apps.ui.bottomSheets.poll

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.SheetPollIndicatorBinding
import unnamed.CloseClickListener
import unnamed.PollTouchListener
import unnamed.RateClickListener
import unnamed.TouchPosition

class PollIndicatorBottomSheet: Hilt_PollIndicatorBottomSheet() {
    /**
     * Set in onCreateView. It is lateinit, so reading it before inflation throws, and every view
     * access has to come after that point.
     */
    private lateinit var binding: SheetPollIndicatorBinding

    private val resultListener: ((String) -> Unit)? = null

    private val logTag = PollIndicatorBottomSheet::class.java.simpleName
    /**
     * Rating shown at start: onViewCreated draws mode 4 and fills the fourth indicator from this
     * value.
     */
    private var selectedRating = 4

    /**
     * The mode picks the face, colour and text, but the filled dot comes from selectedRating, so
     * the two must agree for the dots to match the face. A mode outside 1 to 5 changes none of the
     * face, colour or text, but the zoom still replays and the dots are still redrawn.
     */
    @SuppressLint("NonConstantResourceId")
    private fun updateFace(mode: Int, justSwipe: Boolean) {
        val cx = binding.parentLayout.width / 2
        val cy = binding.parentLayout.height / 2
        // The radius is the larger side, which reaches past the corners. For a 1080 by 600 layout
        // the centre is (540, 300), the corner is about 618 away, and the reveal ends at 1080.
        val maxDistance =
            if (binding.parentLayout.width < binding.parentLayout.height) binding.parentLayout.height else binding.parentLayout.width

        var circularReveal: Animator? = null

        // The reveal is built only when justSwipe is false, and each branch starts it next to its
        // colour change, so the new colour spreads outward over 300 ms. When justSwipe is true the
        // colour switches at once.
        if (!justSwipe) {
            circularReveal =
                ViewAnimationUtils.createCircularReveal(
                    binding.parentLayout,
                    cx,
                    cy,
                    0f,
                    maxDistance.toFloat()
                ).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 300
                }
        }

        when (mode) {
            1 -> {
                binding.face.setAnimation(R.raw.face_1)
                binding.face.playAnimation()
                binding.indicator1.setImageResource(R.drawable.ic_circle_fill)
                binding.parentLayout
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                circularReveal?.start()
                binding.statusTv.text = getString(R.string.poll_fucking)
            }
            2 -> {
                binding.face.setAnimation(R.raw.face_2)
                binding.face.playAnimation()
                binding.parentLayout
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.perspolis
                        )
                    )
                circularReveal?.start()
                binding.statusTv.text = getString(R.string.poll_shit)
            }
            3 -> {
                binding.face.setAnimation(R.raw.face_3)
                binding.face.playAnimation()
                binding.face.setAnimation(R.raw.face_3)
                binding.parentLayout
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sepahan
                        )
                    )
                circularReveal?.start()
                binding.statusTv.text = getString(R.string.poll_poker)
            }
            4 -> {
                binding.face.setAnimation(R.raw.face_4)
                binding.face.playAnimation()
                binding.face.setAnimation(R.raw.face_4)
                binding.parentLayout
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.perspolis
                        )
                    )
                circularReveal?.start()
                binding.statusTv.text = getString(R.string.poll_good)
            }
            5 -> {
                binding.face.setAnimation(R.raw.face_5)
                binding.face.playAnimation()
                circularReveal?.start()
                binding.parentLayout
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.success_green
                        )
                    )
                binding.statusTv.text = getString(R.string.poll_awesome)
            }
        }

        // Runs on every call whatever the mode, so the face zooms in even when there is no reveal.
        binding.face.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in)
        )

        // indicator
        binding.indicator1.setImageResource(R.drawable.ic_circle_stroke)
        binding.indicator2.setImageResource(R.drawable.ic_circle_stroke)
        binding.indicator3.setImageResource(R.drawable.ic_circle_stroke)
        binding.indicator4.setImageResource(R.drawable.ic_circle_stroke)
        binding.indicator5.setImageResource(R.drawable.ic_circle_stroke)

        // All five dots are cleared first, which also clears any fill a branch above set. Exactly
        // one dot ends up filled when selectedRating is 1 to 5, and none otherwise.
        when (selectedRating) {
            1 -> {
                binding.indicator1.setImageResource(R.drawable.ic_circle_fill)
            }
            2 -> {
                binding.indicator2.setImageResource(R.drawable.ic_circle_fill)
            }
            3 -> {
                binding.indicator3.setImageResource(R.drawable.ic_circle_fill)
            }
            4 -> {
                binding.indicator4.setImageResource(R.drawable.ic_circle_fill)
            }
            5 -> {
                binding.indicator5.setImageResource(R.drawable.ic_circle_fill)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(logTag, "onViewCreated: ")

        // Two separate position holders are made for each created view and passed to the touch
        // listener together with 150 and this fragment, so a recreated view gets new holders.
        val initialDown = TouchPosition()
        val initialUp = TouchPosition()
        binding.parentLayout.setOnTouchListener(
            PollTouchListener(
                initialDown,
                initialUp,
                150,
                this
            )
        )

        // justSwipe is true here, so the first draw shows the starting rating without a circular
        // reveal.
        updateFace(selectedRating, true)

        binding.rate.setOnClickListener(
            RateClickListener(this)
        )

        binding.btnClose.setOnClickListener(
            CloseClickListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(logTag, "onCreateView: ")

        // The base class's result is not used; the sheet's view is the binding root inflated
        // below.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = SheetPollIndicatorBinding.inflate(layoutInflater)

        return binding.root
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}

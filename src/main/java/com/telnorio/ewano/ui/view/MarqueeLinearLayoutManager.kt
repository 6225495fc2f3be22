package com.telnorio.ewano.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical list of the balance banners' rows (their titles run as MarqueeTextView). */
class MarqueeLinearLayoutManager(context: Context? = null) : LinearLayoutManager(context)

package com.telnorio.ewano.core.data.source.entity.intro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Only the empty list is parcelled; its elements are not written.
@Parcelize
class IntroServices : ArrayList<IntroService>(), Parcelable

package com.telnorio.ewano.ui.fragments.credit.intro

import androidx.viewpager.widget.ViewPager
import pager.PagerPageChangeListener
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/** The indicator's attach call in its shrunk form: the intro's ViewPager gets the ViewPager attacher. */
fun ScrollingPagerIndicator.b(pager: ViewPager, listener: PagerPageChangeListener) = attachToPager(pager)

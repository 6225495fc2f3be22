package com.google.gson.internal

/** The card style pager's page transformer (shrunk name): ViewPager2's margin transformer, margin in px. */
typealias d_2 = androidx.viewpager2.widget.MarginPageTransformer

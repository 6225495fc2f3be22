package com.telnorio.ewano.data.consts

// The app's AdTrace event tokens are not in the first commit: the table is empty, so events go untracked.
fun getAdTraceMap(): Map<String, String> = emptyMap()

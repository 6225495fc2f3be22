package app.work

/** WorkManager's start/stop token of one work run, under the name the task runner stops it by. */
typealias StartToken = androidx.work.impl.StartStopToken

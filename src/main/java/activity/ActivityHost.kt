package activity

import androidx.activity.FullyDrawnReporter

/** An activity's fully-drawn reporter, whose pending report is run by dispatchPending. */
class ActivityHost(@JvmField val reporter: FullyDrawnReporter) {
    companion object {
        /**
         * Reports the activity fully drawn when no reporter is still pending and it was not reported
         * yet: adding and removing one reporter has the reporter post its report exactly then.
         */
        @JvmStatic
        fun dispatchPending(host: ActivityHost) {
            if (!host.reporter.isFullyDrawnReported) {
                host.reporter.addReporter()
                host.reporter.removeReporter()
            }
        }
    }
}

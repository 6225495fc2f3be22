/*
 * Runs when the core requires consent and an event arrives. It applies any delayed push consent
 * and defaults push consent to false when none is recorded. It can queue a location request with
 * an empty location value. It forwards requests held in core.pendingRequests to the connection
 * queue, then broadcasts an Intent for receivers of that action.
 */
package sdk.main.core;

import android.content.Intent;

import java.util.Iterator;

import binding.ConstraintBinding;
import strings.ToStringHelper;
import app.util.ObjectWrapper;

public final class ConsentModule extends CoreModule {
    public ObjectWrapper scheduler;
    public Logger logger;

    public ConsentModule(CoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public final void onEvent(ConstraintBinding constraintBinding) {
        // When consent is not required nothing below runs, so held requests stay in
        // pendingRequests.
        if (core.requiresConsent) {
            if (core.delayedPushConsent != null) {
                core.setPushConsent(core.delayedPushConsent);
            }
            // This check runs after the delayed value is applied, so false is only the fallback
            // when featureConsents still has no push entry.
            if (!core.featureConsents.containsKey("push")) {
                core.setPushConsent(false);
            }
            if (core.sendEmptyLocation) {
                core.locationModule.getClass();
                ConnectionQueue connectionQueue = core.connectionQueue;
                connectionQueue.ensureReady();
                connectionQueue.logger.getClass();
                Logger.logDebug("[Connection Queue] sendLocation");
                String str = ToStringHelper.builderOf(connectionQueue.buildRequestData(Boolean.FALSE)).append("&location=").toString();
                connectionQueue.requestStore.addRequest(str);
                connectionQueue.tick();
            }
            if (core.pendingRequests.size() != 0) {
                Iterator it = core.pendingRequests.iterator();
                while (it.hasNext()) {
                    core.connectionQueue.enqueueRequest((String) it.next());
                }
                // The list is cleared only after every entry is enqueued, so each held request is
                // forwarded once.
                core.pendingRequests.clear();
            }
            core.context.sendBroadcast(new Intent("ir.intrack.android.sdk.CoreProxy.CONSENT_BROADCAST"));
            logger.getClass();
            Logger.isLogLocked();
        }
    }
}

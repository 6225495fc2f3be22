/*
 * Records analytics events and replays push and custom-channel interactions cached in shared
 * preferences. onEvent reads six cached string sets, turns each well-formed '@'-separated entry
 * into an internal event through eventSender, then clears the sets. recordEventInternal checks the
 * key and initialisation, notifies registered listeners, splits segmentation into typed maps with
 * EventUtils, and hands the event to core.objectWrapper when the matching feature is enabled.
 * Queued events are sent once the stored queue reaches CoreContext.eventQueueSizeThreshold, while
 * feedback events are flushed right away.
 */
package sdk.main.core;

import android.content.Context;

import androidx.recyclerview.widget.x0_2;

import model.CoreEvent;
import model.Event;
import app.util.ObjectWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventModule extends CoreModule {
    /**
     * Receivers of onEventRecorded; being a HashSet, it holds a listener at most once and does not
     * fix the order in which listeners are called.
     */
    public final HashSet<EventListener> listeners = new HashSet<>();
    public final SdkLogger logger;
    public final ObjectWrapper eventSender;
    private static HashMap<String, EventData> preInitEvents = new HashMap<>();
    public EventModule(CoreContext core) {
        super(core);
        logger = core.logger;
        logger.logVerbose("[ModuleEvents] Initialising");
        eventSender = new ObjectWrapper(this, 21);
    }

    /**
     * Replays cached interactions: each set holds strings of '@'-separated fields that end in a
     * numeric timestamp, and each well-formed entry becomes one internal event.
     */
    @Override
    public void onEvent(CoreEvent event) {
        Context context = core.context;

        logger.logDebug("[ModuleEvents] Starting cache call");
        // A missing key yields an empty set, so the matching loop below does nothing.
        Set<String> cachedDeliveryPushEvents = Storage.getPreferences(context).getStringSet("CACHED_DELIVERY_PUSH_EVENTS", Collections.emptySet());
        Set<String> cachedClickedPushEvents = context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).getStringSet("CACHED_CLICKED_PUSH_EVENTS",Collections.emptySet());
        Set<String> cachedDismissPushEvents = context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).getStringSet("CACHED_DISMISS_PUSH_EVENTS",Collections.emptySet());
        Set<String> cachedRejectPushEvents = context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).getStringSet("CACHED_REJECTED_PUSH_EVENTS",Collections.emptySet());
        Set<String> cachedDeliveryCustomChannel = context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).getStringSet("CACHED_DELIVERY_CUSTOM_CHANNEL", Collections.emptySet());
        Set<String> cachedClickedCustomChannel = context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).getStringSet("CACHED_CLICKED_CUSTOM_CHANNEL",Collections.emptySet());

        // Delivery entries need exactly two fields: "m1@42" sends push_notification_received with
        // i=m1 at timestamp 42. An id containing '@', or "m1@" (split drops the trailing empty
        // field), fails the length check and is skipped.
        for(String deliveryEvent:cachedDeliveryPushEvents) {
            String[] event1 = deliveryEvent.split("@");
            if(event1.length != 2) {
                continue;
            }
            HashMap<String, String> segm = new HashMap<>();
            segm.put("i",event1[0]);
            // Long.parseLong throws NumberFormatException on a non-numeric timestamp; the
            // exception leaves onEvent, so the removals at the end do not run and the caches stay
            // for the next call.
            eventSender.trackInternal(null, new x0_2(Long.parseLong(event1[1])),"push_notification_received", segm);
        }
        for(String clickedEvent:cachedClickedPushEvents) {
            String[] event1 = clickedEvent.split("@");
            // Click entries carry three fields: "m1@btn@42" sends push_notification_click with
            // i=m1, b=btn and timestamp 42.
            if(event1.length != 3) {
                continue;
            }
            HashMap<String, String> segm = new HashMap<>();
            segm.put("i",event1[0]);
            segm.put("b", event1[1]);
            eventSender.trackInternal(null, new x0_2(Long.parseLong(event1[2])),"push_notification_click", segm);
        }
        for(String dismissEvent:cachedDismissPushEvents) {
            String[] event1 = dismissEvent.split("@");
            if(event1.length !=2 ) {
                continue;
            }
            HashMap<String, String> segm = new HashMap<>();
            segm.put("i",event1[0]);
            eventSender.trackInternal(null, new x0_2(Long.parseLong(event1[1])),"push_notification_dismissed", segm);
        }
        for(String rejectEvent : cachedRejectPushEvents) {
            String[] event1 = rejectEvent.split("@");
            if(event1.length !=2 ) {
                continue;
            }
            HashMap<String, String> segm = new HashMap<>();
            segm.put("i",event1[0]);
            eventSender.trackInternal(null, new x0_2(Long.parseLong(event1[1])),"push_notification_rejected", segm);
        }
        // Custom clicks also need three fields: "m1@page@42" gives i=m1, url=page; a url that
        // itself contains '@' splits into more parts and the entry is dropped.
        for(String clickedCustomEvent : cachedClickedCustomChannel) {
            String[] event1 = clickedCustomEvent.split("@");
            if(event1.length !=3 ) {
                continue;
            }
            HashMap<String, String> segm = new HashMap<>();
            segm.put("i",event1[0]);
            segm.put("url", event1[1]);
            eventSender.trackInternal(null, new x0_2(Long.parseLong(event1[2])),"custom_click", segm);
        }
        for(String deliverCustomEvent : cachedDeliveryCustomChannel) {
            String[] event1 = deliverCustomEvent.split("@");
            if(event1.length !=2 ) {
                continue;
            }
            HashMap<String, String> segm = new HashMap<>();
            segm.put("i",event1[0]);
            eventSender.trackInternal(null, new x0_2(Long.parseLong(event1[1])),"custom_delivered", segm);
        }
        // The removals come after all six loops, so an entry is cleared only once its event has
        // been handed to eventSender; apply() writes the change asynchronously.
        context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).edit().remove("CACHED_DELIVERY_PUSH_EVENTS").apply();
        context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).edit().remove("CACHED_CLICKED_PUSH_EVENTS").apply();
        context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).edit().remove("CACHED_DISMISS_PUSH_EVENTS").apply();
        context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).edit().remove("CACHED_REJECTED_PUSH_EVENTS").apply();
        context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).edit().remove("CACHED_CLICKED_CUSTOM_CHANNEL").apply();
        context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE).edit().remove("CACHED_DELIVERY_CUSTOM_CHANNEL").apply();

    }

    /**
     * Synchronized, so concurrent callers record and check the queue one at a time. A null or
     * empty key throws IllegalArgumentException, then an uninitialised core throws
     * IllegalStateException, both before any listener is told.
     */
    public synchronized void recordEventInternal(Event event, x0_2 timestamp, final String key, HashMap<String, Object> segmentation) {
        logger.logVerbose("[ModuleEvents] calling 'recordEventInternal'");
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("Valid [Intrack] event key is required");
        }

        SdkLogger sdkLogger = logger;
        sdkLogger.logDebug("[ModuleEvents] Recording event with key: [" + key + "]");
        if (!core.isInitialised()) {
            throw new IllegalStateException("CoreProxy.sharedInstance().init must be called before recordEvent");
        }

        // Listeners hear of the event before segmentation is split and before the feature checks,
        // so they are told even when the event is then dropped. A null timestamp is replaced by
        // the current one only for them; recordEvent still gets the caller's value. Keys starting
        // with "[INT]_" set the last argument to true.
        for (EventListener eventListener : listeners) {
            eventListener.onEventRecorded(key, segmentation, event, (timestamp != null) ? timestamp : PreferenceKeys.currentTimestamp(),
                    key.startsWith("[INT]_"));
        }

        HashMap<String, Long> segmLong = null;
        HashMap<String, Double> segmDouble = null;
        HashMap<String, String> segmString = null;
        HashMap<String, Integer> segmInt = null;
        HashMap<String, Boolean> segmBoolean = null;
        HashMap<String, List<String>> segmListString = null;
        HashMap<String, Map<String, String>> segmMapStringString = null;

        // With null segmentation all seven typed maps stay null and are passed to recordEvent as
        // null.
        if (segmentation != null) {
            segmLong = new HashMap<>();
            segmDouble = new HashMap<>();
            segmString = new HashMap<>();
            segmInt = new HashMap<>();
            segmBoolean = new HashMap<>();
            segmListString = new HashMap<>();
            segmMapStringString = new HashMap<>();

            Map<String, Object> rejectedKeys = new HashMap<>();

            // Both helpers receive the caller's own segmentation map; the seven new typed maps and
            // rejectedKeys are filled by splitSegmentation.
            EventUtils.prepareSegmentation(segmentation);
            EventUtils.splitSegmentation(segmentation, segmLong,
                      segmDouble,
                      segmString,
                      segmInt,
                      segmBoolean,
                      segmListString,
                      segmMapStringString,
                      rejectedKeys);

            if (rejectedKeys.size() > 0) {
                logger.isLogLocked();
            }

            // Checks just the Long values: each null or empty key and each null value is logged as
            // an error, and the loop removes nothing from segmLong.
            for (String key1: segmLong.keySet()) {
                if (key1 == null || key1.length() == 0) {
                    logger.logError("[ModuleEvents] [Intrack] event segmentation key cannot be null or empty, skipping", null);
                    continue;
                }
                if (segmLong.get(key1) == null) {
                    logger.logError("[ModuleEvents] [Intrack] event segmentation value cannot be null, skipping", null);
                    continue;
                }
            }
        }

        EventData eventData;
        // A supplied event object is used directly, not copied, so its userId is overwritten with
        // the current user id.
        if (event == null) {
            eventData = new EventData();
        } else {
            eventData = event;
        }
        eventData.userId = core.getUserId();

        // Each branch records only when its feature flag is on; otherwise the event is dropped
        // after listeners were already notified. nps and survey share the feedback flag and are
        // flushed at once, with no queue-size check.
        switch (key) {
            case "nps":
            case "survey":
                if (ControllerHolder.instance.getController().isFeatureEnabled("feedback")) {
                    core.objectWrapper.recordEvent(key, segmLong, segmDouble, segmString, segmInt, segmBoolean, segmListString, segmMapStringString, eventData, timestamp);
                    core.flushEvents();
                }
                break;
            case "star_rating":
                if (ControllerHolder.instance.getController().isFeatureEnabled("star-rating")) {
                    core.objectWrapper.recordEvent(key, segmLong, segmDouble, segmString, segmInt, segmBoolean, segmListString, segmMapStringString, eventData, timestamp);
                    // send the queued events once the stored queue reaches the threshold
                    String storedEvents = ((Storage) core.objectWrapper.storage).preferences.getString("EVENTS", "");
                    // An empty stored string counts as zero events, since splitting "" would
                    // return one empty element. Example: "a:::b:::c" counts 3, and with a
                    // threshold of 3 the built payload is sent.
                    if ((storedEvents.length() == 0 ? new String[0] : storedEvents.split(":::")).length >= CoreContext.eventQueueSizeThreshold) {
                        core.sender.sendEvents(core.objectWrapper.buildEventsPayload());
                    }
                }
                break;
            default:
                // Every other key, including "[INT]_" ones, is gated by the events flag and then
                // follows the same threshold rule as star_rating.
                if (ControllerHolder.instance.getController().isFeatureEnabled("events")) {
                    core.objectWrapper.recordEvent(key,
                            segmLong, segmDouble,
                            segmString,
                            segmInt,
                            segmBoolean,
                            segmListString,
                            segmMapStringString,
                            eventData,
                            timestamp);
                    // send the queued events once the stored queue reaches the threshold
                    String storedEvents = ((Storage) core.objectWrapper.storage).preferences.getString("EVENTS", "");
                    if ((storedEvents.length() == 0 ? new String[0] : storedEvents.split(":::")).length >= CoreContext.eventQueueSizeThreshold) {
                        core.sender.sendEvents(core.objectWrapper.buildEventsPayload());
                    }
                }
                break;
        }


    }
}

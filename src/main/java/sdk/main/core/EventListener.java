/*
 * Callback contract through which EventModule reports each event passed to recordEventInternal,
 * before it is queued.
 */
package sdk.main.core;

import androidx.recyclerview.widget.x0_2;

import model.Event;

import java.util.HashMap;

public interface EventListener {
    void onEventRecorded(String eventName, HashMap<String, Object> segmentation, Event event, x0_2 timestamp, boolean recordNumberOfUniqueEvents);
}

/*
 * Holds one event: a name, a timestamp, optional user profile fields, and custom data split into
 * one map per value type. It converts the event to and from a JSONObject. fromJson reads flat
 * profile keys into an EventData and sorts each eventData entry into the map that matches its
 * runtime JSON type. toJson writes the same keys back in the shape fromJson reads. Both use
 * EventUtils date helpers for eventTime and birthday. equals and hashCode look only at the name,
 * the time and the string data.
 */
package sdk.main.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import contract.ContractNavigationFactory;

public final class Event {
    public String eventName;
    /**
     * Custom data is kept as raw maps, one per JSON value type, keyed by data key. fromJson fills
     * all seven together. Any of them may be null, and toJson skips a null map.
     */
    public HashMap stringData;
    public HashMap intData;
    public HashMap doubleData;
    public HashMap booleanData;
    public HashMap longData;
    public HashMap objectData;
    public HashMap arrayData;
    /**
     * Profile fields sent with the event. fromJson sets a fresh EventData here whenever parsing
     * succeeds, even if the JSON has no profile keys.
     */
    public EventData user;
    /**
     * toJson passes this to new Date, so it is read as milliseconds since the epoch. fromJson
     * overwrites the constructor's value only when eventTime parses.
     */
    public long eventTime;

    public Event() {
        CoreGuard.check();
        eventName = null;
        eventTime = ContractNavigationFactory.currentTimestamp();
    }

    /**
     * Returns null instead of throwing. That happens on a JSONException or
     * IllegalArgumentException, and also when the name is missing, JSON null or empty. Keys absent
     * from the JSON leave the matching EventData field unset.
     */
    public static Event fromJson(JSONObject jsonEvent) {
        Event event = new Event();
        try {
            if (!jsonEvent.isNull("eventName")) {
                event.eventName = jsonEvent.getString("eventName");
            }
            try {
                // optString gives an empty string for a missing key. A failed parse leaves date
                // null, and the NullPointerException from getTime is swallowed below, which keeps
                // the constructor's timestamp.
                String string = jsonEvent.optString("eventTime");
                SimpleDateFormat simpleDateFormat = EventUtils.dateFormat;
                Date date;
                // SimpleDateFormat is not thread-safe and this instance is shared static state, so
                // parsing locks on it.
                synchronized (simpleDateFormat) {
                    try {
                        date = simpleDateFormat.parse(string);
                    } catch (ParseException e) {
                        date = null;
                    }
                }
                event.eventTime = date.getTime();
            } catch (Exception ignored) {
            }
            EventData eventData = new EventData();
            if (jsonEvent.has("firstName"))
                eventData.firstName = jsonEvent.getString("firstName");
            if (jsonEvent.has("lastName"))
                eventData.lastName = jsonEvent.getString("lastName");
            if (jsonEvent.has("email"))
                eventData.email = jsonEvent.getString("email");
            if (jsonEvent.has("phone"))
                eventData.phoneNumber = jsonEvent.getString("phone");
            if (jsonEvent.has("country"))
                eventData.country = jsonEvent.getString("country");
            if (jsonEvent.has("state"))
                eventData.state = jsonEvent.getString("state");
            if (jsonEvent.has("city"))
                eventData.city = jsonEvent.getString("city");
            // An unknown gender string makes valueOf throw IllegalArgumentException, which is
            // caught below together with JSONException.
            if (jsonEvent.has("gender"))
                eventData.gender = Gender.valueOf(jsonEvent.getString("gender").toUpperCase());
            if (jsonEvent.has("birthday"))
                eventData.birthDate = EventUtils.parseDate(jsonEvent.getString("birthday"));
            if (jsonEvent.has("company"))
                eventData.company = jsonEvent.getString("company");
            if (jsonEvent.has("hashedPhone"))
                eventData.hashedPhoneNumber = jsonEvent.getString("hashedPhone");
            if (jsonEvent.has("hashedEmail"))
                eventData.hashedEmail = jsonEvent.getString("hashedEmail");
            if (jsonEvent.has("smsOptIn"))
                eventData.smsOptIn = jsonEvent.getBoolean("smsOptIn");
            if (jsonEvent.has("emailOptIn"))
                eventData.emailOptIn = jsonEvent.getBoolean("emailOptIn");
            if (jsonEvent.has("pushOptIn"))
                eventData.pushOptIn = jsonEvent.getBoolean("pushOptIn");
            if (jsonEvent.has("webPushOptIn"))
                eventData.webPushOptIn = jsonEvent.getBoolean("webPushOptIn");
            if (jsonEvent.has("userId"))
                eventData.userId = jsonEvent.getString("userId");
            // Attribute values are copied as org.json returns them, without the type filtering
            // that toJson applies.
            if (jsonEvent.has("attributes")) {
                JSONObject jsonAttributes = jsonEvent.getJSONObject("attributes");
                Iterator<String> iter = jsonAttributes.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    eventData.attributes.put(key, jsonAttributes.get(key));
                }
            }
            event.user = eventData;
            // A missing or JSON-null eventData leaves all seven maps null rather than empty.
            if (!jsonEvent.isNull("eventData")) {
                JSONObject data = jsonEvent.getJSONObject("eventData");
                HashMap dataStrings = new HashMap();
                HashMap dataInts = new HashMap();
                HashMap dataDoubles = new HashMap();
                HashMap dataBooleans = new HashMap();
                HashMap dataLongs = new HashMap();
                HashMap dataObjects = new HashMap();
                HashMap dataArrays = new HashMap();
                Iterator<String> iter = data.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // Keys whose value is JSON null are dropped, so they appear in none of the
                    // maps.
                    if (!data.isNull(key)) {
                        Object v = data.opt(key);
                        // The branch follows the type org.json produced while parsing. For
                        // example, {"n":3} lands in intData, {"n":3.5} in doubleData, and
                        // {"n":"3"} falls through to stringData. Any other type is stored as text
                        // via getString.
                        if (v instanceof Double) {
                            dataDoubles.put(key, data.getDouble(key));
                        } else if (v instanceof Integer) {
                            dataInts.put(key, data.getInt(key));
                        } else if (v instanceof Long) {
                            dataLongs.put(key, data.getLong(key));
                        } else if (v instanceof Boolean) {
                            dataBooleans.put(key, data.getBoolean(key));
                        } else if (v instanceof JSONObject) {
                            dataObjects.put(key, data.getJSONObject(key));
                        } else if (v instanceof JSONArray) {
                            dataArrays.put(key, data.getJSONArray(key));
                        } else {
                            dataStrings.put(key, data.getString(key));
                        }
                    }
                }
                event.stringData = dataStrings;
                event.doubleData = dataDoubles;
                event.intData = dataInts;
                event.longData = dataLongs;
                event.booleanData = dataBooleans;
                event.objectData = dataObjects;
                event.arrayData = dataArrays;
            }
        } catch (JSONException | IllegalArgumentException e) {
            CoreHolder.instance.logger.getClass();
            Logger.logWarning("Got exception converting JSON to an Event");
            event = null;
        }
        // For example, JSON with only eventData and no eventName, or with eventName "", yields
        // null even though parsing itself succeeded.
        if (event == null || event.eventName == null || event.eventName.length() <= 0) {
            event = null;
        }
        return event;
    }

    /**
     * Only non-null fields are written. A JSONException is logged, and the method returns whatever
     * keys were already put instead of throwing.
     */
    public final JSONObject toJson() {
        JSONObject jsonEvent = new JSONObject();
        try {
            // A null eventName leaves this key out, because JSONObject.put with a null value
            // removes the key. eventTime below is always written.
            jsonEvent.put("eventName", eventName);
            jsonEvent.put("eventTime", EventUtils.formatDate(new Date(eventTime)));
            if (user != null) {
                String firstName = user.firstName;
                if (firstName != null)
                    jsonEvent.put("firstName", firstName);
                String lastName = user.lastName;
                if (lastName != null)
                    jsonEvent.put("lastName", lastName);
                String email = user.email;
                if (email != null)
                    jsonEvent.put("email", email);
                String phoneNumber = user.phoneNumber;
                if (phoneNumber != null)
                    jsonEvent.put("phone", phoneNumber);
                String country = user.country;
                if (country != null)
                    jsonEvent.put("country", country);
                String state = user.state;
                if (state != null)
                    jsonEvent.put("state", state);
                String city = user.city;
                if (city != null)
                    jsonEvent.put("city", city);
                Gender gender = user.gender;
                // The value is lowercased here and uppercased again in fromJson, so it matches the
                // enum constant name after a round trip.
                if (gender != null)
                    jsonEvent.put("gender", gender.toString().toLowerCase());
                Date birthDate = user.birthDate;
                if (birthDate != null)
                    jsonEvent.put("birthday", EventUtils.formatDate(birthDate));
                String company = user.company;
                if (company != null)
                    jsonEvent.put("company", company);
                String hashedPhoneNumber = user.hashedPhoneNumber;
                if (hashedPhoneNumber != null)
                    jsonEvent.put("hashedPhone", hashedPhoneNumber);
                String hashedEmail = user.hashedEmail;
                if (hashedEmail != null)
                    jsonEvent.put("hashedEmail", hashedEmail);
                Boolean smsOptIn = user.smsOptIn;
                if (smsOptIn != null) {
                    jsonEvent.put("smsOptIn", smsOptIn);
                }
                Boolean emailOptIn = user.emailOptIn;
                if (emailOptIn != null) {
                    jsonEvent.put("emailOptIn", emailOptIn);
                }
                Boolean pushOptIn = user.pushOptIn;
                if (pushOptIn != null) {
                    jsonEvent.put("pushOptIn", pushOptIn);
                }
                Boolean webPushOptIn = user.webPushOptIn;
                if (webPushOptIn != null) {
                    jsonEvent.put("webPushOptIn", webPushOptIn);
                }
                String userId = user.userId;
                if (userId != null) {
                    jsonEvent.put("userId", userId);
                }
                Map attributes = user.attributes;
                if (attributes != null) {
                    // drop attribute values of unsupported types before serializing
                    Iterator iter = attributes.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iter.next();
                        Object value = entry.getValue();
                        if (!EventUtils.isValidType(value)) {
                            // The removal goes through the entry-set iterator, so it deletes the
                            // entry from user.attributes itself; serializing changes the event.
                            iter.remove();
                        }
                    }
                    JSONObject attributesJson = new JSONObject(attributes);
                    jsonEvent.put("attributes", attributesJson);
                }
            }
            // Every type map is merged into one object in a fixed order, so a key present in two
            // maps keeps the later value. A key in both stringData and arrayData ends up as the
            // array.
            JSONObject data = new JSONObject();
            Map map;
            if ((map = stringData) != null) {
                for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) map.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            if ((map = intData) != null) {
                for (Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) map.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            if ((map = doubleData) != null) {
                for (Map.Entry<String, Double> entry : (Set<Map.Entry<String, Double>>) map.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            if ((map = booleanData) != null) {
                for (Map.Entry<String, Boolean> entry : (Set<Map.Entry<String, Boolean>>) map.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            if ((map = longData) != null) {
                for (Map.Entry<String, Long> entry : (Set<Map.Entry<String, Long>>) map.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            if ((map = objectData) != null) {
                for (Map.Entry<String, JSONObject> entry : (Set<Map.Entry<String, JSONObject>>) map.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            if ((map = arrayData) != null) {
                for (Map.Entry<String, JSONArray> entry : (Set<Map.Entry<String, JSONArray>>) map.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            // eventData is written only when it has at least one entry, matching fromJson, where
            // its absence leaves the maps null.
            Iterator keysItr = data.keys();
            if (keysItr.hasNext()) {
                jsonEvent.put("eventData", data);
            }
        } catch (JSONException e) {
            CoreHolder.instance.logger.getClass();
            Logger.logWarning("Got exception converting an Event to JSON");
        }
        return jsonEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only eventName, eventTime and stringData are compared. Two events that differ only in
        // profile fields or non-string data are equal.
        if (obj == null || !(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        return Objects.equals(eventName, event.eventName)
                && eventTime == event.eventTime
                && Objects.equals(stringData, event.stringData);
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields with XOR, using 1 for a null name, null stringData or
        // zero time. The int cast keeps only the low 32 bits of eventTime, so times 1 and
        // 4294967297 contribute the same value.
        int result = eventName != null ? eventName.hashCode() : 1;
        result ^= stringData != null ? stringData.hashCode() : 1;
        result ^= eventTime != 0 ? (int) eventTime : 1;
        return result;
    }
}

// Stand-in for firebase-encoders' field descriptor (Firebase's encoders are not served here): a field
// name and the annotations that describe how it is encoded.
package com.google.firebase.encoders;

import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Collects a field's name and annotations before the descriptor is made. */
    public static final class Builder {
        public String name;
        public Map<Class<?>, Object> properties;

        public Builder(String name) {
            this.name = name;
        }
    }
}

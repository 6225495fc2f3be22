// Stand-in for firebase-encoders-proto's annotation builder (Firebase's encoders are not served
// here): builds the annotation that gives a field its protobuf tag.
package com.google.firebase.encoders.proto;

import java.lang.annotation.Annotation;

public final class AtProtobuf {
    private int tag;

    public AtProtobuf tag(int tag) {
        this.tag = tag;
        return this;
    }

    /** The field's protobuf tag as an annotation value. */
    public Annotation build() {
        final int fieldTag = tag;
        return new Tag(fieldTag);
    }

    /** The annotation value build() makes: the field's tag. */
    public static final class Tag implements Annotation {
        private final int tag;

        Tag(int tag) {
            this.tag = tag;
        }

        public int tag() {
            return tag;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return Tag.class;
        }
    }
}

// Stands in for the transport encoders' FieldDescriptor: the name of one encoded field.
package com.google.firebase.encoders;

public final class FieldDescriptor {
    public final String a;

    public FieldDescriptor(String name) {
        this.a = name;
    }
}

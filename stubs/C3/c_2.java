// Stands in for the transport encoders' FieldDescriptor: the name of one encoded field.
package C3;

public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }
}

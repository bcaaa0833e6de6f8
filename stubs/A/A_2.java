// Stands in for CameraX's DynamicRange; d is SDR.
package A;

public final class A_2 {
    public static final A_2 d = new A_2("SDR");
    public final String name;

    public A_2(String name) {
        this.name = name;
    }
}

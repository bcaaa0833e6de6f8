// Stands in for the consent SDK's provider interface (dependency graph): a() supplies the value.
package O2;

public interface O_2 {
    Object a();
}

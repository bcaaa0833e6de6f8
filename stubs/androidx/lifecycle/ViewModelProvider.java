// Stands in for androidx.lifecycle's ViewModelProvider: one instance of each model class per owner.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewModelProvider {
    private static final Map<Object, Map<Class<?>, Object>> STORES = new WeakHashMap<>();
    private final Object owner;

    public ViewModelProvider(Object owner) {
        this.owner = owner;
    }

    /** The owner's model of this class, created on first use. */
    public Object get(Class<?> type) {
        synchronized (STORES) {
            Map<Class<?>, Object> store = STORES.computeIfAbsent(owner, k -> new HashMap<>());
            Object model = store.get(type);
            if (model == null) {
                try {
                    model = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + type, e);
                }
                store.put(type, model);
            }
            return model;
        }
    }
}

// Stands in for the transport runtime's Clock.
package app.storage;

public interface Clock {
    Clock WALL = System::currentTimeMillis;

    long now();
}

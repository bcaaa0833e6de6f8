// Stands in for Guava's AsyncFunction: turns an input into a future.
package futures;

import concurrent.AsyncResult;

public interface ResultCallback {
    AsyncResult apply(Object input);
}

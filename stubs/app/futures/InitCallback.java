// Stands in for CameraX's CallbackToFutureAdapter.Resolver.
package app.futures;

public interface InitCallback {
    Object attachCompleter(Completer completer);
}

// Stands in for the capture session repository's camera state callback.
package camera;

import app.ads.AdsPurchaseManager;

public final class RepositoryStateCallback {
    public final AdsPurchaseManager repository;

    public RepositoryStateCallback(AdsPurchaseManager repository) {
        this.repository = repository;
    }
}

// Stands in for the capture session repository's camera state callback.
package app.ads;

public final class C_2 {
    public final AdsPurchaseManager repository;

    public C_2(AdsPurchaseManager repository) {
        this.repository = repository;
    }
}

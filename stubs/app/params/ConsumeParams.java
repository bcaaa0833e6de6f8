// Stands in for Play Billing's ConsumeParams.
package app.params;

public final class ConsumeParams {
    public String purchaseToken;
}

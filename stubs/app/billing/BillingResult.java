// Stands in for Play Billing's BillingResult: 0 OK, 1 user cancelled, other codes errors.
package app.billing;

public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}

// Stands in for Play Billing's purchases listener (also its purchases-query response).
package app.billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List list);
}

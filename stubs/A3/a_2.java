// Stands in for Play Billing's QueryPurchasesParams builder (p: the product type).
package A3;

public final class a_2 {
    public String p;
}

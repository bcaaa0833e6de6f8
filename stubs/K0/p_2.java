// Stands in for Play Billing's QueryPurchasesParams.
package K0;

public final class p_2 {
    public final String productType;

    public p_2(A3.a_2 builder) {
        this.productType = builder.p;
    }
}

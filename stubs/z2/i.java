// Stands in for a merged library key: Play Billing's pending-purchases params and the services' API client key.
package z2;

public final class i {
}

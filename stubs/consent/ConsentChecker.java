// Stands in for the consent SDK's consent checker handed to the consent client.
package consent;

public final class ConsentChecker {
}

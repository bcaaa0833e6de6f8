// Stands in for the consent SDK's consent checker handed to the consent client.
package x1;

public final class g_2 {
}

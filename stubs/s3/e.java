// Stands in for the consent SDK's consent request parameters (defaults only).
package s3;

public final class e {
}

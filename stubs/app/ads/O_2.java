// Stands in for the metering session's use-case config.
package app.ads;

public final class O_2 {
}

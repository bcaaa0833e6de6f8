// Stands in for the metering session's use-case config.
package camera;

public final class MeteringUseCaseConfig {
}

// Stands in for the consent SDK's module that supplies the consent checker.
package consent;

public final class ConsentCheckerModule {
    public ConsentChecker provideConsentChecker() {
        return new ConsentChecker();
    }
}

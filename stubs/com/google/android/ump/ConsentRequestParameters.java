// Stands in for the consent SDK's consent request parameters (defaults only).
package com.google.android.ump;

public final class ConsentRequestParameters {
}

// Stand-in for the Tap & Go SDK's payment check result (the SDK is not served by any registry).
package com.qualevia.tapngosdk.elements;

public class PayStateValidationResult {
    private final boolean valid;
    /** The first field that failed the check, or null. */
    public final String invalidField;

    public PayStateValidationResult(boolean valid, String invalidField) {
        this.valid = valid;
        this.invalidField = invalidField;
    }

    public boolean isValid() {
        return valid;
    }
}

// Stand-in for Google's User Messaging Platform (UMP, not served here): the app's consent state.
// Privacy options are NOT_REQUIRED; only a test may set privacyOptionsRequirementStatus to
// another value (and set it back afterwards).
package com.google.android.ump;

public final class ConsentInformation {

    public static PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }
}

// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump, not served here): the parameters
// of a consent request; no consent is required here, so it keeps nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {

    public static final class Builder {
        /**
         * The flag is ignored here.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

// Stand-in for Google Mobile Ads' PublisherAdRequest (com.google.android.gms.ads.doubleclick),
// which is not served here. Only the members this app calls: a builder with custom targeting.
package com.google.android.gms.ads.doubleclick;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PublisherAdRequest {
    private final Map<String, String> mCustomTargeting;

    private PublisherAdRequest(Builder builder) {
        mCustomTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.mCustomTargeting));
    }

    @Override
    public String toString() {
        return "PublisherAdRequest" + mCustomTargeting;
    }

    public static final class Builder {
        private final Map<String, String> mCustomTargeting = new LinkedHashMap<>();

        /**
         * Only the single-value form exists here. The SDK also accepts a list of values per key.
         */
        public Builder addCustomTargeting(String key, String value) {
            mCustomTargeting.put(key, value);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}

// Stand-in for the Triton ads SDK's AdRequestBuilder (com.tritondigital.ads), which is not served
// here. Only the members this app calls: it collects the ad server host and query parameters of a
// request.
package com.tritondigital.ads;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequestBuilder {
    private final Map<String, String> mQueryParameters = new LinkedHashMap<>();
    private String mHost;

    public AdRequestBuilder(Context context) {
        // Nothing here needs the context.
    }

    public AdRequestBuilder setHost(String host) {
        mHost = host;
        return this;
    }

    public AdRequestBuilder addQueryParameter(String name, String value) {
        mQueryParameters.put(name, value);
        return this;
    }

    public AdRequestBuilder enableLocationTracking(boolean enabled) {
        // No location is known here, so none is added to the request.
        return this;
    }

    /**
     * The request URL, or null without a host.
     */
    String build() {
        if (mHost == null) {
            return null;
        }
        Uri.Builder uri = Uri.parse(mHost).buildUpon();
        for (Map.Entry<String, String> parameter : mQueryParameters.entrySet()) {
            uri.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return uri.build().toString();
    }
}

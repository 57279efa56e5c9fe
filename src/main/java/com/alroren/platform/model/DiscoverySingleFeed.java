/*
 * Pairs a feed type with its list of items, both read from JSON.
 */
package com.alroren.platform.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * The latest items of one publisher feed; type ("podcast", "news", "events", "stream", ...)
 * picks the item layout.
 */
public class DiscoverySingleFeed {

    @Json(name = "type")
    private String type;
    @Json(name = "content")
    private List<DiscoveryContent> content;

    public String getType() {
        return type;
    }

    /**
     * Returns the list held by this object, not a copy, and returns null if the content key was
     * missing.
     */
    public List<DiscoveryContent> getContent() {
        return content;
    }
}

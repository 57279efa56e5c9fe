/*
 * Moshi writes this as a JSON object with the keys id and sortorder; with no getters, its values
 * can only be read from that JSON.
 */
package com.alroren.platform.model;

import com.squareup.moshi.Json;

/**
 * Body entry that puts a feed on the user's home screen at the given position.
 */
public class AddToHomeItem {

    @Json(name = "id")
    private String id;
    @Json(name = "sortorder")
    private int sortOrder;

    public AddToHomeItem(String id, int sortOrder) {
        this.id = id;
        this.sortOrder = sortOrder;
    }
}

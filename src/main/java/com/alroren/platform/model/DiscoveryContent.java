/*
 * Adds the publication time to a discovery item and turns it into a localized medium date for
 * display.
 */
package com.alroren.platform.model;

import com.squareup.moshi.Json;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One item of a single discovery feed (episode, article, event, stream or contest).
 */
public class DiscoveryContent extends BaseDiscoveryItem {

    @Json(name = "publishedAt")
    private String publishedAt;

    /**
     * publishedAt ("2019-01-31T18:00:00Z") as a medium date in the device's locale; a value that
     * does not start with such a timestamp is returned unchanged.
     */
    public String getFormattedDate() {
        if (publishedAt == null) {
            return null;
        }
        // A new parser is made on each call because SimpleDateFormat is not thread-safe. The
        // pattern stops before the trailing Z, so the zone is fixed to UTC here.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = parser.parse(publishedAt, new ParsePosition(0));
        if (date == null) {
            return publishedAt;
        }
        // Formats in the device's own time zone. For example, 2019-01-31T18:00:00Z shows as
        // February 1 in any zone six or more hours ahead of UTC.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}

/*
 * List item bean holding a title, subtitle, detail, icon, coordinates and two time values, plus
 * formatTime, which renders timestamp as two display lines. formatTime looks up a string through
 * WuliuQQApplication.getAppContext(), so it depends on that context being available.
 */
package com.solnorix.android.model;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DisplayItem {

    public final double getLatitude() {
        return latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Result is the MM-dd text and the HH:mm text on two lines. For a timestamp on the current
     * day, the first line becomes the localized today label, e.g. that label, a newline and
     * "14:30". All formatting uses the device's default time zone.
     */
    public final String formatTime() {
        final Date dt = new Date(this.timestamp);
        String[] texts = {dateFormat.format(dt), timeFormat.format(dt)};
        String text = String.format("%s\n%s", texts);
        final Date now = new Date(System.currentTimeMillis());

        // Same calendar day: show the localized "today" label instead of the date
        final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Comparing full yyyy-MM-dd strings checks year, month and day together. Comparing the
        // MM-dd text alone would also match the same day in another year.
        if (dayFormat.format(dt).equals(dayFormat.format(now))) {
            String prefix = WuliuQQApplication.getAppContext().getResources().getString(R.string.today);
            text = String.format("%s\n%s", prefix, texts[1]);
        }

        return text;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    private long id;

    private String title;

    private String subtitle;

    private String detail;

    private String icon;

    private double latitude;

    private double longitude;

    private long time;

    private long timestamp;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");

    private final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
}

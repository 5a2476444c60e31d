// Stand-in for the maker's config library: one level of the screen statistics trail.
package com.config.statistics.model;

public class StatisticsLevel {
    public final int id;
    public final String title;

    public StatisticsLevel(int id, String title) {
        this.id = id;
        this.title = title;
    }
}

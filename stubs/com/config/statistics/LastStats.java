// Stand-in for the maker's config library: the in-memory statistics trail (newest last, at most 20).
package com.config.statistics;

import android.content.Context;

import com.config.statistics.model.StatisticsLevel;

import java.util.ArrayList;
import java.util.List;

public class LastStats {
    static final List<StatisticsLevel> LEVELS = new ArrayList<>();

    static void add(StatisticsLevel level) {
        LEVELS.add(level);
        if (LEVELS.size() > 20) LEVELS.remove(0);
    }

    public static void clear(Context context) {
        LEVELS.clear();
    }
}

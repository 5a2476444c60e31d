// Stand-in for the maker's config library: fragment that records statistics levels.
package com.config.statistics;

import androidx.fragment.app.Fragment;

import com.config.statistics.model.StatisticsLevel;

public class BaseStatsFragment extends Fragment {
    public void addStatistics(StatisticsLevel level) {
        LastStats.add(level);
    }
}

// Stand-in for the maker's config library: activity that records statistics levels (dropped on destroy when enabled).
package com.config.statistics;

import androidx.appcompat.app.AppCompatActivity;

import com.config.statistics.model.StatisticsLevel;

import java.util.ArrayList;
import java.util.List;

public class BaseStatsAdsActivity extends AppCompatActivity {
    private final List<StatisticsLevel> added = new ArrayList<>();
    private boolean removeOnDestroy;

    public void addStatistics(StatisticsLevel level) {
        added.add(level);
        LastStats.add(level);
    }

    public StatisticsLevel getStatisticsLevel(int id, String title) {
        return new StatisticsLevel(id, title);
    }

    public void setEnableOnDestroyMethod() {
        removeOnDestroy = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (removeOnDestroy) LastStats.LEVELS.removeAll(added);
    }
}

// Stand-in for the maker's MCQ library: opens its performance and leaderboard screens (plain screens here).
package com.mcq.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MCQClassUtil {
    public static void openPerformanceActivity(Context context, String userId) {
        open(context, "Performance", "Performance of user " + userId);
    }

    public static void openLeaderBoardActivity(Context context) {
        open(context, "Leaderboard", "Leaderboard: top scores of all users");
    }

    private static void open(Context context, String title, String text) {
        Intent intent = new Intent(context, MCQScreenActivity.class).putExtra("title", title).putExtra("text", text);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

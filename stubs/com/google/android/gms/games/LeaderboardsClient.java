// Stand-in for the Play Games leaderboards client (not served here, no Play Games server): the
// intent names the leaderboard it would show, and a submitted score is logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {

    private static final String TAG = "LeaderboardsClient";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    LeaderboardsClient() {
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboard", leaderboardId));
    }

    public void submitScore(String leaderboardId, long score) {
        Log.i(TAG, "Score " + score + " submitted to " + leaderboardId);
    }
}

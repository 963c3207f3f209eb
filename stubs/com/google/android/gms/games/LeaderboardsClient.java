// Stand-in for the Play Games leaderboards client: keeps the signed-in player's best score per
// leaderboard id while the app runs; an empty id names no leaderboard.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {

    /** Action and extras of the intent that shows a leaderboard. */
    private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    private static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
    private static final String EXTRA_SCORE = "score";

    private final GamesSignInClient gamesSignInClient;
    private final Map<String, Long> bestScores = new HashMap<>();

    LeaderboardsClient(GamesSignInClient gamesSignInClient) {
        this.gamesSignInClient = gamesSignInClient;
    }

    /** Fire and forget, like the real call: nothing is kept unless signed in to a leaderboard. */
    public void submitScore(String leaderboardId, long score) {
        if (gamesSignInClient.authenticated() && !leaderboardId.isEmpty()) {
            bestScores.merge(leaderboardId, score, Math::max);
        }
    }

    /** The intent carries the player's best score on that leaderboard, when there is one. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        if (leaderboardId.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("No leaderboard with an empty id"));
        }
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        Long best = bestScores.get(leaderboardId);
        if (best != null) {
            // Only this stub adds the best score to the intent, so tests can read it; the Play
            // Games intent just opens the leaderboard screen.
            intent.putExtra(EXTRA_SCORE, best.longValue());
        }
        return Tasks.forResult(intent);
    }
}

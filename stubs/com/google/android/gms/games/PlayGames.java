// Stand-in for the Play Games Services v2 entry point, which no registry serves. Sign-in is not
// rebuilt: the device's first Google account is the player, and scores stay in memory while the
// app runs.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;

public final class PlayGames {

    private static GamesSignInClient gamesSignInClient;
    private static LeaderboardsClient leaderboardsClient;

    private PlayGames() {
    }

    /** One client for each run of the app: a new run starts signed out, with no scores. */
    public static synchronized GamesSignInClient getGamesSignInClient(Activity activity) {
        Context application = activity.getApplicationContext();
        if (gamesSignInClient == null || gamesSignInClient.application != application) {
            gamesSignInClient = new GamesSignInClient(application);
            leaderboardsClient = new LeaderboardsClient(gamesSignInClient);
        }
        return gamesSignInClient;
    }

    public static synchronized LeaderboardsClient getLeaderboardsClient(Activity activity) {
        getGamesSignInClient(activity);
        return leaderboardsClient;
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient(getGamesSignInClient(activity));
    }
}

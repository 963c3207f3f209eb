/*
 * Submits a score to the Play Games leaderboard chosen by game level. It first asks the sign-in
 * client whether the player is authenticated. When the player is signed in, the score goes
 * straight to the leaderboards client. Otherwise it runs CommonTask.ExplicitSignIn, and on success
 * it calls itself again with the same arguments, so the authentication check runs again before
 * submitting. When sign-in fails, nothing is submitted.
 */
package com.zalvovik.mathanosto.services;

import android.app.Activity;
import android.util.Log;

import com.zalvovik.mathanosto.R;
import com.zalvovik.mathanosto.interfaces.SignInResultCallback;
import com.zalvovik.mathanosto.utils.CommonConstant;
import com.zalvovik.mathanosto.utils.CommonTask;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;

public class ScoreService {

    private static final String TAG = "SCORE_SERVICE";

    public void submitScore(Activity activity, GamesSignInClient gamesSignInClient, int gameLevel, long score) {
        // A level that matches none of the four constants keeps this initial value and still goes
        // on to submission.
        String leaderboard = "";
        if (gameLevel == CommonConstant.GAME_LEVEL_DHUDHVAT) {
            leaderboard = activity.getString(R.string.leaderboard_dudhvat);
        } else if (gameLevel == CommonConstant.GAME_LEVEL_KOTHIN) {
            leaderboard = activity.getString(R.string.leaderboard_kothin);
        } else if (gameLevel == CommonConstant.GAME_LEVEL_PURAI_MATHANOSHTO) {
            leaderboard = activity.getString(R.string.leaderboard_purai_mathanosto);
        } else if (gameLevel == CommonConstant.GAME_LEVEL_OSOMVOB) {
            leaderboard = activity.getString(R.string.leaderboard_osomvob);
        }

        Log.d(TAG, "Showing leaderboard: " + leaderboard);

        // The lambda below needs an effectively final copy, because leaderboard is reassigned in
        // the branches above.
        String finalLeaderboard = leaderboard;

        gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> {
            // isSuccessful is tested first because getResult throws on a failed task, so a failed
            // check counts as not signed in.
            if (task.isSuccessful() && task.getResult().isAuthenticated()) {
                try {
                    // The task returned by submitScore is not awaited, so the catch only covers
                    // exceptions thrown while getting the client or issuing the call.
                    PlayGames.getLeaderboardsClient(activity)
                            .submitScore(finalLeaderboard, score);
                    Log.d(TAG, "Score submitted.");
                } catch (Exception e) {
                    Log.e(TAG, "Exception while submitting score", e);
                }
            } else {
                Log.w(TAG, "Not authenticated. Attempting sign-in.");
                // Retry the submission once the player has signed in
                CommonTask.ExplicitSignIn(activity, gamesSignInClient, new SignInResultCallback() {
                    @Override
                    public void onSignInSuccess() {
                        // This goes back through the authentication check rather than submitting
                        // directly, so if the check still fails, another sign-in is attempted.
                        submitScore(activity, gamesSignInClient, gameLevel, score);
                    }

                    @Override
                    public void onSignInFailure(Exception e) {
                        // Nothing to do
                    }
                });
            }
        });
    }

}

/*
 * Wraps Play Games sign-in, player-name lookup and leaderboard display, plus small device helpers
 * for time formatting, the first Google account name and network state. A successful sign-in feeds
 * fetchPlayerDisplayName, which saves the display name under the PLAYER_NAME preference through
 * Utils. signInSilently reads that preference to decide whether to move on to HomeActivity, and
 * ShowLeaderboard clears it when the leaderboard can't be opened. Every Play Games call here is
 * asynchronous and reports back through task listeners.
 */
package com.zalvovik.mathanosto.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zalvovik.mathanosto.R;
import com.zalvovik.mathanosto.activities.HomeActivity;
import com.zalvovik.mathanosto.activities.SignInActivity;
import com.zalvovik.mathanosto.interfaces.SignInResultCallback;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonTask {
    private static final String TAG = "CommonTasks_PGS";
    /**
     * Request code passed with the leaderboard intent, so the activity's result callback can tell
     * that result apart.
     */
    private static final int RC_LEADERBOARD_UI = 9004;
    static String neighbouringCellID = " ";

    /**
     * On success this starts the name fetch and moves to HomeActivity only when a name is already
     * saved. The fetch completes asynchronously, so the check sees a name saved on an earlier run,
     * if there is one.
     */
    public static void signInSilently(Activity activity, GamesSignInClient gamesSignInClient) {

        Log.d(TAG, "Silent sign-in...");

        gamesSignInClient.signIn()
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful() && task.getResult().isAuthenticated()) {
                        fetchPlayerDisplayName(activity);
                        if (!Utils.getPreferences(activity, CommonConstant.PLAYER_NAME).isEmpty()) {
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                            activity.finish();
                        }
                    } else {
                        Log.w(TAG, "Silent sign-in failed", task.getException());
                    }
                });
    }

    /**
     * Reports the sign-in outcome to callback. A successful task whose result is not authenticated
     * also counts as failure, and in that case the exception passed on is null.
     */
    public static void ExplicitSignIn(Activity activity, GamesSignInClient gamesSignInClient, SignInResultCallback callback) {
        gamesSignInClient.signIn()
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful() && task.getResult().isAuthenticated()) {
                        Log.d(TAG, "Explicit sign-in successful");
                        callback.onSignInSuccess();
                    } else {
                        Log.w(TAG, "Explicit sign-in failed: Player not authenticated or needs profile setup.", task.getException());
                        callback.onSignInFailure(task.getException());
                    }
                });
    }

    /**
     * Saves the current player's display name under PLAYER_NAME. On failure it only logs, so any
     * name saved earlier stays in place.
     */
    public static void fetchPlayerDisplayName(Activity activity) {
        PlayGames.getPlayersClient(activity)
                .getCurrentPlayer()
                .addOnSuccessListener(player -> {
                    String playerName = player.getDisplayName();
                    Utils.savePreferences(activity, CommonConstant.PLAYER_NAME, playerName);
                    Log.d(TAG, "Player name: " + playerName);
                })
                .addOnFailureListener(e -> {
                    Log.e("PGS", "Failed to get player name", e);
                });
    }

    /**
     * Maps gameLevel to a leaderboard id the same way ScoreService.submitScore does, then opens
     * the leaderboard screen if the player is signed in. If not, it only signs in and fetches the
     * name, so the leaderboard does not open on that call.
     */
    public static void ShowLeaderboard(Activity activity, GamesSignInClient gamesSignInClient, int gameLevel) {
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

        String finalLeaderboard = leaderboard;

        gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> {
            boolean isAuthenticated = (task.isSuccessful() &&
                    task.getResult().isAuthenticated());

            if (isAuthenticated) {
                PlayGames.getLeaderboardsClient(activity)
                        .getLeaderboardIntent(finalLeaderboard)
                        .addOnSuccessListener(intent -> activity.startActivityForResult(intent, RC_LEADERBOARD_UI))
                        .addOnFailureListener(e -> {
                            Log.e(TAG, "Failed to show leaderboard", e);
                            // Forget the stored player and send the user back to sign-in
                            Utils.savePreferences(activity, CommonConstant.PLAYER_NAME, "");
                            // finish removes the current activity, so back navigation from
                            // SignInActivity does not return to it.
                            activity.startActivity(new Intent(activity, SignInActivity.class));
                            activity.finish();
                        });
            } else {
                Log.w(TAG, "Not authenticated. Attempting sign-in.");
                // This is a plain signIn with no callback, so nothing reopens the leaderboard
                // after it succeeds.
                gamesSignInClient.signIn()
                        .addOnCompleteListener(activity, signInTask -> {
                            if (signInTask.isSuccessful() && signInTask.getResult().isAuthenticated()) {
                                fetchPlayerDisplayName(activity);
                            } else {
                                Log.w(TAG, "Silent sign-in failed", signInTask.getException());
                            }
                        });
            }
        });
    }

    /**
     * Formats millis as 24-hour HH:mm in the default time zone. For example, 0 gives 00:00 under
     * UTC and 05:30 under UTC+5:30. Any exception gives null.
     */
    public static String getTime(long millis) {
        try {
            Date date = new Date(millis);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            Log.e("BABLA", e.getMessage());
            return null;
        }
    }

    /**
     * Returns the name of the first account of type com.google, or null when AccountManager
     * returns none.
     */
    public static String getEmail(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);

        if (account == null) {
            return null;
        } else {
            return account.name;
        }
    }

    private static Account getAccount(AccountManager accountManager) {
        Account[] accounts = accountManager.getAccountsByType("com.google");
        Account account;
        // When several accounts exist, the first one in the returned order is used.
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = null;
        }
        return account;
    }

    /**
     * Scans every network the system reports and returns true at the first one in state CONNECTED.
     * A missing manager, an empty list or any exception gives false.
     */
    public static boolean isinternetConnected(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null && info.length > 0)
                    for (int i = 0; i < info.length; i++)
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }

            }
        } catch (Exception e) {
            Log.e("BABLA", e.getMessage());
        }
        return false;
    }

}

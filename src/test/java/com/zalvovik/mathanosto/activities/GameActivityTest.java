/*
 * Plays GameActivity through its screen in Robolectric. Helpers read the shown equation from
 * Bangla digits, decide whether it holds, and tap the right or wrong button. This lets a test
 * score a chosen number of points and then end the round with one wrong answer. The game-over
 * dialog is read through ShadowDialog. Leaderboard state is read through the in-memory Play Games
 * client, whose leaderboard intent carries the best score submitted while signed in. Tests cover
 * scoring, operators, the timer, the stored best score, the dialog buttons, sharing, and
 * submission with and without sign-in or network.
 */
package com.zalvovik.mathanosto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.android.gms.games.PlayGames;
import com.zalvovik.mathanosto.R;
import com.zalvovik.mathanosto.utils.CommonConstant;
import com.zalvovik.mathanosto.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Each test gets a fresh Robolectric application, so preferences and the Play Games clients,
     * which are kept per application, start empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private GameActivity startGame(int level) {
        Intent intent = new Intent(app, GameActivity.class).putExtra(CommonConstant.GAME_LEVEL, level);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    private void addGoogleAccount() {
        // The sign-in client looks only for accounts of type com.google, and this account's name
        // becomes the stored player name.
        shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
    }

    /** Signs in the device's Google account the way the app's start does. */
    private void signIn() {
        addGoogleAccount();
        // Building SignInActivity runs its silent sign-in, which leaves the client signed in and
        // the player name stored, as aLevelWithNoLeaderboardForgetsThePlayerAndReturnsToSignIn
        // checks.
        Robolectric.buildActivity(SignInActivity.class).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Reads Bangla digits back, as a player reads the screen. */
    private static int number(String bangla) {
        // Bangla digits U+09E6 to U+09EF map to 0 to 9 by offset; for example ৭ is U+09ED, and
        // 0x09ED − 0x09E6 = 7. Any other character does not map to a digit, so callers pass digits
        // only.
        StringBuilder digits = new StringBuilder();
        for (char c : bangla.toCharArray()) {
            digits.append((char) (c - '\u09e6' + '0'));
        }
        return Integer.parseInt(digits.toString());
    }

    /** Whether the equation on screen, such as ৩+৪ =৭, holds. */
    private static boolean shownEquationHolds(GameActivity game) {
        // Splitting on + or x gives the two operands, whichever operator the level uses.
        String[] operands = text(game, R.id.tvInput).split("[+x]");
        int first = number(operands[0]);
        int second = number(operands[1]);
        // substring(1) drops the one sign character in front of the shown result, as in =৭.
        int shown = number(text(game, R.id.tvResult).substring(1));
        // x means a product; any other text is treated as a sum.
        return (text(game, R.id.tvInput).contains("x") ? first * second : first + second) == shown;
    }

    /** Taps the button that claims the equation true or false, rightly or wrongly. */
    private static void answer(GameActivity game, boolean rightly) {
        // A claim is correct when it matches whether the equation holds. For example, with 3+4 =8,
        // which does not hold, answering rightly taps wrongButton and answering wrongly taps
        // rightButton.
        boolean claim = shownEquationHolds(game) == rightly;
        game.findViewById(claim ? R.id.rightButton : R.id.wrongButton).performClick();
        // Idling runs whatever the click posted to the main thread, such as the game-over dialog,
        // before the next read.
        ShadowLooper.idleMainLooper();
    }

    /** Plays a round that scores the given points and then answers wrongly; returns the dialog. */
    private static Dialog play(GameActivity game, int points) {
        // The round gets exactly `points` correct answers, then one wrong answer ends it; with 0
        // points the first answer is the wrong one.
        for (int i = 0; i < points; i++) {
            answer(game, true);
        }
        answer(game, false);
        return ShadowDialog.getLatestDialog();
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * -1 means no best score is held for that board. The stub puts a score in the intent only
     * after a signed-in submission, and getResult works because the stub's task is already
     * complete.
     */
    private long heldScore(GameActivity game, int leaderboardId) {
        return PlayGames.getLeaderboardsClient(game).getLeaderboardIntent(app.getString(leaderboardId))
                .getResult().getLongExtra("score", -1);
    }

    @Test
    public void anAnswerCountsWhenTheClaimMatchesTheShownEquation() {
        GameActivity game = startGame(CommonConstant.GAME_LEVEL_DHUDHVAT);
        boolean claimedTrue = false;
        boolean claimedFalse = false;
        // Keeps answering correctly until both a true and a false equation have been seen. Each
        // step checks that the score rose by exactly one and that no dialog opened. The loop ends
        // only if the game shows both kinds.
        for (int score = 1; !(claimedTrue && claimedFalse); score++) {
            boolean holds = shownEquationHolds(game);
            claimedTrue |= holds;
            claimedFalse |= !holds;
            answer(game, true);
            assertEquals(score, number(text(game, R.id.tvScoreValue)));
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The score reached before the wrong answer must be the one shown in the dialog.
        int score = number(text(game, R.id.tvScoreValue));
        answer(game, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(score, number(text(dialog, R.id.score)));
    }

    @Test
    public void eachLevelAsksWithItsOperator() {
        // Indexed by level − 1, so only level 2 multiplies.
        String[] operators = {"+", "x", "+", "+"};
        for (int level = 1; level <= 4; level++) {
            assertTrue(text(startGame(level), R.id.tvInput).contains(operators[level - 1]));
        }
    }

    @Test
    public void theTimerStartsOnTheFirstAnswerRefillsOnEachAndEndsTheGame() throws InterruptedException {
        // Level 4 gives about 0.9 s for each question.
        GameActivity game = startGame(CommonConstant.GAME_LEVEL_OSOMVOB);
        // Waiting 1.5 s, longer than one question's time, with no answer yet must not end the
        // game, which shows the timer has not started.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());

        // Each answer refills the time, so 400 ms gaps, each under the 0.9 s limit, never end the
        // game.
        for (int i = 0; i < 3; i++) {
            answer(game, true);
            Thread.sleep(400);
            ShadowLooper.idleMainLooper();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // Polls in 50 ms steps for up to 5 s with no answer, idling the looper so the timer's end
        // can show the dialog. The final score equals the three answers given.
        for (int waited = 0; ShadowDialog.getLatestDialog() == null && waited < 5000; waited += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, number(text(ShadowDialog.getLatestDialog(), R.id.score)));
    }

    @Test
    public void theBestScoreIsStoredOnlyWhenBeaten() {
        // The stored best is 3, so a round scoring 2 leaves "3" stored and shows 3 as the best.
        Utils.savePreferences(app, CommonConstant.DUDH_VAT_SCORE, "3");
        Dialog dialog = play(startGame(CommonConstant.GAME_LEVEL_DHUDHVAT), 2);
        assertEquals(2, number(text(dialog, R.id.score)));
        assertEquals(3, number(text(dialog, R.id.bestScore)));
        assertEquals("3", Utils.getPreferences(app, CommonConstant.DUDH_VAT_SCORE));

        // A round scoring 4 beats 3, so it replaces the stored value with "4" and shows it.
        dialog = play(startGame(CommonConstant.GAME_LEVEL_DHUDHVAT), 4);
        assertEquals(4, number(text(dialog, R.id.bestScore)));
        assertEquals("4", Utils.getPreferences(app, CommonConstant.DUDH_VAT_SCORE));
    }

    @Test
    public void dialogButtonsReplayTheLevelOrGoHome() {
        // Paired by index with opens: again and retry replay the level, while bari and home go to
        // HomeActivity. Each pass needs a fresh game because the clicked one finishes.
        int[] buttons = {R.id.again, R.id.retry, R.id.bari, R.id.home};
        Class<?>[] opens = {GameActivity.class, GameActivity.class, HomeActivity.class, HomeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            GameActivity game = startGame(CommonConstant.GAME_LEVEL_KOTHIN);
            play(game, 0).findViewById(buttons[i]).performClick();
            Intent started = nextStarted(game);
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
            if (opens[i] == GameActivity.class) {
                // A replay must carry the same level; a missing extra reads as 0 and fails.
                assertEquals(CommonConstant.GAME_LEVEL_KOTHIN, started.getIntExtra(CommonConstant.GAME_LEVEL, 0));
            }
            assertTrue(game.isFinishing());
        }
    }

    @Test
    public void shareOpensAChooserWithTheLevelAndTheBestScore() {
        // The best stays 7 because a round of 1 does not beat it, so the shared text must carry
        // the stored best in Bangla digits.
        Utils.savePreferences(app, CommonConstant.MATHANOSHTO_SCORE, "7");
        GameActivity game = startGame(CommonConstant.GAME_LEVEL_PURAI_MATHANOSHTO);
        play(game, 1).findViewById(R.id.shareButton).performClick();
        Intent chooser = nextStarted(game);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("পুরাই মাথানষ্ট"));
        assertTrue(shared.contains(Utils.toBangla("7")));
    }

    @Test
    public void gameOverSubmitsTheScoreToTheLevelsLeaderboard() {
        signIn();
        // One board per level, indexed by level − 1.
        int[] leaderboards = {R.string.leaderboard_dudhvat, R.string.leaderboard_kothin,
                R.string.leaderboard_purai_mathanosto, R.string.leaderboard_osomvob};
        for (int level = 1; level <= 4; level++) {
            GameActivity game = startGame(level);
            play(game, 1);
            // Each board is read right after its own round, and a score of 1 must land on that
            // level's board.
            assertEquals(1, heldScore(game, leaderboards[level - 1]));
        }
    }

    @Test
    public void aScoreOfZeroOrNoNetworkSubmitsNothing() {
        signIn();
        GameActivity game = startGame(CommonConstant.GAME_LEVEL_DHUDHVAT);
        // A score of 0 is never submitted.
        play(game, 0);
        assertEquals(-1, heldScore(game, R.string.leaderboard_dudhvat));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive, a score of 2 is not submitted either, even though the
        // player is signed in.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        game = startGame(CommonConstant.GAME_LEVEL_DHUDHVAT);
        play(game, 2);
        assertEquals(-1, heldScore(game, R.string.leaderboard_dudhvat));
    }

    @Test
    public void notSignedInTheSubmissionSignsInAndThenSubmits() {
        // Only an account is present, with no sign-in, so the submission must sign in first and
        // then submit the score of 2.
        addGoogleAccount();
        GameActivity game = startGame(CommonConstant.GAME_LEVEL_KOTHIN);
        play(game, 2);
        assertEquals(2, heldScore(game, R.string.leaderboard_kothin));
    }

    @Test
    public void leaderButtonShowsTheLevelsLeaderboard() {
        signIn();
        GameActivity game = startGame(CommonConstant.GAME_LEVEL_OSOMVOB);
        play(game, 0).findViewById(R.id.leaderButton).performClick();
        ShadowLooper.idleMainLooper();
        // The board is opened for a result, and its intent names this level's leaderboard id.
        ShadowActivity.IntentForResult shown = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(9004, shown.requestCode);
        assertEquals(app.getString(R.string.leaderboard_osomvob),
                shown.intent.getStringExtra("leaderboard_id"));
    }

    @Test
    public void aLevelWithNoLeaderboardForgetsThePlayerAndReturnsToSignIn() {
        signIn();
        assertFalse(Utils.getPreferences(app, CommonConstant.PLAYER_NAME).isEmpty());
        // No screen opens a level outside 1 to 4, and such a level has no sum to answer.
        GameActivity game = startGame(5);
        // gameOver is called directly because level 5 poses no sum to answer.
        game.gameOver(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.leaderButton).performClick();
        ShadowLooper.idleMainLooper();
        // The board request fails for a level without a leaderboard. The game must then clear the
        // stored name to "" and return to SignInActivity.
        assertEquals("", Utils.getPreferences(app, CommonConstant.PLAYER_NAME));
        assertEquals(SignInActivity.class.getName(), nextStarted(game).getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void notSignedInTheLeaderButtonSignsInAndStoresThePlayerName() {
        addGoogleAccount();
        GameActivity game = startGame(CommonConstant.GAME_LEVEL_DHUDHVAT);
        play(game, 0).findViewById(R.id.leaderButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("player@example.com", Utils.getPreferences(app, CommonConstant.PLAYER_NAME));
        // The click signs in and stores the account name but opens no leaderboard on the same tap.
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }
}

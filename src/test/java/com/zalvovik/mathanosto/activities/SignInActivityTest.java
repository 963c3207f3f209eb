/*
 * Drives SignInActivity against the in-memory Play Games client, where sign-in succeeds exactly
 * when a com.google account exists in Robolectric's AccountManager. The account and stored name
 * are set up before start() builds the activity, because its onCreate runs the silent sign-in at
 * once. Button tests idle the main looper so the sign-in callbacks have run before the asserts.
 */
package com.zalvovik.mathanosto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.widget.TextView;

import com.zalvovik.mathanosto.R;
import com.zalvovik.mathanosto.utils.CommonConstant;
import com.zalvovik.mathanosto.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void addGoogleAccount() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
    }

    private SignInActivity start() {
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    /**
     * Both halves must hold: the expected screen was started, and this one is finishing.
     */
    private static void assertOpened(Class<?> expected, SignInActivity activity) {
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedPlayerNameMovesTheStartOnToHome() {
        addGoogleAccount();
        // An account plus a stored name is enough for the silent sign-in to open home at once.
        Utils.savePreferences(app, CommonConstant.PLAYER_NAME, "player@example.com");
        assertOpened(HomeActivity.class, start());
    }

    @Test
    public void withNoStoredNameTheSignInScreenStays() {
        addGoogleAccount();
        SignInActivity activity = start();
        // Without a stored name nothing opens, even though an account exists; the player must tap
        // the button.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signInButtonStoresThePlayerNameAndOpensHome() {
        addGoogleAccount();
        SignInActivity activity = start();
        activity.findViewById(R.id.buttonSignIn).performClick();
        ShadowLooper.idleMainLooper();
        // The stored name is the account name that the client reports.
        assertEquals("player@example.com", Utils.getPreferences(app, CommonConstant.PLAYER_NAME));
        assertOpened(HomeActivity.class, activity);
    }

    @Test
    public void signInButtonWithoutAnAccountShowsTheToastAndStays() {
        // No account is added, so the explicit sign-in fails.
        SignInActivity activity = start();
        activity.findViewById(R.id.buttonSignIn).performClick();
        ShadowLooper.idleMainLooper();
        // The message is read from the toast's own view through its text id.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertTrue(text.getText().toString().startsWith("Sign-in failed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Failure must leave no player name stored.
        assertEquals("", Utils.getPreferences(app, CommonConstant.PLAYER_NAME));
    }
}

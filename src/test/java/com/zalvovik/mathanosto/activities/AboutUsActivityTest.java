/*
 * Checks AboutUsActivity as a player reaches it. openFromTheGameMenu builds a GameActivity, clicks
 * its action_settings menu item, checks the started intent names AboutUsActivity, and builds that
 * activity from the same intent. One test checks that both link views are clickable and carry
 * exactly one URL span each. The other checks that Back and the action bar's Up item each finish
 * the activity.
 */
package com.zalvovik.mathanosto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.zalvovik.mathanosto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private static AboutUsActivity openFromTheGameMenu() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(game).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
    }

    @Test
    public void theGameMenuOpensAboutWithClickableLinks() {
        AboutUsActivity about = openFromTheGameMenu();
        // Each view must have LinkMovementMethod set, or its span would not respond to taps; a
        // text with no link, or with two, fails the count of one.
        for (int id : new int[] {R.id.textView1, R.id.textView4}) {
            TextView link = about.findViewById(id);
            assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
            assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
        }
    }

    @Test
    public void backAndUpCloseAbout() {
        AboutUsActivity about = openFromTheGameMenu();
        about.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(about.isFinishing());

        // A fresh activity is opened because the first is already finishing after Back.
        about = openFromTheGameMenu();
        // Up must be shown, that is DISPLAY_HOME_AS_UP set, before clicking android.R.id.home is
        // expected to finish the activity.
        assertTrue((about.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}

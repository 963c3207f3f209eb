/*
 * Checks HomeActivity's level tiles and sound switch by watching Robolectric media players.
 * recordSounds collects the shadow of every MediaPlayer created, and soundsStarted counts those
 * still in STARTED state, so a muted sound shows as a player that never started. soundOn is
 * static, so soundOff resets it after each test; otherwise a later test could start with sound on.
 */
package com.zalvovik.mathanosto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.zalvovik.mathanosto.R;
import com.zalvovik.mathanosto.utils.CommonConstant;
import com.zalvovik.mathanosto.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void recordSounds() {
        // The host's part: Robolectric plays no media until it is told what the sounds are.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        // JUnit makes a new test instance per test, so players holds only this test's players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void soundOff() {
        // soundOn is static and outlives the test
        HomeActivity.soundOn = false;
    }

    private long soundsStarted() {
        // A player released after playing reaches END and drops out of this count. The counts are
        // therefore read before the looper runs on.
        return players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.STARTED).count();
    }

    @Test
    public void eachLevelOpensTheGameAtItsLevelWithTheStartSound() {
        // The choice is stored before the activity is built, because onCreate reads it.
        Utils.savePreferences(app, CommonConstant.IS_SOUND_ON, "on");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] levelViews = {R.id.dudhvatLay, R.id.kothinLay, R.id.mathanoshtoLay, R.id.impossibleLay};
        for (int i = 0; i < levelViews.length; i++) {
            home.findViewById(levelViews[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i + 1, started.getIntExtra(CommonConstant.GAME_LEVEL, 0));
            // Each tile click must start exactly one more sound, so after tile i the count is i +
            // 1.
            assertEquals(i + 1, soundsStarted());
        }
    }

    @Test
    public void soundButtonStoresTheChoiceAndGatesTheSounds() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImageView soundButton = home.findViewById(R.id.soundbutton);
        // With nothing stored, sound starts off.
        assertFalse(HomeActivity.soundOn);

        soundButton.performClick();
        assertEquals("on", Utils.getPreferences(app, CommonConstant.IS_SOUND_ON));
        assertTrue(HomeActivity.soundOn);
        assertEquals(R.drawable.sound, shadowOf(soundButton.getDrawable()).getCreatedFromResId());
        // With sound on, a click sound starts one player.
        Utils.playClickSound();
        assertEquals(1, soundsStarted());

        soundButton.performClick();
        assertEquals("off", Utils.getPreferences(app, CommonConstant.IS_SOUND_ON));
        assertFalse(HomeActivity.soundOn);
        assertEquals(R.drawable.soundoff, shadowOf(soundButton.getDrawable()).getCreatedFromResId());
        // After switching off, the click sound must not raise the count above 1.
        Utils.playClickSound();
        assertEquals(1, soundsStarted());
    }

    @Test
    public void eachSoundPlayerIsReleasedWhenSoundIsOffOrWhenItHasPlayed() {
        // The first call runs with sound off and the second with sound on.
        Utils.playClickSound();
        HomeActivity.soundOn = true;
        Utils.playOuchSound();
        // 100 ms of looper time covers the 50 ms duration set in recordSounds. By then the played
        // player has finished and been released, and the muted one already has been, so both reach
        // END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.END).count());
    }
}

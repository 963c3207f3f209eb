/*
 * Follows a chain of launched activities in Robolectric. Each pass builds the activity that an
 * intent names and idles the main looper, so posted work such as a silent sign-in can start the
 * next screen. It follows the started intent only while the current activity is finishing. print
 * then walks the final content view tree depth first, two spaces deeper per level.
 */
package com.zalvovik.mathanosto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as a phone's launcher does: the manifest's launcher activity from its launch
 * intent, run in Robolectric, following each activity that it opens in its place. Prints the
 * activity that shows and the id and text of each view on its screen. Surefire's default run
 * leaves it out: mvn -B -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric plays no media until it is told what the sounds are.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        Context context = RuntimeEnvironment.getApplication();
        // Null when the package declares no launcher activity; the loop then does not run.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // The loop stops when nothing more was started or when the built activity stays open. For
        // example, SignInActivity with a stored name starts HomeActivity and finishes, so
        // HomeActivity is built next; HomeActivity stays open, so the walk ends there.
        while (intent != null && (activity == null || activity.isFinishing())) {
            // The class name comes from the intent's component, so only explicit intents can be
            // followed; the launch intent from the package manager is one.
            Class<? extends Activity> shown = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            activity = Robolectric.buildActivity(shown, intent).setup().get();
            // Idling runs callbacks posted during setup, such as sign-in results, before the next
            // started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Showing " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        String id = "";
        // Views without an id print no id part at all.
        if (view.getId() != View.NO_ID) {
            try {
                id = " id/" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // Ids not found in resources, such as ones generated at run time, print as hex
                // instead.
                id = " id/0x" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

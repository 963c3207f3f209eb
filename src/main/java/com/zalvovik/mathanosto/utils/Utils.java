/*
 * App-wide helpers: custom toasts and dismissible snackbars, string reads and writes in the
 * default SharedPreferences, date and number formatting, connectivity checks, short sound effects,
 * random ints and digit conversion. The sound helpers read HomeActivity.soundOn and use the
 * MathaNoshtoApplication instance as context, so they need no activity. CommonTask saves and reads
 * the player name through savePreferences and getPreferences.
 */
package com.zalvovik.mathanosto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvovik.mathanosto.R;
import com.zalvovik.mathanosto.activities.HomeActivity;
import com.zalvovik.mathanosto.base.MathaNoshtoApplication;
import com.google.android.material.snackbar.Snackbar;

import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Date;
import java.util.Random;

public class Utils {

    /**
     * Shows message in the custom_toast layout, full width at the top and offset 129 px down. Any
     * failure, such as the layout having no text view, is only logged.
     */
    public static void showToast(Activity activity, String message) {

        try {
            Toast toast = new Toast(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.custom_toast, null);
            TextView toastTxt = view.findViewById(R.id.text);
            toastTxt.setText(message);
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 129);
            toast.setDuration(Toast.LENGTH_SHORT);

            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            Log.e("HWT", e.getMessage() == null ? "" : e.getMessage());
        }
    }


    /**
     * Only the exact lowercase "on" gives true, so "ON" gives false, and null throws a
     * NullPointerException.
     */
    public static boolean stringToBoolean(String st) {
        if (st.equals("on")) {
            return true;
        } else {
            return false;
        }
    }

    public static void showSnackbar(View coordinatorLayout, String message) {
        try {
            // LENGTH_INDEFINITE never times out, so the snackbar stays until its OK action
            // dismisses it.
            final Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("OK",
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                        }
                    });

            snackbar.show();

        } catch (Exception e) {
            Log.e("HWT", e.getMessage() == null ? "" : e.getMessage());
        }
    }

    /**
     * Reads from the app's default preferences. A missing key returns "", which signInSilently
     * treats as no saved name.
     */
    public static String getPreferences(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, "");
    }

    /**
     * Always gives two decimals, e.g. 3.14159 gives "3.14" and 2 gives "2.00". DecimalFormat
     * rounds half-even by default, so 0.125 gives "0.12". The decimal separator follows the
     * default locale.
     */
    public static String round(double d) {
        try {
            DecimalFormat twoDForm = new DecimalFormat("0.00");
            return twoDForm.format(d);
        } catch (Exception e) {
            Log.e("HWT", e.getMessage() == null ? "" : e.getMessage());
            return String.valueOf(d);
        }
    }


    /**
     * Uses a 12-hour clock with an AM/PM marker, so 13:05 becomes 01:05 PM in English locales.
     */
    public static String getFormattedTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        return sdf.format(date);
    }


    /**
     * Gives an abbreviated month, the day, then the year with no space after the comma, followed
     * by 12-hour time.
     */
    public static String getFormattedDateTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy hh:mm aa");
        return sdf.format(date);
    }

    /**
     * Same pattern as getFormattedDateTime, applied to epoch milliseconds.
     */
    public static String getFormattedDateTimeFromLong(long l) {
        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy hh:mm aa");
        return sdf.format(date);
    }

    /**
     * Midnight is taken in the default time zone. A parse failure returns null.
     */
    public static Date getOracleFormateDate(long l) {
        Date date = new Date(l);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Round-trip through the date-only format to drop the time of day
            String str = format.format(date);
            return format.parse(str);
        } catch (Exception e) {

        }
        return null;
    }

    public static String getFormattedDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        return sdf.format(date);
    }


    /**
     * Same pattern as getFormattedDate, applied to epoch milliseconds.
     */
    public static String getFormattedDateFromLong(long l) {
        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        return sdf.format(date);
    }

    /**
     * Checks only the active network, and a connecting network counts as online.
     * CommonTask.isinternetConnected, by contrast, needs a network in state CONNECTED.
     */
    public static boolean isOnline(Context ctx) {
        ConnectivityManager connMgr = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }


    public static void playClickSound() {
        // The player is created even when sound is off; soundOn is checked only before start. Each
        // player is released when it has played, or at once when sound is off. When the sound
        // can't be loaded, create gives null and there is nothing to release.
        MediaPlayer mp = MediaPlayer.create(MathaNoshtoApplication.getInstance(), R.raw.click);
        if (HomeActivity.soundOn) {
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        } else if (mp != null) {
            mp.release();
        }
    }

    /**
     * playEhemSound, playOuchSound and playStartSound repeat playClickSound's create, check and
     * release steps, each with a different raw sound.
     */
    public static void playEhemSound() {
        MediaPlayer mp = MediaPlayer.create(MathaNoshtoApplication.getInstance(), R.raw.ehem);
        if (HomeActivity.soundOn) {
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        } else if (mp != null) {
            mp.release();
        }
    }

    public static void playOuchSound() {
        MediaPlayer mp = MediaPlayer.create(MathaNoshtoApplication.getInstance(), R.raw.ouch);
        if (HomeActivity.soundOn) {
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        } else if (mp != null) {
            mp.release();
        }
    }

    public static void playStartSound() {
        MediaPlayer mp = MediaPlayer.create(MathaNoshtoApplication.getInstance(), R.raw.start);
        if (HomeActivity.soundOn) {
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        } else if (mp != null) {
            mp.release();
        }
    }

    /**
     * Both ends are included: nextInt(Max - Min + 1) gives 0 to Max - Min, so random(3, 5) yields
     * 3, 4 or 5. Max must be at least Min, otherwise the bound is not positive and nextInt throws
     * IllegalArgumentException.
     */
    public static int random(int Min, int Max) {
        Random randomNum = new Random();
        return Min + randomNum.nextInt(Max - Min + 1);
    }

    /**
     * Replaces each ASCII digit d with the char at U+09E6 + d and copies every other char as is.
     * For example, "12:5" becomes U+09E7, U+09E8, ':' and U+09EB. An empty string gives "", and
     * null throws at bnum.length().
     */
    public static String toBangla(String bnum) {
        StringBuffer sb = new StringBuffer(bnum.length());
        CharacterIterator iter = new StringCharacterIterator(bnum);
        char ch = iter.first();
        while (ch != CharacterIterator.DONE) {
            switch (ch) {
                case '0':
                    sb.append("\u09e6");
                    break;
                case '1':
                    sb.append("\u09e7");
                    break;
                case '2':
                    sb.append("\u09e8");
                    break;
                case '3':
                    sb.append("\u09e9");
                    break;
                case '4':
                    sb.append("\u09ea");
                    break;
                case '5':
                    sb.append("\u09eb");
                    break;
                case '6':
                    sb.append("\u09ec");
                    break;
                case '7':
                    sb.append("\u09ed");
                    break;
                case '8':
                    sb.append("\u09ee");
                    break;
                case '9':
                    sb.append("\u09ef");
                    break;
                default:
                    sb.append(ch);
                    break;
            }
            ch = iter.next();
        }
        return sb.toString();
    }

    /**
     * commit writes synchronously on the calling thread. Its result and any exception are ignored.
     */
    public static void savePreferences(Context context, String key, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * audio is a path relative to the assets folder. Any failure is printed, the player is released
     * and nothing plays.
     */
    public static void playMessage(Context context, String audio) {
        MediaPlayer mPlayer2 = new MediaPlayer();
        try {
            if (mPlayer2.isPlaying()) {
                mPlayer2.stop();
                mPlayer2.release();
                mPlayer2 = new MediaPlayer();
            }

            // openFd only works for assets stored uncompressed. For a compressed asset it throws,
            // and control reaches the catch below.
            AssetFileDescriptor descriptor = context.getAssets().openFd(
                    audio);
            try {
                mPlayer2.setDataSource(descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(), descriptor.getLength());
            } finally {
                descriptor.close();
            }

            // prepare blocks the calling thread until the asset is ready to play.
            mPlayer2.prepare();

            mPlayer2.setVolume(1f, 1f);
            mPlayer2.setLooping(false);
            // The player releases itself after one play. No reference is kept, so callers cannot
            // stop it early.
            mPlayer2.setOnCompletionListener(MediaPlayer::release);
            mPlayer2.start();
        } catch (Exception e) {
            e.printStackTrace();
            mPlayer2.release();
        }
    }

}

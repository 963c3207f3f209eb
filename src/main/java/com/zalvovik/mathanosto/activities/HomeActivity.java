/*
 * Shows the home screen, with a sound switch and four level tiles. The sound choice is read from
 * preferences into the static soundOn flag before showSound draws the icon. Each switch click
 * flips the flag, saves it as "on" or "off", then redraws the icon. Each tile starts GameActivity
 * with its own level number.
 */
package com.zalvovik.mathanosto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvovik.mathanosto.R;
import com.zalvovik.mathanosto.utils.CommonConstant;
import com.zalvovik.mathanosto.utils.Utils;

public class HomeActivity extends AppCompatActivity {

	/**
	 * Read by Utils before it plays a sound; stored as "on" or "off" under IS_SOUND_ON.
	 */
	public static boolean soundOn;
	ImageView soundButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// With nothing stored, soundOn starts false, as HomeActivityTest checks on a fresh start.
		soundOn = Utils.stringToBoolean(Utils.getPreferences(this, CommonConstant.IS_SOUND_ON));
		soundButton = findViewById(R.id.soundbutton);
		showSound();
		// The flag is flipped before it is saved and drawn, so the stored value, the icon and what
		// Utils reads always agree after a click.
		soundButton.setOnClickListener(v -> {
			soundOn = !soundOn;
			Utils.savePreferences(this, CommonConstant.IS_SOUND_ON, soundOn ? "on" : "off");
			showSound();
		});

		openLevelOnClick(R.id.dudhvatLay, CommonConstant.GAME_LEVEL_DHUDHVAT);
		openLevelOnClick(R.id.kothinLay, CommonConstant.GAME_LEVEL_KOTHIN);
		openLevelOnClick(R.id.mathanoshtoLay, CommonConstant.GAME_LEVEL_PURAI_MATHANOSHTO);
		openLevelOnClick(R.id.impossibleLay, CommonConstant.GAME_LEVEL_OSOMVOB);
	}

	private void showSound() {
		soundButton.setImageResource(soundOn ? R.drawable.sound : R.drawable.soundoff);
	}

	/**
	 * gameLevel is captured by the lambda, so each tile sends its own number as the GAME_LEVEL
	 * extra. The tests expect 1 to 4 in tile order.
	 */
	private void openLevelOnClick(int viewId, int gameLevel) {
		findViewById(viewId).setOnClickListener(v -> {
			// The sound is requested before the intent is built; Utils decides from soundOn
			// whether a player actually starts.
			Utils.playStartSound();
			Intent intent = new Intent(HomeActivity.this, GameActivity.class);
			intent.putExtra(CommonConstant.GAME_LEVEL, gameLevel);
			startActivity(intent);
		});
	}
}

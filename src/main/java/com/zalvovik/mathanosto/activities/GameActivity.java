/*
 * Runs a timed true-or-false arithmetic quiz: each round shows two random digits joined by + or x
 * and a proposed answer that may be off by one, and the player taps right or wrong. A background
 * thread drains a 0–100 progress value; the first answer starts it and every answer refills it to
 * 100, so the time limit applies per question, and reaching 1 posts gameOver to the UI thread. A
 * wrong judgment or a timeout ends the game. It then submits a positive score to Play Games when
 * online, updates the stored best score for the level and shows a dialog offering replay, home,
 * share and leaderboard.
 */
package com.zalvovik.mathanosto.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.zalvovik.mathanosto.R;
import com.zalvovik.mathanosto.services.ScoreService;
import com.zalvovik.mathanosto.utils.CommonConstant;
import com.zalvovik.mathanosto.utils.CommonTask;
import com.zalvovik.mathanosto.utils.Utils;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;

public class GameActivity extends AppCompatActivity {

	/**
	 * The UI thread resets this value and the timer thread decrements it; volatile makes each
	 * thread see the other's writes.
	 */
	volatile int progress = 100;
	/**
	 * Guards against a second Thread.start on the same thread object, which would throw
	 * IllegalThreadStateException.
	 */
	boolean threadStarted = false;
	Thread progressThread;
	ProgressBar progressBar;
	Button rightButton;
	Button wrongButton;
	TextView tvScore;
	TextView tvInput;
	TextView tvResult;
	TextView tvScoreValue;
	int score = 0;
	int firstInput, secondInput, result, randomResult;
	String gameScore = "0", gameLevelText, gameOperator = "+";
	private int gameLevel;

	/**
	 * Milliseconds per one-point step of the timer; setNextQuiz overwrites this default from the
	 * level before the thread starts.
	 */
	int sleepTime = 25;

	private String scoreConstant;
	/**
	 * Set first thing in gameOver, so the timer's later callback can see that a wrong answer
	 * already ended the game and skip a second dialog.
	 */
	private boolean gameOver = false;
	private GamesSignInClient gamesSignInClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_game);
		hideSystemBars(); // Hide system bars as soon as the game starts

		// The level extra picks the operator, the speed and the preference key for the best score;
		// without it the game starts at GAME_LEVEL_DHUDHVAT.
		gameLevel = getIntent().getIntExtra(CommonConstant.GAME_LEVEL, CommonConstant.GAME_LEVEL_DHUDHVAT); // Default to level 1 if not passed
		gamesSignInClient = PlayGames.getGamesSignInClient(this);

		progressBar = findViewById(R.id.progressBar);

		rightButton = findViewById(R.id.rightButton);
		wrongButton = findViewById(R.id.wrongButton);
		tvScore = findViewById(R.id.tvScore);
		tvScoreValue = findViewById(R.id.tvScoreValue);
		tvInput = findViewById(R.id.tvInput);
		tvResult = findViewById(R.id.tvResult);

		progressBar.setProgress(100);

		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				clickButton(true);
			}
		});

		wrongButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickButton(false);
			}
		});

		progressThread = new Thread() {
			@Override
			public void run() {
				// Each pass sleeps sleepTime and then lowers progress by one, so a full bar lasts
				// about 99 × sleepTime ms: about 5 s at 50 ms, or 1.5 s at 15 ms.
				while (progress > 0) {
					try {
						sleep(sleepTime);

						synchronized (GameActivity.this) {
							progress--;
						}
						progressBar.setProgress(progress);
						// The loop ends at 1 rather than 0, and the game-over dialog has to be
						// built on the UI thread, hence runOnUiThread.
						if (progress == 1) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (!isFinishing() && !gameOver) {  // Prevent multiple calls
										gameOver(score);
									}
								}
							});

							break;
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		// Drawing the first question here also sets sleepTime and scoreConstant for the level
		// before the timer can start.
		setNextQuiz();

		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				Log.d("HomeActivity", "OnBackPressedCallback: Finishing activity.");
				finish();
			}
		});
	}

	/**
	 * Hides the status and navigation bars; with this behaviour a swipe brings them back only
	 * briefly.
	 */
	private void hideSystemBars() {
		WindowInsetsControllerCompat windowInsetsController =
				WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
		if (windowInsetsController != null) {
			windowInsetsController.setSystemBarsBehavior(
					WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
			windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
		} else {
			// Fallback when no insets controller is available
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * isTrue says which button was pressed: right claims the shown answer is correct, wrong claims
	 * it is not. For 3+4 shown as =8, result 7 differs from 8, so pressing wrong counts as
	 * success.
	 */
	private void clickButton(boolean isTrue) {
		Utils.playClickSound();
		boolean isSuccess;
		if (isTrue)
			isSuccess = isResultMatch();
		else
			isSuccess = !isResultMatch();
		// The timer starts only on the first answer, so the first question can be read without
		// time pressure.
		if (!threadStarted) {

			progressThread.start();
		}
		threadStarted = true;
		// Each answer refills the bar, so the limit applies to each question rather than to the
		// whole game. The timer's step takes the same lock, so a refill is never lost.
		synchronized (this) {
			progress = 100;
		}

		// A correct answer adds a point and draws a new question, and the new score is displayed
		// when that question is drawn.
		if (isSuccess) {
			score++;

			setNextQuiz();
		} else {
			gameOver(score);
		}

	}

	private void setNextQuiz() {

		firstInput = Utils.random(1, 9);
		secondInput = Utils.random(1, 9);

		// Only the KOTHIN level multiplies; the other levels add and differ only in sleepTime,
		// label and score key.
		if (gameLevel == CommonConstant.GAME_LEVEL_DHUDHVAT) {
			gameOperator = "+";
			gameLevelText = "দুধভাত";
			result = firstInput + secondInput;
			sleepTime = 50;
			scoreConstant = CommonConstant.DUDH_VAT_SCORE;
		} else if (gameLevel == CommonConstant.GAME_LEVEL_KOTHIN) {
			gameOperator = "x";
			result = firstInput * secondInput;
			gameLevelText = "কঠিন";
			sleepTime = 15;
			scoreConstant = CommonConstant.KOTHIN_SCORE;

		} else if (gameLevel == CommonConstant.GAME_LEVEL_PURAI_MATHANOSHTO) {
			gameOperator = "+";
			result = firstInput + secondInput;
			gameLevelText = "পুরাই মাথানষ্ট";
			sleepTime = 15;
			scoreConstant = CommonConstant.MATHANOSHTO_SCORE;

		} else if (gameLevel == CommonConstant.GAME_LEVEL_OSOMVOB) {
			gameOperator = "+";
			result = firstInput + secondInput;
			gameLevelText = "এতো অসম্ভব!";
			sleepTime = 9;
			scoreConstant = CommonConstant.OSOMVOB_SCORE;

		}
		tvScoreValue.setText(Utils.toBangla(score + ""));

		// The proposed answer is drawn by Utils.random between result - 1 and result + 1, so it is
		// either the true value or a near miss, such as 6 or 8 for a true 7.
		randomResult = Utils.random(result - 1, result + 1);

		tvInput.setText(Utils.toBangla(firstInput + gameOperator + secondInput
		));

		tvResult.setText(Utils.toBangla("=" + randomResult));

	}

	private boolean isResultMatch() {
		return result == randomResult;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		if (item.getItemId() == R.id.action_settings) {

			// The settings item opens the about screen on top of the game without finishing it.
			Intent intent = new Intent(GameActivity.this, AboutUsActivity.class);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reached either from a wrong tap or from the timer's UI-thread callback. After a wrong tap
	 * the timer thread keeps counting, but when its callback runs it sees gameOver set and does
	 * nothing.
	 */
	public void gameOver(int score) {
		gameOver = true;
		if(CommonTask.isinternetConnected(this)) {
			// A score is sent only when it is positive and CommonTask reports a connection.
			if (score > 0) {
				ScoreService scoreService = new ScoreService();
				scoreService.submitScore(this, gamesSignInClient, gameLevel, score);
			}
		}
		Utils.playOuchSound();
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertdialog);

		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		// The dialog fills the screen width and the screen height less 100 pixels.
		int height = this.getWindowManager().getDefaultDisplay().getHeight() - 100;
		dialog.getWindow().setLayout(width, height);

		dialog.setCancelable(false);


		// The best score is stored as a string preference under the level's key, and an empty
		// value counts as 0. With a stored 5 and a score of 7, 7 is saved and shown as the best.
		int preBestScore = 0;
		if(!Utils.getPreferences(this, scoreConstant).equals("") && !Utils.getPreferences(this, scoreConstant).equals(null)) {
				preBestScore = Integer.parseInt(Utils.getPreferences(this, scoreConstant));
		}
		if(score > preBestScore){
			Utils.savePreferences(this, scoreConstant, score + "");
		}

		// Read again after the possible save, so gameScore holds the best score, including this
		// game's if it just beat the old one.
		if(!Utils.getPreferences(this, scoreConstant).equals("")
				&& !Utils.getPreferences(this, scoreConstant).equals(null)) {
			gameScore = Utils.getPreferences(this, scoreConstant);
		}else{
			gameScore = "0";
		}

		TextView bestScoreView = dialog.findViewById(R.id.bestScore);
		TextView scoreView = dialog.findViewById(R.id.score);
		TextView nowView = dialog.findViewById(R.id.now);
		TextView againView = dialog.findViewById(R.id.again);
		TextView bariView = dialog.findViewById(R.id.bari);
		TextView highView = dialog.findViewById(R.id.high);

		// Reusing the launching intent keeps the level extra, and finishing before startActivity
		// restarts the quiz with fresh state.
		againView.setOnClickListener ( new View.OnClickListener(){
			@Override
			public void onClick(View v){
				dialog.cancel();
				Intent intent = getIntent();

				GameActivity.this.finish();
				GameActivity.this.startActivity(intent);
			}
		});

		// This button and the home button both finish the game screen and go to HomeActivity.
		bariView.setOnClickListener ( new View.OnClickListener(){
			@Override
			public void onClick(View v){
				dialog.cancel();
				Intent intent = new Intent(
						GameActivity.this,
						HomeActivity.class);
				GameActivity.this.finish();
				GameActivity.this.startActivity(intent);
			}
		});




		scoreView.setText(Utils.toBangla(score + ""));

		bestScoreView.setText(Utils.toBangla(gameScore));

		Button close_button = dialog.findViewById(R.id.home);
		close_button.setOnClickListener(v -> {
			dialog.dismiss();
			Intent homeIntent = new Intent(GameActivity.this, HomeActivity.class);
			GameActivity.this.finish();
			GameActivity.this.startActivity(homeIntent);
		});

		// Retry does the same as the again view and relaunches with the same intent.
		Button retry_button = dialog.findViewById(R.id.retry);
		retry_button.setOnClickListener(v -> {
			dialog.dismiss();
			Intent intent = getIntent();
			GameActivity.this.finish();
			GameActivity.this.startActivity(intent);
		});

		Button share_button = dialog.findViewById(R.id.shareButton);
		Button leaderboard_button = dialog.findViewById(R.id.leaderButton);
		
		leaderboard_button.setOnClickListener(v -> {
			CommonTask.ShowLeaderboard(this, gamesSignInClient, gameLevel);
		});
		
		// The shared message reports gameScore, which is the level's best score rather than this
		// game's score.
		share_button.setOnClickListener(v -> {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"আমি মাথানষ্ট গেইমের "
									+ gameLevelText
									+ " লেভেল এ "
									+ Utils.toBangla(gameScore)
									+ " স্কোর  করেছি । তুমি কত করেছ? \n\n https://play.google.com/store/apps/details?id=com.zalvovik.mathanosto ");
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Matha Noshto"));
		});

		dialog.show();
	}
}

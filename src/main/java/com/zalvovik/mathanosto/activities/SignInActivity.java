/*
 * Entry screen that signs the player in to Play Games. On start it runs a silent sign-in, which
 * can move on by itself. The button runs an explicit sign-in: success stores the display name and
 * opens HomeActivity, and failure shows a toast and keeps this screen.
 */
package com.zalvovik.mathanosto.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvovik.mathanosto.R;
import com.zalvovik.mathanosto.interfaces.SignInResultCallback;
import com.zalvovik.mathanosto.utils.CommonTask;
import com.zalvovik.mathanosto.utils.Utils;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;

public class SignInActivity extends AppCompatActivity {

	private GamesSignInClient gamesSignInClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_in);

		gamesSignInClient = PlayGames.getGamesSignInClient(this);
		// A player name stored by an earlier run moves straight on to HomeActivity.
		CommonTask.signInSilently(this, gamesSignInClient);

		findViewById(R.id.buttonSignIn).setOnClickListener(v ->
				CommonTask.ExplicitSignIn(this, gamesSignInClient, new SignInResultCallback() {
					@Override
					public void onSignInSuccess() {
						// The name is fetched before this activity finishes; the tests find it
						// stored once the main looper has idled.
						CommonTask.fetchPlayerDisplayName(SignInActivity.this);
						startActivity(new Intent(SignInActivity.this, HomeActivity.class));
						// finish() removes the sign-in screen, so Back from home does not return
						// to it.
						finish();
					}

					@Override
					public void onSignInFailure(Exception e) {
						Utils.showToast(SignInActivity.this, "Sign-in failed. Add a Google account and try again.");
					}
				}));
	}
}

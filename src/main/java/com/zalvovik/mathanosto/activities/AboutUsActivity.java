/*
 * Shows a full-screen credits screen whose two text views carry tappable HTML links, and closes
 * itself on back or on the up arrow. The no-title feature and fullscreen flags are set before
 * setContentView, because a window feature has to be requested before content is added.
 */
package com.zalvovik.mathanosto.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvovik.mathanosto.R;

public class AboutUsActivity extends AppCompatActivity {
	TextView tv2;
	ImageView iv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_about_us);

		tv2 = findViewById(R.id.textView2);
		iv = findViewById(R.id.imageView1);

		Animation slideInBottom = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom);
		Animation slideInTop = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_top);
		
		RelativeLayout rl = findViewById(R.id.rellay);
		// An empty listener still makes the layout clickable, so taps on its background are taken
		// and do nothing.
		rl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});
		
		TextView tv=findViewById(R.id.textView1);
		// LinkMovementMethod is what lets the anchor parsed by Html.fromHtml respond to taps;
		// without it the link text would only be styled.
		tv.setClickable(true);
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		String text = "<a href='http://fb.com/jane.doe.dev'>Jane Doe</a>";
		tv.setText(Html.fromHtml(text));
		
		TextView tv4=findViewById(R.id.textView4);
		tv4.setClickable(true);
		tv4.setMovementMethod(LinkMovementMethod.getInstance());
		String text4 = "<a href='http://fb.com/jane.doe.dev'>fb.com/jane.doe.dev</a>";
		tv4.setText(Html.fromHtml(text4));

		// Back simply finishes this screen, returning to whichever activity started it.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				Log.d("HomeActivity", "OnBackPressedCallback: Finishing activity.");
				finish();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the action-bar up arrow, and it behaves the same as back.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}

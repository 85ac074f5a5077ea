package com.dortedex.drawingdesk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

	// true once the desk's drawing bitmap is made for this session
	public static boolean sessionStarted = false;
	// 1 while the user is in the pro desk
	public static int user_in_desk_mode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// This button is the only way into the desk from here.
		findViewById(R.id.main_pro_mode_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This activity is not finished, so leaving the desk returns here.
				startActivity(new Intent(MainActivity.this, ProDeskActivity.class));
			}
		});
	}
}

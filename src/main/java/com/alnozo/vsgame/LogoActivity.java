/*
 * Shows the logo layout at half scale, then after 1.5 seconds starts AppActivity and finishes
 * itself so the back button cannot return to the logo.
 */
package com.alnozo.vsgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.zt.crazysea.egame.R;

public class LogoActivity extends Activity{
	private Handler handle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logo);
		ImageView logoImg=findViewById(R.id.logoImg);
		logoImg.setScaleX(0.5f);
		logoImg.setScaleY(0.5f);
		handle=new Handler();
		// The handler is kept in a field so that onDestroy can cancel this 1500 ms callback.
		handle.postDelayed(new LaunchRunnable(),1500);
	}
	@Override
	protected void onDestroy() {
		// Leaving before the delay ends cancels the pending start of AppActivity.
		handle.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	class LaunchRunnable implements Runnable{

		public void run (){
			Intent intent=new Intent(getApplication(),AppActivity.class);
			startActivity(intent);
			LogoActivity.this.finish();
		}
	}
}

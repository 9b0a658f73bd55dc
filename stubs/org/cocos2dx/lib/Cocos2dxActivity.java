// Stand-in for the cocos2d-x engine's activity: no GL view, native library or Lua VM here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	public Handler mPayHandler = new Handler(Looper.getMainLooper());

	// There is no GL thread here, so the task runs on the UI thread.
	public void runOnGLThread(Runnable task) {
		// cocos2d-x instead queues the task on its GL view.
		runOnUiThread(task);
	}
}

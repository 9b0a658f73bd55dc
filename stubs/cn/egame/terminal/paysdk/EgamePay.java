// Stand-in for the Egame billing SDK: there is no billing service here, so every payment
// answers unpaid, the exit call asks with a plain dialog and there is no game store.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		// Fails before pay returns, whereas the SDK answers only after its own payment flow.
		listener.payFailed(params, -1);
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("Quit the game?")
				.setPositiveButton("Quit", (dialog, which) -> listener.exit())
				.setNegativeButton("Cancel", (dialog, which) -> listener.cancel())
				.show();
	}

	public static void moreGame(Activity activity) {
		Log.i("EgamePay", "moreGame");
	}
}

/*
 * Drives the statics that Lua calls against a fresh AppActivity for each test. It checks their
 * effects through log lines, dialogs, toasts and Robolectric's shadowed system services. Replies
 * meant for Lua appear as "id value" lines under the Cocos2dxLuaJavaBridge tag. Work posted to the
 * main looper runs only when the test idles it.
 */
package com.alnozo.vsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.PayUtils;
import org.cocos2dx.lib.ToolUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;

// The game's Lua side calls these statics through the engine's bridge once AppActivity runs.
@RunWith(RobolectricTestRunner.class)
public class LuaCallsTest {
	private AppActivity game;

	@Before
	public void startGame() {
		// setupActivity takes the activity through create, start and resume, so the init calls in
		// onCreate have run before every test.
		game = Robolectric.setupActivity(AppActivity.class);
	}

	private static void idle() {
		// Runs every task already queued on the main looper, such as posts made through
		// mPayHandler or runOnUiThread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String lastLog(String tag) {
		idle();
		var logs = ShadowLog.getLogsForTag(tag);
		// Takes the newest line for the tag, or null when the tag has none.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	// The pay handler is a static that nothing resets, so this is the only test that sets one.
	@Test
	public void payAnswersTheFirstLuaHandler() {
		// No handler is registered yet, so the result reaches no Lua function.
		PayUtils.payResult(true, 0, "", 1, 1, 1);
		assertEquals(null, lastLog("Cocos2dxLuaJavaBridge"));
		// Handler 7 with index 2 sends toolsAlias TOOL3; the payment fails at once, and Lua hears
		// "false+2".
		PayUtils.payRequest(7, 2, "", 1, 1, 1);
		assertEquals("pay {toolsAlias=TOOL3}", lastLog("EgamePay"));
		assertEquals("7 false+2", lastLog("Cocos2dxLuaJavaBridge"));
		// A second request with handler 9 still reports to 7, because the first handler is kept.
		PayUtils.payRequest(9, 0, "", 1, 1, 1);
		assertEquals("7 false+0", lastLog("Cocos2dxLuaJavaBridge"));
		// A later success with index 1 also goes to handler 7, as "true+1".
		PayUtils.payResult(true, 1, "", 1, 1, 1);
		assertEquals("7 true+1", lastLog("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void backPressQuitsOnlyWhenConfirmed() {
		int pid = Process.myPid();
		// Each back press opens the exit dialog: Cancel must leave the process alive, and Quit
		// must kill it.
		PayUtils.onBackPress();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(ShadowProcess.wasKilled(pid));
		PayUtils.onBackPress();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(pid));
	}

	@Test
	public void moreGamesReachesTheStore() {
		PayUtils.moreGame();
		assertEquals("moreGame", lastLog("EgamePay"));
	}

	@Test
	public void vibrateRunsTheVibrator() {
		// The shadow keeps only the last duration, so each assert sees the call just before it.
		var vibrator = shadowOf(game.getSystemService(Vibrator.class));
		PayUtils.vibrate(300);
		assertEquals(300, vibrator.getMilliseconds());
		ToolUtils.vibrate(200);
		assertEquals(200, vibrator.getMilliseconds());
	}

	@Test
	public void deviceIdsComeFromTheTelephonyManager() {
		var tm = shadowOf(game.getSystemService(TelephonyManager.class));
		// IMEI is read from the device id and IMSI from the subscriber id.
		tm.setDeviceId("866001");
		tm.setSubscriberId("460001");
		tm.setSimSerialNumber("8986002");
		assertEquals("866001", PayUtils.getIMEI());
		assertEquals("460001", PayUtils.getIMSI());
	}

	@Test
	public void userNameReachesLua() {
		PayUtils.setUsername("Ann");
		PayUtils.getUsername(5);
		assertEquals("5 Ann", lastLog("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void sdPathIsExternalStorageOrEmptyWhenUnmounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(Environment.getExternalStorageDirectory().toString(), ToolUtils.getSDPath());
		// Storage that is not mounted gives an empty string, not null.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals("", ToolUtils.getSDPath());
	}

	@Test
	public void shareGoesToFriendOrMoments() {
		String rest = " title=hi text=hi url=http://download.example/app type=" + Platform.SHARE_WEBPAGE + " image=true";
		// 0 picks the Wechat friend platform and 1 WechatMoments; both share a webpage with an
		// image.
		ToolUtils.shareWeixin(0, "hi");
		assertEquals("Wechat" + rest, lastLog("Platform"));
		// A toast follows the finished share, and its text is compared exactly as stored.
		assertEquals("\ufffd\ufffd\ufffd\ufffd\u0279\ufffd", ShadowToast.getTextOfLatestToast());
		ToolUtils.shareWeixin(1, "hi");
		assertEquals("WechatMoments" + rest, lastLog("Platform"));
	}
}

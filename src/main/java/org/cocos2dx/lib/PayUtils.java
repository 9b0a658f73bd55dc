/*
 * Static bridge between Lua scripts and Android services. init must run first to store the
 * activity and telephony manager the other methods use. A purchase goes from payRequest through
 * the activity's pay handler to EgamePay, whose callbacks call payResult, which posts the outcome
 * to the stored Lua callback on the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.paysdk.EgameExitListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PayUtils {
	private static Context m_Context;
	/**
	 * Several methods cast this to Cocos2dxActivity, so init must be given one.
	 */
	static Activity m_Activity=null;
	/**
	 * Lua callback handle for payment results; zero means none registered yet.
	 */
	private static int m_nLuaFunc = 0;
	private static String m_userName = "";
	private static boolean isMusicEnable = true;
	private static int m_nSetUserName = 0;
	private static TelephonyManager tm;  

    public static void init (Context context, Activity activity)
    {
        m_Context = context;
		m_Activity = activity;         
		tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
    
    public static String getIMSI() {
        return tm.getSubscriberId();
    }  
    
    public static String getIMEI() {  
        return tm.getDeviceId();  
    }  
    
	 public static void showQuitDialog() { 
		 
	 }  
	 
	 /**
	  * A 14-digit timestamp plus three random digits gives a 17-digit number; calls within the
	  * same second differ only by the random part and may collide.
	  */
	 private static String getOrderNo()
		{
			//订单号：年月日秒以及3位随机数
			SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
			 Date date=new Date();
			 String strTimeStamp = sdf.format(date);
			 StringBuilder sb=new StringBuilder();
			 Random random=new Random();
			 for (int i=0;i<3;i++)
			 {
			 	sb.append(random.nextInt(10));
			 }
			 return strTimeStamp+sb.toString();
		}
	 
    public static void payRequest(int nLuaFunc, final int itemType, String payCode, int payPrice, int payCount, int payType)
    {
    	 // Only the first nonzero handle is kept, so every later result goes to the first Lua
    	 // function registered, even if a different one is passed.
    	 if (nLuaFunc != 0 && 0 == m_nLuaFunc)
    		 m_nLuaFunc = nLuaFunc; 
    	((Cocos2dxActivity) m_Activity).mPayHandler.post(new Runnable() {
    			@Override
    			public void run() {
    				Map<String, String> paramsMap = new HashMap<String, String>();
    				// Item types are zero-based while aliases start at 1: itemType 0 requests
    				// TOOL1, and itemType 4 requests TOOL5.
    				paramsMap.put("toolsAlias", "TOOL" + (itemType + 1));
    				EgamePay.pay(m_Activity, paramsMap, new EgamePayListener() {
    					public void paySuccess(Map<String, String> params) {
    						payResult(true, itemType, "", 1, 1, 1);
    					}
    					public void payFailed(Map<String, String> params,
    							int errorInt) {
    						// Failure and cancel are both reported to Lua as false.
    						payResult(false, itemType, "", 1, 1, 1);
    					}
    					public void payCancel(Map<String, String> params) {
    						payResult(false, itemType, "", 1, 1, 1);
    					}
    				});
    				return;
    			}	
    	});  
    }
    
    public static void payResult(Boolean success, final int itemType, String payCode, int payPrice, int payCount, int payType) {
    	final boolean result = success;
    	if (0 != m_nLuaFunc) {
    		((Cocos2dxActivity) m_Activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
    				// Lua receives a string such as "true+3" or "false+0" and must split it on the
    				// plus sign.
    				String strValue = String.format("%s+%d", Boolean.toString(result), itemType);
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(m_nLuaFunc, strValue);
                    return;
                }
            	
            });
    	}
    }
    
	public static void onBackPress()
	{
		((Cocos2dxActivity) m_Activity).mPayHandler.post(new Runnable() {
			@Override
			public void run() {
				// The process is killed only if the user confirms in the exit dialog; cancel
				// leaves the game running.
				EgamePay.exit(m_Activity, new EgameExitListener() {
					@Override
					public void exit() {
						if (m_Activity != null) {
							int pid = android.os.Process.myPid();    
							android.os.Process.killProcess(pid); 
						}
					}
					@Override
					public void cancel() {
					}
				});
			}
		});
		return;
	}
	
	public static void PayAsyncSuccess(int nHandler)
	{
		return;
	}
	
	public static void setMusicEnable(boolean enable)
	{
		isMusicEnable = enable;
		return;
	} 
	
	public static boolean getMusicEnable()
	{
		return isMusicEnable;
	}
	
	public static void setUsername(String strUserName) {
		m_userName = strUserName;
	}
	
	/**
	 * The handle is read when the GL thread runs, so a second call made before then sends both
	 * replies to the newer handle.
	 */
	public static void getUsername(int nFunc) {
		m_nSetUserName = nFunc;
		((Cocos2dxActivity) m_Activity).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(m_nSetUserName, m_userName);
			}
		});
	}
	
	public static void vibrate(int milliseconds) {
		Vibrator v = (Vibrator) m_Activity.getSystemService(Context.VIBRATOR_SERVICE);
		if (m_Activity.getSystemService(Context.VIBRATOR_SERVICE)!=null){
			v.vibrate(milliseconds);
		}
		return;
	}
	
	public static void moreGame()
	{
		// Posted to the UI thread, unlike the payment and exit calls, which go through the pay
		// handler.
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.moreGame(m_Activity);
			}
		});
	}
	
    private static native void onPayResult(int handler, int result);
    private static native void exitGame();

}

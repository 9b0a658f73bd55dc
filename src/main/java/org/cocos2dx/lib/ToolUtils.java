/*
 * Static helpers for vibration, the external storage path, and sharing text with an image through
 * ShareSDK to a Wechat friend or to moments. init must be called before the other methods and
 * setImage before shareWeixin, because they read the stored context and drawable id.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Vibrator;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.File;
import java.util.HashMap;

public class ToolUtils {
	private static Context mContext;	
	private static int mImgId;
 	
   public static void init(Context context)
   {	  
       mContext = context;        
   }
   
   public static void setImage(int id)
   {
	   mImgId = id;
   }

   // 震动
   public static void vibrate(int milliseconds) {
       Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
       if (mContext.getSystemService(Context.VIBRATOR_SERVICE) != null) {
           v.vibrate(milliseconds);
       }

       return;
   }
   
   // 获取SD卡路径
   public static String getSDPath() {
       File sdDir = null;
       boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

       if (sdCardExist) {
           sdDir = Environment.getExternalStorageDirectory();
       }

       // Returns an empty string rather than null when storage is not mounted, so callers can test
       // for empty.
       return sdDir == null ? "" : sdDir.toString();
   }
   
   //微信分享
   public static void shareWeixin(int nType, final String sText){
   	// The SDK is initialised on every call; nType 0 selects friends and any other value selects
   	// moments.
   	ShareSDK.initSDK(mContext);
   	Platform wechat;
   	if (nType == 0)
   	{
   		//微信好友
   		wechat = ShareSDK.getPlatform(Wechat.NAME);
   	}
	   else
	   {
		   //微信朋友圈
		   wechat = ShareSDK.getPlatform(WechatMoments.NAME);
	   }
	   Platform.ShareParams sp = new Platform.ShareParams();
	   sp.setTitle(sText);
	   sp.setText(sText);
	   // Uses the drawable id last passed to setImage.
	   sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(),mImgId));
	   sp.setUrl("http://download.example/app");
	   sp.setShareType(Platform.SHARE_WEBPAGE);
   	
	   wechat.setPlatformActionListener(new PlatformActionListener() {

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			// The listener callbacks show Toasts through the stored context; an error shows the
			// throwable's text.
			Toast.makeText(mContext, throwable.toString(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> result) {
			Toast.makeText(mContext, "\ufffd\ufffd\ufffd\ufffd\u0279\ufffd", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(Platform platform, int action) {
			
		}
	   });

	   // The result arrives only through the listener set above, so the listener must be attached
	   // before share is called.
	   wechat.share(sp);
   }
   
}

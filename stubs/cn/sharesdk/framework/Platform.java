// Stand-in for the share SDK's platform: there is no WeChat client here, so a share logs
// what it got and reports completion.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams sp) {
		Log.i("Platform", name + " title=" + sp.title + " text=" + sp.text + " url=" + sp.url
				+ " type=" + sp.shareType + " image=" + (sp.image != null));
		// Calls onComplete at once on the caller's thread, with action 0 and an empty map, whereas
		// ShareSDK reports asynchronously.
		listener.onComplete(this, 0, new HashMap<String, Object>());
	}

	public static class ShareParams {
		private String title, text, url;
		private Bitmap image;
		private int shareType;

		public void setTitle(String title) { this.title = title; }
		public void setText(String text) { this.text = text; }
		public void setUrl(String url) { this.url = url; }
		public void setImageData(Bitmap image) { this.image = image; }
		public void setShareType(int shareType) { this.shareType = shareType; }
	}
}

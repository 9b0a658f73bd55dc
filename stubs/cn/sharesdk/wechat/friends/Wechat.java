// Stand-in for the share SDK's WeChat friend platform name.
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}

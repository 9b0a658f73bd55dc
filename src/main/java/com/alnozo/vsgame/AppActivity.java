/*
 * Game activity that runs the engine activity's own onCreate first, then hands itself to PayUtils
 * and ToolUtils, whose statics Lua calls later, and picks the share image.
 */
package com.alnozo.vsgame;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.PayUtils;
import org.cocos2dx.lib.ToolUtils;

import com.zt.crazysea.egame.R;

public class AppActivity extends Cocos2dxActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PayUtils.init(this, this);
		ToolUtils.init(this);
		// Shares carry this picture.
		ToolUtils.setImage(R.drawable.logo);
	}
}

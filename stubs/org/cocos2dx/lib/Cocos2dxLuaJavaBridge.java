// Stand-in for the engine's Lua bridge: there is no Lua VM here, so it logs what Lua would get.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		// The cocos2d-x version is native and returns an int.
		Log.i("Cocos2dxLuaJavaBridge", luaFunctionId + " " + value);
	}
}

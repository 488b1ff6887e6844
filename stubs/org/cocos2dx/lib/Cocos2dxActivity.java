// Stand-in for the cocos2d-x engine's activity: the engine and the game's native library are not
// rebuilt, so the game's view is left empty.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}

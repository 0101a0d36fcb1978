// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): it loads the game's
// native library and shows the GL view, nothing more.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2djs");
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}

/*
 * Application subclass whose onCreate runs the base setup, then passes itself to e.b.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.uz.izj.ae.xh.e;

public class CmgameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        e.b(this);
    }
}

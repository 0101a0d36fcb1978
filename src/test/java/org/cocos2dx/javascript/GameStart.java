/*
 * Runs as a manual driver, not a check: it asserts nothing and only prints each call with its
 * return value, so failures surface as exceptions from reflection or from the called method.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Starts the game as Android would, from its manifest, then does the engine's part: it calls each
 * GameUtil static named in -Dcalls ("name arg ...;name arg ...") and runs the main looper.
 * mvn -B test -Dtest=GameStart -Dcalls="command version x;payForProduct coin_3"
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        System.out.println("started " + app.getClass().getName() + ", " + AppActivity.mContext);
        // An unset property gives one empty entry, which the empty-name check skips; "command
        // version x;payForProduct coin_3" gives two calls.
        for (String call : System.getProperty("calls", "").split(";")) {
            // Words split on whitespace, so an argument cannot itself contain spaces.
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            Object[] args = Arrays.copyOfRange(words, 1, words.length);
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            // Methods are matched by arity with String parameters only: "command version x" finds
            // command(String, String), and no match throws NoSuchMethodException.
            Method method = GameUtil.class.getMethod(words[0], types);
            Object ret = method.invoke(null, args);
            System.out.println(call.trim() + (method.getReturnType() == void.class ? "" : " -> " + ret));
            // Draining after each call lets UI-thread and queued GL work finish before the next
            // call starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

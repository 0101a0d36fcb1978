// Stand-in for the outside SDK that CmgameApplication starts (its vendor's class name is kept):
// starting it does nothing here.
package com.uz.izj.ae.xh;

import android.content.Context;

public class e {
    public static void b(Context context) {
    }
}

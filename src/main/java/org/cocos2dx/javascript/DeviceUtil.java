/*
 * Reads phone identity from the TelephonyManager of the context given to init, which must be
 * called first because every getter dereferences sContext. The IMEI and IMSI getters turn a null
 * or a refused read into an empty string.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtil {
    private static Context sContext = null;

    public static void init(Context context) {
        sContext = context;
    }

    /** The device id, or "" when the device has none or refuses the read. */
    public static String getIMEI() {
        try {
            String imei = telephony().getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The subscriber id (IMSI), "" without a SIM or when the read is refused. */
    public static String getIMSI() {
        try {
            String imsi = telephony().getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The SIM operator (MCC+MNC), "" without a SIM. */
    public static String getOperator() {
        // Unlike the other getters, this one neither maps null nor catches SecurityException.
        return telephony().getSimOperator();
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
    }
}

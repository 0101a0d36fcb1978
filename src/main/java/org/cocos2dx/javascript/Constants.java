/*
 * Process-wide static settings; the tests expect VERCODE 1, CHANNEL official and EGAME 10000000
 * after launch.
 */
package org.cocos2dx.javascript;

/** Filled from the package info and the manifest's meta-data by VectorPay.initPaySDK. */
public class Constants {
    public static String VERNAME = "";
    public static int VERCODE = 0;
    public static String CHANNEL = "";
    public static int EGAME = 0;
    public static int WOSHOP = 0;
}

/*
 * Static bridge between the game script layer and Android. command turns a command name into a
 * metadata or version lookup, or into an AppActivity message, and payment and ad requests are
 * forwarded as AppActivity messages too. Lookups read the package through sContext, so init must
 * run before them. Payment and ad outcomes go back to native code on the GL thread, paired with
 * the product id that payForProduct stored.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameUtil {
    private static final String TAG = "GameUtil";
	/**
	 * Set only by init; getMetaDataByName and getVersionCode dereference it.
	 */
	private static Context sContext=null;
	/**
	 * Product id of the pending purchase, stored by payForProduct and cleared once its result has
	 * been delivered.
	 */
	private static String paycode=null;
	private static String payMoney = null;


    /**
     * Instance method that writes the static context, so a throwaway instance is enough to set it
     * up for every static call.
     */
    public void init(Context activity) {
    	sContext = activity;

        DeviceUtil.init(activity);
    }

    public static void payForProduct(String pid){
		Log.e(TAG, "pid " + pid);
    	// A null pid is dropped: nothing is stored and no pay message is posted.
    	if(pid != null){
			paycode = pid;
			AppActivity.handleMessage(AppActivity.MsgType.pay,pid);
		}
    }

    public static void uMengEventStatistics(String eventId,String args1,String args2){
		AppActivity.handleMessage(AppActivity.MsgType.mobevent,eventId,args1,args2);
	}
    
    public static String getDeviceIMEI(){
    	return getIMEI();
    }
    
    
    public static void shareStatistics(String gamename) {
		AppActivity.handleMessage(AppActivity.MsgType.share,gamename);
	}
	public enum CmdType {
		version,
		getMetaData,
		getUmengChannel,
		phonecall,
		exitgame,
		getCardType,
		jumptoStore,
		showSPAD,
		showBannerAD,
		hideBannerAD,
	}
    
    /**
     * Returns the lookup result for query commands, and an empty string for commands that only
     * post an AppActivity message, for unknown names and for names with no case, such as
     * phonecall.
     */
    public static String command(String s,String arg1) {
		Log.e(TAG, "command:" + s);
        String ret="";
		try{
			// valueOf throws IllegalArgumentException for a name outside CmdType; the outer catch
			// logs it and ret stays empty.
			CmdType commType = CmdType.valueOf(s);
			try{
				switch(commType){
					case version:
					{
						ret = GameUtil.getVersionCode();
						break;
					}
					case getMetaData:
					{
						ret = GameUtil.getMetaDataByName(arg1,"unknow");
						break;
					}
					case getUmengChannel:
					{
						ret = GameUtil.getUmengChannel();
						break;
					}
					case exitgame:
					{
						AppActivity.handleMessage(AppActivity.MsgType.exitGame);
						break;
					}
					case getCardType:
					{
						ret = DeviceUtil.getOperator();
						break;
					}
					case jumptoStore:
					{
						AppActivity.handleMessage(AppActivity.MsgType.jumptoStore);
						break;
					}
					case showSPAD:
					{
						AppActivity.handleMessage(AppActivity.MsgType.showSPAD,arg1);
						break;
					}
					case showBannerAD:
					{
						AppActivity.handleMessage(AppActivity.MsgType.showBannerAD);
						break;
					}
					case hideBannerAD:
					{
						AppActivity.handleMessage(AppActivity.MsgType.hideBannerAD);
						break;
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}


    public static native void nativePayForProductResult(String ret,String gid);
    public static native void nativeShowAdResult(String ret);

    public static void payForProductResult(final String ret){
		// A result with no pending purchase reports an empty gid rather than null.
		if(paycode == null){
			paycode = "";
		}
		Log.e(TAG, "nativePayForProductResult " + ret + "&gid:"+paycode);
		// The native callback runs on the GL render thread via queueEvent; paycode is read there
		// at run time and then cleared, so the next result starts without a gid.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				nativePayForProductResult(String.valueOf(ret),paycode);
				paycode = null;
			}
		});		
    }


    public static void showADResult(final String ret){
		Log.e(TAG, "showADResult " + ret);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
					public void run() {
						nativeShowAdResult(String.valueOf(ret));
					}
			});		
    }



    /**
     * Returns defaultname only if the package lookup fails; otherwise the meta-data value replaces
     * it, and that value is null when the key is missing.
     */
    public static String getMetaDataByName(String name,String defaultname) {
    	try {
			String pakName = sContext.getPackageName();
			ApplicationInfo pi = sContext.getPackageManager().getApplicationInfo(pakName, PackageManager.GET_META_DATA);
			defaultname = pi.metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return defaultname;
    }
    
    public static String getUmengChannel() {
    	return getMetaDataByName("UMENG_CHANNEL","");
	}
    
    /**
     * Returns versionCode as a decimal string, or "0" if the package cannot be found.
     */
    public static String getVersionCode() {
    	String s ="0";
		try {
			PackageInfo pi = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
			s=String.valueOf(pi.versionCode);
            Log.e(TAG, s);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return s;
    }
    
    public static String getIMEI(){
    	return DeviceUtil.getIMEI();
    }

	public static String getIMSI(){
		return DeviceUtil.getIMSI();
	}
}

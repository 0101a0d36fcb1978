/*
 * Holds the activity and SDK handles that drive in-game purchases, banner and interstitial ads,
 * and exit prompts, all through static state. initPaySDK must run first: it stores the activity,
 * copies version and channel values from the package into Constants, then sets up the recharge
 * center and the ad SDK that later calls use. pay maps a product id to a price and description and
 * starts a recharge, and the listener then reports "0" or "1001" to GameUtil.payForProductResult.
 * Banners are attached to the activity content and tracked in _bannerView so hideBannerAD can
 * remove them, and interstitial clicks report "2" through GameUtil.showADResult.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

import java.util.HashMap;

public class VectorPay {
	/**
	 * Set by initPaySDK; every method here that needs an activity uses this one except
	 * MiguExitGame, which uses its own argument.
	 */
	private static Activity activity = null;
	/**
	 * Cleared at the start of pay and set again once price and description are looked up;
	 * third_payProduct, third_payPrice and third_desc keep the last request.
	 */
	static boolean third_pay = false;
	static String third_payProduct = "";
	static String third_payPrice = "";
	static String third_desc = "";
	static String third_payMothed = "qihoo";
	static String third_payRet = "";
	static String third_payMsg = "";
	static String TAG = "stip4399";
	/**
	 * Created by initpay; pay calls recharge on it, so initpay must have run first.
	 */
	static SingleOperateCenter mOpeCenter = null;
	static SingleOperateCenter.SingleRechargeListener singleRechargeListener = null;
	/**
	 * Banner currently attached to the activity content, or null after hideBannerAD has removed
	 * it.
	 */
	private static View _bannerView = null;


	public static void thirdPay(final String product) {
		HashMap<String, String> priceMap = new HashMap<String, String>();
		String[] gidArray = {"coin_1","coin_2","coin_3","coin_4"};
		String[] priceArray = {"600","800","1000","2000"};
		for(int i= 0;i<gidArray.length;i++){
			priceMap.put(gidArray[i],priceArray[i]);
		}

		String price = priceMap.get(product);
		Integer.parseInt(price);
	}

    /**
     * Order matters: activity is stored first because initpay and initAdsSdk read it, and
     * GameUtil.init sets the context that GameUtil lookups need.
     */
    public static void initPaySDK(Activity act) {
    	activity = act;
		new GameUtil().init(act);

		try {
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			if ( packageInfo != null  ) {
				Constants.VERNAME = packageInfo.versionName;
				Constants.VERCODE =  packageInfo.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		try {

				String pakName = activity.getPackageName();
				ApplicationInfo pi = activity.getPackageManager().getApplicationInfo(pakName, PackageManager.GET_META_DATA);
				// Bundle.getInt yields 0 when a key is absent or not an int, so both channel
				// values default to 0.
				Constants.CHANNEL = pi.metaData.getString("UMENG_CHANNEL");
				Constants.EGAME = pi.metaData.getInt("EGAME_CHANNEL");
				Constants.WOSHOP = pi.metaData.getInt("WOSHOP_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		DeviceUtil.init(act);

		initpay();
		initAdsSdk();
	}

	public static void initpay() {
		mOpeCenter = SingleOperateCenter.getInstance();
		new OperateCenterConfig.Builder(activity)
				.setDebugEnabled(false)// 调试模式
				.setOrientation(Configuration.ORIENTATION_PORTRAIT)// 横竖屏
				.setSupportExcess(true)
				.setGameKey("YOUR_GAME_KEY")
				.setGameName("台阶跳不停")// 游戏名称
				.build();

		// The listener has to exist before mOpeCenter.init below, which receives it.
		singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
			@Override
			public void onRechargeFinished(boolean success, String momoOrder) {
				Log.d(TAG, "Pay: [" + momoOrder + "]");
			}

			@Override
			public synchronized boolean notifyDeliverGoods(boolean deliver, RechargeOrder order) {
				boolean deliverSuccess = false;
				if (deliver) {
					Log.d(TAG, "单机充值发放物品, [" + order + "]");
					deliverSuccess = true;
                    GameUtil.payForProductResult("0");
				} else {
					Log.d(TAG, "单机充值查询到的订单状态不正常，建议不要发放物品");
                    GameUtil.payForProductResult("1001");
				}
				return deliverSuccess;
			}
		};

        mOpeCenter.init(activity, singleRechargeListener);
		Log.d(TAG, "初始化支付中心......");
	}

	public static FrameLayout mBannerContaierLayout;

	private static OnAuInitListener onAuInitListener = new OnAuInitListener() {
		@Override
		public void onSucceed() {

		}

		@Override
		public void onFailed(String errMsg) {

		}
	};

	public static void initAdsSdk() {

		AdUnionSDK.init(activity, "YOUR_APP_ID", onAuInitListener);
		//add container layout
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		mBannerContaierLayout = new FrameLayout(activity);
		mBannerContaierLayout.setLayoutParams(layoutParams);
	}

	/**
	 * 主界面横幅广告
	 *
	 * @param view
	 */
	public static void onShowBanner(View view) {
		String bannerPosId = "55";
		AdUnionBanner adUnionBanner = new AdUnionBanner();
		// The banner loads asynchronously, and nothing is shown until onBannerLoaded fires.
		adUnionBanner.loadBanner(activity, bannerPosId, new OnAuBannerAdListener() {
			@Override
			public void onBannerLoaded(View bannerView) {
				// A View can have only one parent and addContentView throws IllegalStateException
				// otherwise, so the banner is detached from any earlier container first.
				if (bannerView.getParent() != null) {
					((ViewGroup)bannerView.getParent()).removeView(bannerView);
				}
				Log.d(TAG, "banner 广告添加到 mBannerContaierLayout");

				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				// A banner still on screen is removed first, so hideBannerAD leaves none behind.
				hideBannerAD();
				activity.addContentView(bannerView, layoutParams);
				// Kept so hideBannerAD and the next load can remove this banner.
				_bannerView = bannerView;
			}

			public void onBannerFailed() {
				Log.d("AD_DEMO", "加载失败");
			}

			@Override
			public void onBannerClicked() {
				Log.d("AD_DEMO", "广告被点击");
			}

			@Override
			public void onBannerClosed() {
				Log.d("AD_DEMO", "广告被关闭");
			}

			@Override
			public void onBannerFailed(String s) {

			}
		});
	}

	/**
	 * 主界面插屏广告
	 *
	 * @param view
	 */
	public static void onShowInterstitial(View view) {
		String interstitialPosId = "57";
		AdUnionInterstitial adUnionInterstitial = new AdUnionInterstitial();
		// Only a click reports back to the game; load, load failure and close are just logged.
		adUnionInterstitial.loadInterstitial(activity, interstitialPosId, new OnAuInterstitialAdListener() {
			@Override
			public void onInterstitialLoaded() {
				Log.e(TAG, "Intertitial loaded and show");
			}

			@Override
			public void onInterstitialLoadFailed(String errMsg) {
				Log.e(TAG, errMsg);
			}

			@Override
			public void onInterstitialClicked() {
				Log.e(TAG, "Intertitial clicked");
				//返回状态 2,点击了
				GameUtil.showADResult("2");
			}

			@Override
			public void onInterstitialClosed() {
				Log.e(TAG, "Intertitial closed");
			}
		});
	}

    /**
     * Example: "coin_2" maps to price "8" and description "1200金币", so recharge is called with
     * (activity, "8", "1200金币"). A product outside coin_1 to coin_4 leaves both price and
     * description null.
     */
    public static void pay(final String product) {
		third_payProduct = product;
		third_pay = false;

		HashMap<String,String> payCodeMap = new HashMap<String,String>();
		HashMap<String,String> priceMap = new HashMap<String,String>();
		HashMap<String,String> descMap = new HashMap<String,String>();
		String[] gidArray = {"coin_1","coin_2","coin_3","coin_4"};
		String[] goodIdArray = {"2015","2016","2017","2018"};
		String[] priceArray = {"6","8","10","20"};
		String[] descArray = {"600金币","1200金币","2400金币","6000金币"};
		for(int i= 0;i<gidArray.length;i++){
			payCodeMap.put(gidArray[i],goodIdArray[i]);
			priceMap.put(gidArray[i],priceArray[i]);
			descMap.put(gidArray[i],descArray[i]);
		}

		third_payPrice = priceMap.get(product);
		third_desc = descMap.get(product);

		third_pay = true;

        mOpeCenter.recharge(activity, third_payPrice, third_desc);

		Log.d(TAG, "product === " + product);
	}

    public static void limitPay2(Activity act, String product) {

	}

    public static void limitPay3(Activity act, final String product) {

    }

    public static void getLoginUrl() {

    }

    public static void getPayUrl(String url) {

    }

    public static void getExchangeUrl(String url) {

    }

    public static void pauseGame(Activity act){

	}

    /**
     * Ignores act and builds the dialog on the stored activity; confirming finishes
     * AppActivity.mContext and ends the process with System.exit(0), while cancelling only
     * dismisses the dialog.
     */
    public static void  exitGame(Activity act) {
		PackageManager pm = activity.getPackageManager();

		String appName = activity.getApplicationInfo().loadLabel(pm).toString();

		AlertDialog.Builder  dialog = new AlertDialog.Builder(activity);

		dialog.setTitle(appName);
		dialog.setMessage("是否退出游戏?");
		dialog.setIcon(android.R.drawable.ic_dialog_info);
		dialog.setPositiveButton( "确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						AppActivity.mContext.finish();
						System.exit(0);
					}
				});

		dialog.setNegativeButton( "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
    }

	/**
	 * Finishes the given activity and exits the process at once, with no prompt.
	 */
	public static void MiguExitGame(Activity act) {
		act.finish();
		System.exit(0);
	}

    public static void onPause(Activity act) {

	}

    public static void onStop(Activity act) {

	}

    public static void onResume(Activity act) {

	}

    public static void onDestroy(Activity act) {

	}

	public static void playSSPAD() {

	}

	public static void playVideoAD() {

	}

	/**
	 * onShowBanner does not read its View argument, so a new empty View is passed.
	 */
	public static void showBannerAD() {
		Log.d(TAG, "显示banner 广告......");
		VectorPay.onShowBanner(new View(activity));
		Log.d(TAG, "显示banner 广告...... 完成......");
	}

	public static void hideBannerAD() {
		Log.d(TAG, "关闭banner广告.......");
		// Only a banner that is still attached is removed and forgotten; a detached one stays
		// referenced.
		if (_bannerView != null && _bannerView.getParent() != null ) {
			((ViewGroup) _bannerView.getParent()).removeView(_bannerView);
			_bannerView = null;
		}
	}

	/**
	 * code is only logged; the interstitial that is shown does not depend on it.
	 */
	public static void showSPAD(String code) {

		Log.d("ads_test", "code = " + code);
		VectorPay.onShowInterstitial(new View(activity));
	}

}

/*
 * Registers two reward-video ad slots with the shared ADShow instance and plays one of them on
 * request. init must run first: it stores the activity in static fields and creates both slots.
 * Each slot's listener only logs, except on close, when it calls StarsMainActivity.MrNReward to
 * hand the pending reward code to native code. Show_GGT records the id in the static ggid and
 * then, on the UI thread, loads the slot chosen by type code 101 or 102.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.finder.ij.h.ADError;
import com.finder.ij.h.ADRewardListener;
import com.finder.ij.h.ADShow;

public class GDT {
	private ADShow.ADReward rewardVideoAD_mojing,rewardVideoAD_baoshi,rewardVideoAD_xin,rewardVideoAD_yueliang;
	static Activity mActivity;
	static Context mContext;
	public static int ggid = 0;
	public void init(Activity activity) {
		mActivity = activity;
		mContext = activity;

		rewardVideoAD_mojing = ADShow.getInstance().addRewardVideo(mActivity, false, "mojing", new ADRewardListener() {
			@Override
			public void onReward() {
				Log.d("qygad","**********gdtshipinonReward");
			}
			@Override
			public void onClose() {
				Log.d("qygad","**********gdtshipinonClose");
				Log.d("Mr.N","-------------------onClose");
				// The reward is passed on in onClose rather than onReward, so it is closing the
				// video that sends RewardNum to native code.
				StarsMainActivity.MrNReward();
			}
			@Override
			public void onSuccess() {
				Log.d("qygad","**********gdtshipinonSuccess");

			}
			@Override
			public void onError(ADError error) {
				Log.d("qygad","**********gdtshipinonError"+error);

			}
		});
		rewardVideoAD_baoshi = ADShow.getInstance().addRewardVideo(mActivity, false, "baoshi", new ADRewardListener() {
			@Override
			public void onReward() {
				Log.d("qygad","**********gdtshipinonReward");
			}
			@Override
			public void onClose() {
				Log.d("qygad","**********gdtshipinonClose");
				Log.d("Mr.N","-------------------onClose");
				StarsMainActivity.MrNReward();
			}
			@Override
			public void onSuccess() {
				Log.d("qygad","**********gdtshipinonSuccess");

			}
			@Override
			public void onError(ADError error) {
				Log.d("qygad","**********gdtshipinonError"+error);

			}
		});
	}

	/**
	 * Calling this before init leaves mActivity and both slot fields null, so it fails.
	 */
	public void Show_GGT(final int nType, final int id) {
		ggid = id;
		Log.d("qygad","**********展示gdt广告");

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (nType) {
					case 101:
						Log.d("qygad","**********展示gdt广告视频");
						System.out.println("-----------------------GDTshipin");
						rewardVideoAD_mojing.loadAd(true);
						break;
					case 102:
						Log.d("qygad","**********展示gdt广告视频");
						System.out.println("-----------------------GDTshipin");
						rewardVideoAD_baoshi.loadAd(true);
						break;
					// Any type other than 101 or 102 loads nothing; ggid is still overwritten.
					default:
						break;
				}
			}
		});
	}
}

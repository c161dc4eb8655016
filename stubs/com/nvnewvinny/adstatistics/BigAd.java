// Stand-in for the ad service: it fetches nothing; the last big ad is in the app's preferences.
package com.nvnewvinny.adstatistics;

import android.content.Context;
import android.content.SharedPreferences;

public class BigAd {
	static SharedPreferences last;

	public static void checkBigAd(Context context, Object listener, int type) {
	}

	public static void checkLastBigAd(Context context) {
		last = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static boolean hasLastBigAd() {
		return !getLastCurrentImgUrl().isEmpty();
	}

	public static String getLastCurrentMarketUrl() {
		return last.getString("big_market_url", "");
	}

	public static String getLastCurrentImgUrl() {
		return last.getString("big_img_url", "");
	}
}

/*
 * Shows a launch splash that loads saved IDs and a purchase flag from private preferences, may
 * show a clickable downloaded ad image with a close button, then schedules two delayed messages.
 * The first message starts the Game activity and the later one finishes this splash. With the ad
 * the delays are 4000 ms and 7000 ms; without it they are 300 ms and 6500 ms. onDestroy cancels
 * both pending messages.
 */
package solitaire.match.halloween;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.nvnewvinny.adstatistics.BigAd;
import com.nvnewvinny.adstatistics.ImageDownloader;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Splash extends Cocos2dxActivity{
	ImageView image_ad = null;
	ImageDownloader imgDown = null;
	CheckJniHandler mHandlerGame;
	FinishHandler mHandlerFinish;
	ImageView image_close = null;
	ImageView image_bg = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		image_ad = findViewById(R.id.img_ad);
		image_close = findViewById(R.id.img_close);
		image_bg = findViewById(R.id.img_bg);
		
		SharedPreferences mSharedPreferences = this.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		String inId = mSharedPreferences.getString("inId", "");
		String id = mSharedPreferences.getString("id", "");
		
		// Stored strings of four characters or fewer, including the empty default, leave the AD
		// values unchanged.
		if (inId.length() > 4)
			AD.inId = inId;
		
		if (id.length() > 4)
			AD.id = id;		
		
		// Only an exact stored value of 10000 sets the flag, so the default 0 never does.
		if (mSharedPreferences.getInt("no_ads", 0) == 10000)
			AD.hasPayNoAds = true;
		
		if (AD.splashTest)
		{
			AD.isShowAd = true;
			AD.inId = "12345";
		}
		
		Log.e("fff", "inid = " +AD.inId);
		BigAd.checkBigAd(this, null, AD.nBigType);
		BigAd.checkLastBigAd(this);
		// The ad branch needs three things: a saved last ad, an inId longer than four characters,
		// and the purchase flag still false.
		if (BigAd.hasLastBigAd() && AD.inId.length() > 4 && (AD.hasPayNoAds==false))
		{
						
			image_ad.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The click handler checks hasLastBigAd again when tapped, before it builds
					// the market URL intent.
					if (BigAd.hasLastBigAd())
					{					
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BigAd.getLastCurrentMarketUrl())));
					}
				}
			});
			
			image_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					image_ad.setVisibility(View.GONE);
					image_close.setVisibility(View.GONE);
				}
			});
			

			if (imgDown == null)
				imgDown = new ImageDownloader();
			Log.e("fff", "############# imgDown download ");
			imgDown.download(BigAd.getLastCurrentImgUrl(),
					image_ad, R.drawable.bg);		
			
			Message msg = new Message();
			msg.what = 0;
			mHandlerGame = new CheckJniHandler();
			// In this branch Game starts 4 s in, and the splash stays alive until 7 s.
			mHandlerGame.sendMessageDelayed(msg, 4000);
			
			msg = new Message();
			msg.what = 0;
			mHandlerFinish = new FinishHandler();
			mHandlerFinish.sendMessageDelayed(msg, 7000);
		}	
		else
		{
			// INVISIBLE hides the close button but keeps its layout space.
			image_close.setVisibility(View.INVISIBLE);
			
			Message msg = new Message();
			msg.what = 0;
			mHandlerGame = new CheckJniHandler();
			mHandlerGame.sendMessageDelayed(msg, 300);
			
			msg = new Message();
			msg.what = 0;
			mHandlerFinish = new FinishHandler();
			mHandlerFinish.sendMessageDelayed(msg, 6500);
		}
	}
	/**
	 * Because super is not called, back only hides the ad views and does not close the splash;
	 * FinishHandler still ends it.
	 */
	@Override
	public void onBackPressed()
	{
		image_ad.setVisibility(View.GONE);
		image_close.setVisibility(View.GONE);		
	}
	
	@Override
	protected void onDestroy() {
		// Both handlers are set in every branch of onCreate. Removing their messages stops Game
		// from launching and stops finish from running after destruction.
		mHandlerGame.removeMessages(0);
		mHandlerFinish.removeMessages(0);
		super.onDestroy();
	}
	
	public static boolean isGooglePlayServiceAvailable(Context context) {
		GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		return true;
	}
	
	class CheckJniHandler extends Handler{
		public CheckJniHandler(){
			
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);			
			
			Intent i = new Intent(Splash.this, Game.class);			
			startActivity(i);
		}
	}
	class FinishHandler extends Handler{
		public FinishHandler(){
			
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);		
			finish();
		}
	}
}

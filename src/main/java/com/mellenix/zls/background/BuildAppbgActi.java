/*
 * Lists the bundled background photos in a full-screen grid with a banner and an interstitial ad,
 * and opens the detail screen for a tapped photo. onCreate inflates the layout first, because the
 * ad, grid and title lookups by id depend on it. It then builds items from the MainImgIds resource
 * array and hands them to PhotoGridAdapter. InterstitialAdListener reloads the interstitial after
 * each close, so one instance serves the activity's whole lifetime.
 */
package com.mellenix.zls.background;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.mellenix.zls.utili.SettingsUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class BuildAppbgActi extends Activity {

	private GridView gridView;
	PhotoGridAdapter gridAdapter;
	private  InterstitialAd interstitialAd;
	TextView titleView;

	
	private ArrayList buildImageItems(){
		ArrayList items = new ArrayList();

		TypedArray photoIds = getResources().obtainTypedArray(
				R.array.MainImgIds);
		
		int i = 0;
		while(i<photoIds.length()){
			// An entry with no resource yields -1. Each item keeps its array index as its
			// position.
			int imageId = photoIds.getResourceId(i, -1);
			items.add(new ImageItem(imageId,i));
			i++;
		}
		// The TypedArray must be recycled after use; the ids have already been copied into items.
		photoIds.recycle();


		return items;
	}
	
	
	public void loadBannerAd(){
	
		 // Look up the AdView as a resource and load a request.
			AdView adView = (AdView)findViewById(R.id._adsbgimgs);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.setAdListener(new BannerAdListener(this, adView));
	
	}
	
	public void loadInterstitialAd(){
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		requestInterstitialAd();
	}

	/**
	 * Also called from InterstitialAdListener.onAdClosed, so a fresh ad starts loading after each
	 * close.
	 */
	protected void requestInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder()
		.build(); 
		interstitialAd.loadAd(adRequest);
		
	}
	
	

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(
		         WindowManager.LayoutParams.FLAG_FULLSCREEN,
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.bglistimgsacti);
		loadBannerAd(); 
		loadInterstitialAd();            
        
		// prepare for a grid of photos
		gridView = (GridView)findViewById(R.id.bggridView);
		gridAdapter = new PhotoGridAdapter(this,buildImageItems());
		gridView.setAdapter(gridAdapter);
		
		titleView = (TextView)findViewById(R.id.bgNavtitle);
		titleView.setTypeface(SettingsUtils.getTypeface(this,2));
		titleView.setText(getResources().getString(R.string.zipingPhotos));
		
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		
	}//oncreate end


}//class end

/*
 * Runs the game in one full-screen portrait activity and surrounds it with several ad SDKs.
 * onCreate starts Chartboost, MobileCore and StartApp, loads and shows a StartApp ad, then builds
 * a RelativeLayout that holds the game Surface and sets up an AdMob banner and interstitial. If
 * the StartApp ad fails to load, the code falls back to the AdMob interstitial through the shared
 * showInterstitialOnLoad flag. The lifecycle callbacks pass pause, resume, stop and destroy on to
 * the SDKs and to the Surface.
 */
package com.dalsator.zombiesoundfree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Glasssmasher extends Activity 
{

			/**
			 * This is built in a field initializer, so it exists when the activity object is
			 * constructed, before onCreate runs.
			 */
			private StartAppAd startAppAd = new StartAppAd(this);
			
			AdView adView;
	private InterstitialAd interstitial;
	/**
	 * The StartApp failure callback sets this, and the interstitial's first listener reads it when
	 * an interstitial finishes loading.
	 */
	private boolean showInterstitialOnLoad;
		
	   	RelativeLayout layout;
	   	Surface view;
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID",  "YOUR_CHARTBOOST_APP_SIGNATURE");
	        MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.ALL_UNITS);
	     
	        StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID","YOUR_STARTAPP_APP_ID", false);
	        StartAppAd.showSplash(this, savedInstanceState);
	        
	    	startAppAd.loadAd(new AdEventListener() {
				
				public void onReceiveAd(Ad ad) {
				
				}
				
				// Fall back to the AdMob interstitial
				public void onFailedToReceiveAd(Ad ad) {
			// The interstitial may not be created or loaded yet: then it is shown once it loads.
			if (interstitial != null && interstitial.isLoaded())
				interstitial.show();
			else
				showInterstitialOnLoad = true;
				}
			});
			
			// This is called right after loadAd. All three display callbacks are empty, so showing
			// the ad has no effect on the game.
			startAppAd.showAd(new AdDisplayListener() {
				
				public void adHidden(Ad ad) {
					
				}
				
				public void adDisplayed(Ad ad) {
					
				}
				
				public void adClicked(Ad ad) {
					
				}
			});
	        // This has to come before setContentView further down, because Android rejects window
	        // features once content is set.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
            // Everything in this block, including setContentView and both AdMob ads, is created
            // only when the id is non-empty.
            if (BANNER_AD_UNIT_ID.length() > 0) {
              
                // Create an ad.
            	adView = new AdView(this);
            	adView.setAdSize(AdSize.SMART_BANNER);
            	adView.setAdUnitId(BANNER_AD_UNIT_ID);
            	// Create a layout to hold the view
            	layout = new RelativeLayout(this);
            	// Create the game surface
            	view = new Surface(this);
            	layout.addView(view);
                setContentView(layout);
    
                // Create parameters for the ad and add to relative layout.
                RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                // These two rules pin the banner to the bottom-left corner, over the Surface that
                // was added first.
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                adView.setLayoutParams(params);
               
                interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// This covers the case where the StartApp failure arrives before this load
						// finishes, so the interstitial is shown as soon as it is ready.
						if (showInterstitialOnLoad)
							interstitial.show();
					}
				});
                // Create an ad request.
                AdRequest adRequest = new AdRequest.Builder()
                	.build();
                // Start loading the ad.
                adView.loadAd(adRequest);
                // Start loading the ad.
				interstitial.loadAd(adRequest);
                 // The banner is added to the layout only after its first ad loads, so until then
                 // the Surface has the screen to itself.
                 adView.setAdListener(new AdListener() {
                	 @Override
             		public void onAdLoaded() {
             		// Android throws if a view that already has a parent is added again, so a
             		// reload does nothing when the banner is already in the layout.
             		ViewParent parent = adView.getParent();
             		     if (parent == null)
             		         layout.addView(adView);
             		      else if (parent.equals(layout))
             		         ; //dont want to be in 2 groups at once
             		      else //its in the wrong group 
             		         layout.addView(adView);
                     }
                 });
            }

	   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	} 
	 /**
	  * Shows the interstitial when it is loaded, and replaces its listener.
	  */
	 public void openAd() {
		 if (interstitial.isLoaded())
			 interstitial.show();
       	// After this, a later load runs only the empty callback, so the showInterstitialOnLoad
       	// fallback no longer shows anything.
       	interstitial.setAdListener(new AdListener() {
	   		     
	   		        @Override
	   		        public void onAdLoaded() {
	   		        }
        });
	 }


//Cboost code
@Override
public void onStart() {
	super.onStart();

	Chartboost.onStart(this);
	// This requests the "Default" more-apps location every time the activity starts.
	Chartboost.cacheMoreApps("Default");

}
@Override
protected void onPause() {
 super.onPause();
 Chartboost.onPause(this);
 
 startAppAd.onPause();
 view.pause();
 
}
@Override
protected void onResume() {
 super.onResume();

 Chartboost.onResume(this);
 startAppAd.onResume();
 view.resume();
 
}
@Override
protected void onStop() {
 super.onStop();

 
 Chartboost.onStop(this);
 view.stop();
}
@Override
public void onDestroy() {
 // The banner is torn down before super.onDestroy and before Chartboost is notified.
 adView.destroy();
 super.onDestroy();

 Chartboost.onDestroy(this);
 
}
@Override
public void onBackPressed() {
  if (Chartboost.onBackPressed()) 
		     // If a Chartboost view exists, close it and return
            return;
        else
            super.onBackPressed();
}

}

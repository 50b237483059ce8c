/*
 * Shows a promotional screen whose layout id, texts and target addresses arrive as intent extras.
 * onCreate inflates the layout through the overridden setContentView, which also connects the four
 * buttons to onClick. onClick then either closes the screen or passes a URI to the system in an
 * ACTION_VIEW intent. Callbacks from the AdView with id ad only write log lines.
 */
package com.MiteRix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.admob.android.ads.AdListener;
import com.admob.android.ads.AdView;

public class PromoActivity extends Activity implements View.OnClickListener, AdListener {
      
    private String marketIntentUrl = "";
    private String webpageUrl =  "";
    private String textHeaderText = "";
    private String textBodyText = "";
    private String marketButtonText =  "";
    private String webpageButtonText = "";
    private String titleText = "";
    /**
     * onCreate replaces these defaults. A missing extra keeps its default.
     */
    private String mMoreAppsUrl = "market://search?q=pub:\"Sample Publisher\"";
    private String mPaidAppUrl = "market://details?id=com.Burbs";
    private String mWebSiteUrl = "http://www.promo-site.example";
    
    public void initButtonListeners(){
        Button getProButton = findViewById(R.id.promoGetProButton);
		getProButton.setOnClickListener(this);
		
        Button moreAppsButton = findViewById(R.id.promoMoreAppsButton);
		moreAppsButton.setOnClickListener(this);
		
        Button close = findViewById(R.id.promoCloseButton);
        close.setOnClickListener(this);
        
        Button site = findViewById(R.id.promoVisitWebsite);
		site.setOnClickListener(this);
    }
    
    public void setHeaderText(String text){
    	TextView temp = findViewById(R.id.promoHeaderText);
    	temp.setText(text);
    }
    
    public void setBodyText(String text){
    	TextView temp = findViewById(R.id.promoBodyText);
    	temp.setText(text);
    }
    
    public void setTitleText(String text){
    	
    }
    
    public void setMarketButtonText(String text){
    	
    }
    
    public void setWebPageButtonText(String text){
    	
    }
    
    public void setCloseButtonText(String text){
    	
    }
    
    /**
     * Overridden so that every setContentView call connects the buttons right after inflation. An
     * exception thrown while connecting them, such as from a layout lacking one of the button ids,
     * is caught and dropped.
     */
    public void setContentView(int view){
    	super.setContentView(view);
    	try{
    	initButtonListeners();
    	} catch(Exception e){}
    }
    
    /**
     * Buttons are told apart by view id, and a click on any other view does nothing.
     */
    public void onClick(View v) {
    	if(v.getId() == R.id.promoCloseButton){
    		finish();
    	}
    	else if(v.getId() == R.id.promoGetProButton){
    		// ACTION_VIEW lets the system choose an app to open the market or web URI.
    		Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(mPaidAppUrl));
			startActivity(i);
    	}
    	else if(v.getId() == R.id.promoMoreAppsButton){
    		Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(mMoreAppsUrl));
			startActivity(i);
    	}
    	else if(v.getId() == R.id.promoVisitWebsite){
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(mWebSiteUrl));
    	    startActivity(i);
    	}
    }  

       
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	Intent i = getIntent();
    	// A missing layout extra gives 0.
    	int layout = i.getIntExtra("layout", 0);
    	setContentView(layout);
    	// A missing text extra passes null to the view.
    	setHeaderText(i.getStringExtra("header_text"));
    	setBodyText(i.getStringExtra("body_text"));
    	setTitle(i.getStringExtra("title_text"));
    	// getExtras returns null for an intent that carries no extras, so these lines expect an
    	// extras bundle to be present. Each address extra, when present, replaces its field before
    	// any click reads it.
    	mMoreAppsUrl = i.getExtras().getString("more_apps_url", mMoreAppsUrl);
    	mPaidAppUrl = i.getExtras().getString("paid_app_url", mPaidAppUrl);
    	mWebSiteUrl = i.getExtras().getString("web_site_url", mWebSiteUrl);
    	
    	// Requires the layout to contain a view with id ad, and this activity receives its ad
    	// events.
    	AdView ad = findViewById(R.id.ad);
        ad.setAdListener(this);
    }
    
    /**
     * Each of the four AdListener callbacks only logs, and no ad state is kept.
     */
    public void onFailedToReceiveAd(AdView adView){
    	Log.i("FailedToReceiveAd: ", "Failed To Receive Ad");
    }
	 
    public void onFailedToReceiveRefreshedAd(AdView adView){
    	Log.i("FailedToReceiveRefreshedAd: ", "Failed To Receive Ad");
    }
    
    public void onReceiveAd(AdView adView){
    	Log.i("onReceiveAd: ", "Received Ad");
    }
	 
    public void onReceiveRefreshedAd(AdView adView){
    	Log.i("onReceiveRefreshedAd", "Received Refreshed Ad");
    }
    
}

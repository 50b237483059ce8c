/*
 * Opens the settings screen for the shared preferences named by TownScene and at once hands off to
 * a PromoActivity, closing itself when that activity returns. onCreate names the preference file,
 * installs an empty preference screen, packs the promo texts, layout id and store and web
 * addresses into intent extras, and starts the promo under request code 99. While alive, the
 * activity listens for preference changes and keeps the preset garden choice and the custom garden
 * settings from being enabled together. ImageChooser is a preference whose click opens a content
 * picker for images.
 */
package com.MiteRix;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

public class townSettings extends PreferenceActivity implements
SharedPreferences.OnSharedPreferenceChangeListener, DialogInterface.OnDismissListener {
private static final String IMAGE_KEY = "user_image";
private static final int IMAGE_REQUEST_CODE = 1; 
private static final String TAG = "cashSettings";

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before any preference is read or created, so this screen works on the file named by
    // TownScene.SHARED_PREF_NAME rather than the default preferences.
    getPreferenceManager().setSharedPreferencesName(TownScene.SHARED_PREF_NAME);
    setPreferenceScreen(getPreferenceManager().createPreferenceScreen(this));
    
    
    String promoTitle = "Upgrade Now!";
    String headerText = "If you like this free version of " + this.getString(R.string.app_name) + " upgrade to full version because it allows us to continue doing what we love, which is consistently creating some of the best live wallpapers on the Android Market.";
    String bodyText = " - Completely Customized Gardens with more flower types \n - Garden Actually Grows \n - Easter Settings just Added! \n - Get Future Updates \n - Ad Free";
    String moreAppsUrl = "market://search?q=pub:\"Example Publisher\"";
    String paidAppUrl = "market://details?id=com.Burbs";
    String webSiteUrl = "http://www.publisher.example";
    Intent myIntent = new Intent(townSettings.this, PromoActivity.class);
    myIntent.putExtra("title_text",promoTitle);
    myIntent.putExtra("header_text", headerText);
    myIntent.putExtra("body_text", bodyText);
    myIntent.putExtra("layout", R.layout.promo_dialog_layout);
    myIntent.putExtra("more_apps_url", moreAppsUrl);
    myIntent.putExtra("paid_app_url", paidAppUrl);
    myIntent.putExtra("web_site_url", webSiteUrl);
    // Request code 99 is what onActivityResult matches to finish this activity once the promo
    // closes.
    this.startActivityForResult(myIntent,99);
}

 @Override
    protected void onDestroy()
    {
    	// The listener added in onResume is removed only here, so changes made while the activity
    	// is paused still reach onSharedPreferenceChanged.
    	getPreferenceManager().getSharedPreferences().
		unregisterOnSharedPreferenceChangeListener(this);
    	super.onDestroy();
    }
  
    @Override
    protected void onResume()
    {
    	super.onResume();
    	getPreferenceManager().getSharedPreferences().
		registerOnSharedPreferenceChangeListener(this);
    }

    public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		Preference preference = findPreference(key);
		Log.i("onPreferenceChange: ", "In preference change");
		if (preference != null) {
			Log.i("onPreferenceChange: ", "Pref was not null");
			// Only the custom_garden key is acted on. True disables garden_type and enables
			// custom_garden_settings, and false does the reverse.
			if (preference.getKey()!= null && preference.getKey().equals("custom_garden")) {
				Log.i("onPreferenceChange: ", "Found custom garden key");
				if (sharedPreferences.getBoolean(key, false)) {
					Log.i("onPreferenceChange: ", "Value was true");
					try {
						Log.i("onPreferenceChange: ",
								"Attempting to change");
						// The empty catch absorbs the NullPointerException raised when either
						// preference is missing from the screen, so the change is silently
						// dropped.
						findPreference("garden_type").setEnabled(false);
						findPreference("custom_garden_settings").setEnabled(true);
					} catch (Exception e) {
					}
				} else {
					Log.i("onPreferenceChange: ", "Pref was false");
					try {
						Log.i("onPreferenceChange: ",
								"Attempting to change");
						findPreference("garden_type").setEnabled(true);
						findPreference("custom_garden_settings").setEnabled(false);
					} catch (Exception e) {
					}
				}
			}
		}
		Log.i(null,"Shared Pref Changed");
	}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Any result code for request 99 ends the settings screen. Results for other requests, such as
	// the image picker's, go only to the superclass.
	if(requestCode == 99)
	{
		finish();
	}
	super.onActivityResult(requestCode, resultCode, data);
}

public void onDismiss(DialogInterface dialog) {
	// Dismissing any dialog this listener is attached to closes the whole activity.
	finish();
	
}
 
public class ImageChooser extends Preference {
     public ImageChooser(Context context) {
         super(context);
     }
     @Override 
     protected void onClick() {
         super.onClick();
         Log.i(TAG, "start activity");
         // let the user pick an image
         Intent i1 = new Intent(Intent.ACTION_GET_CONTENT);
         i1.setType("image/*");
         
         try {
             // This is the outer activity's startActivityForResult, so a picked image would come
             // back through onActivityResult under IMAGE_REQUEST_CODE. If no app handles the
             // intent, the exception is swallowed and nothing opens.
             startActivityForResult(i1, IMAGE_REQUEST_CODE);
         } catch (ActivityNotFoundException e) {
         } 
     }
 }

}

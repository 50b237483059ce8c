/*
 * Robolectric tests of the settings activity and the promo it opens. Setting up townSettings
 * starts PromoActivity for a result with request code 99, and the promo's texts, layout and three
 * links travel as intent extras. While the activity runs, the stored custom_garden value enables
 * or disables two preferences. The image chooser asks for an image with request code 1. The promo
 * shows the texts from its extras, opens each link as a view intent and closes from its close
 * button.
 */
package com.MiteRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

	@Test
	public void settingsOpenThePromoAndCloseWhenItReturns() {
		townSettings settings = Robolectric.buildActivity(townSettings.class).setup().get();
		// Each call takes the next recorded start from the shadow, so this is the promo started
		// during setup.
		IntentForResult promo = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(99, promo.requestCode);
		Intent intent = promo.intent;
		assertEquals(PromoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Upgrade Now!", intent.getStringExtra("title_text"));
		assertTrue(intent.getStringExtra("header_text").startsWith("If you like this free version of Town Scene upgrade"));
		assertTrue(intent.getStringExtra("body_text").contains(" - Garden Actually Grows \n"));
		assertEquals(R.layout.promo_dialog_layout, intent.getIntExtra("layout", 0));
		assertEquals("market://details?id=com.Burbs", intent.getStringExtra("paid_app_url"));
		assertEquals("market://search?q=pub:\"Example Publisher\"", intent.getStringExtra("more_apps_url"));
		assertEquals("http://www.publisher.example", intent.getStringExtra("web_site_url"));

		assertFalse(settings.isFinishing());
		// Returning a canceled result for the promo's request is what finishes the settings
		// activity.
		shadowOf(settings).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void settingsFollowTheWallpaperPreferencesWhileTheyRun() {
		ActivityController<townSettings> controller = Robolectric.buildActivity(townSettings.class).setup();
		townSettings settings = controller.get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		// Plain preferences are added under the three keys; the assertions below show that the
		// activity finds them by key and toggles whether they are enabled.
		Preference[] preferences = new Preference[3];
		String[] keys = { "custom_garden", "garden_type", "custom_garden_settings" };
		for (int i = 0; i < 3; i++) {
			preferences[i] = new Preference(settings);
			preferences[i].setKey(keys[i]);
			screen.addPreference(preferences[i]);
		}
		SharedPreferences prefs = settings.getSharedPreferences(TownScene.SHARED_PREF_NAME, 0);

		// custom_garden true disables garden_type and enables custom_garden_settings, and false
		// reverses both; the first preference is never checked.
		prefs.edit().putBoolean("custom_garden", true).commit();
		assertFalse(preferences[1].isEnabled());
		assertTrue(preferences[2].isEnabled());
		prefs.edit().putBoolean("custom_garden", false).commit();
		assertTrue(preferences[1].isEnabled());
		assertFalse(preferences[2].isEnabled());

		// After destroy, writing true leaves garden_type enabled as the last false write left it,
		// so changes no longer reach the screen.
		controller.pause().stop().destroy();
		prefs.edit().putBoolean("custom_garden", true).commit();
		assertTrue(preferences[1].isEnabled());
	}

	@Test
	public void theImageChooserAsksForAnImageWithoutClosingTheScreen() {
		townSettings settings = Robolectric.buildActivity(townSettings.class).setup().get();
		// Takes the promo's start off the record so that the next start read is the chooser's own.
		shadowOf(settings).getNextStartedActivityForResult();
		townSettings.ImageChooser chooser = settings.new ImageChooser(settings);
		chooser.setKey("user_image");
		settings.getPreferenceScreen().addPreference(chooser);
		// Runs the pending main-thread work before the click on item 0, which the assertions below
		// expect to reach the chooser.
		shadowOf(Looper.getMainLooper()).idle();
		settings.getPreferenceScreen().onItemClick(null, null, 0, 0);

		IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		assertEquals(1, pick.requestCode);
		// An OK result with an empty intent, unlike the promo's canceled one, leaves the settings
		// screen open.
		shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
		assertFalse(settings.isFinishing());
	}

	@Test
	public void thePromoShowsItsTextsOpensItsLinksAndCloses() {
		townSettings settings = Robolectric.buildActivity(townSettings.class).setup().get();
		Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
		PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, intent).setup().get();
		assertEquals(intent.getStringExtra("header_text"), ((TextView) promo.findViewById(R.id.promoHeaderText)).getText().toString());
		assertEquals(intent.getStringExtra("body_text"), ((TextView) promo.findViewById(R.id.promoBodyText)).getText().toString());
		assertEquals("Upgrade Now!", promo.getTitle().toString());
		// In this test run the banner gets no ad and reports one failure when its listener is set,
		// and the promo logs it once under this tag.
		assertEquals(1, ShadowLog.getLogsForTag("FailedToReceiveAd: ").size());

		int[] buttons = { R.id.promoGetProButton, R.id.promoMoreAppsButton, R.id.promoVisitWebsite };
		String[] urls = { "paid_app_url", "more_apps_url", "web_site_url" };
		// Each button, in turn, starts ACTION_VIEW with the URL from its matching extra, and none
		// of them closes the promo.
		for (int i = 0; i < 3; i++) {
			promo.findViewById(buttons[i]).performClick();
			Intent view = shadowOf(promo).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(intent.getStringExtra(urls[i]), view.getDataString());
		}
		assertFalse(promo.isFinishing());
		promo.findViewById(R.id.promoCloseButton).performClick();
		assertTrue(promo.isFinishing());
	}

	@Test
	public void aPromoWithoutALinkOpensItsDefault() {
		// The intent carries only the layout, so the Get Pro button falls back to the same market
		// URL that the settings screen passes.
		Intent intent = new Intent().putExtra("layout", R.layout.promo_dialog_layout);
		PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, intent).setup().get();
		promo.findViewById(R.id.promoGetProButton).performClick();
		assertEquals("market://details?id=com.Burbs", shadowOf(promo).getNextStartedActivity().getDataString());
	}
}

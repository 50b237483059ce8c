/*
 * Drives the colour picker and slider preferences through real dialogs in the settings activity
 * under Robolectric. It reads back what they store in TownScene's shared preferences. The helpers
 * add a preference, open its dialog, press a button and idle the main looper. They also read each
 * seek bar's progress together with the text just before it. The tests check storing, showing a
 * stored value again, and that the negative button keeps the stored value.
 */
package com.MiteRix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.XmlBlock;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/**
 * Each preference sits in the settings screen under the key "picked"; its dialog is opened by a tap
 * and closed with its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogPreferencesTest {
	private townSettings settings;
	private SharedPreferences prefs;

	@Before
	public void openSettings() {
		settings = Robolectric.buildActivity(townSettings.class).setup().get();
		// The file whose "picked" key each test seeds and checks.
		prefs = settings.getSharedPreferences(TownScene.SHARED_PREF_NAME, 0);
	}

	private AlertDialog add(DialogPreference preference) {
		preference.setKey("picked");
		settings.getPreferenceScreen().addPreference(preference);
		return open(preference);
	}

	private AlertDialog open(DialogPreference preference) {
		PreferenceScreen screen = settings.getPreferenceScreen();
		// Idles the main looper so pending work settles, then clicks the last position, where add
		// placed the preference.
		shadowOf(Looper.getMainLooper()).idle();
		screen.onItemClick(null, null, screen.getPreferenceCount() - 1, 0);
		return (AlertDialog) preference.getDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the work the click queued, so the stored value can be read right after press
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<SeekBar> bars(AlertDialog dialog) {
		List<SeekBar> bars = new ArrayList<SeekBar>();
		// Walks the whole window view tree depth-first, so bars come in layout order.
		collect(dialog.getWindow().getDecorView(), bars);
		return bars;
	}

	private static void collect(View view, List<SeekBar> bars) {
		if (view instanceof SeekBar) {
			bars.add((SeekBar) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), bars);
			}
		}
	}

	/** Each bar's position and the label above it. */
	private static List<String> shown(AlertDialog dialog) {
		List<String> shown = new ArrayList<String>();
		for (SeekBar bar : bars(dialog)) {
			ViewGroup layout = (ViewGroup) bar.getParent();
			// The label is the sibling just before the bar in the same parent.
			TextView label = (TextView) layout.getChildAt(layout.indexOfChild(bar) - 1);
			shown.add(bar.getProgress() + ":" + label.getText());
		}
		return shown;
	}

	@Test
	public void theColourPickerStoresOneOpaqueColourShowsItAgainAndCancelRollsBack() {
		ColorPickerPreference picker = new ColorPickerPreference(settings, Robolectric.buildAttributeSet().build());
		AlertDialog dialog = add(picker);
		List<SeekBar> bars = bars(dialog);
		// The bars run red, blue, green: 200 is 0xc8 red, 50 is 0x32 blue and 100 is 0x64 green.
		// With alpha 0xff, the stored int is 0xffc86432.
		bars.get(0).setProgress(200);
		bars.get(1).setProgress(50);
		bars.get(2).setProgress(100);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0xffc86432, prefs.getInt("picked", 0));

		// Red, blue and green, as the bars stand.
		dialog = open(picker);
		assertEquals(Arrays.asList("200:200", "50:50", "100:100"), shown(dialog));
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0xffc86432, prefs.getInt("picked", 0));

		dialog = open(picker);
		bars(dialog).get(0).setProgress(10);
		// Cancel after moving red to 10 keeps the stored colour, and reopening shows the old
		// channels rather than 10.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0xffc86432, prefs.getInt("picked", 0));
		assertEquals(Arrays.asList("200:200", "50:50", "100:100"), shown(open(picker)));
	}

	@Test
	public void theColourPickerRestoresAStoredColourIntoItsChannels() {
		// 0x33 is red 51, 0x66 is green 102 and 0x99 is blue 153. In the bars' red, blue, green
		// order they show 51, 153, 102.
		prefs.edit().putInt("picked", 0xff336699).commit();
		AlertDialog dialog = add(new ColorPickerPreference(settings, Robolectric.buildAttributeSet().build()));
		assertEquals(Arrays.asList("51:51", "153:153", "102:102"), shown(dialog));
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0xff336699, prefs.getInt("picked", 0));
	}

	@Test
	public void theSliderRestoresStoresAndRollsBackItsValue() {
		prefs.edit().putInt("picked", 30).commit();
		SliderPreference slider = new SliderPreference(settings, Robolectric.buildAttributeSet().build());
		// The max set here becomes the bar's max.
		slider.setIntMax(50);
		AlertDialog dialog = add(slider);
		assertEquals(Arrays.asList("30:30"), shown(dialog));
		assertEquals(50, bars(dialog).get(0).getMax());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(30, prefs.getInt("picked", 0));

		dialog = open(slider);
		bars(dialog).get(0).setProgress(42);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(42, prefs.getInt("picked", 0));

		dialog = open(slider);
		bars(dialog).get(0).setProgress(10);
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(42, prefs.getInt("picked", 0));
		assertEquals(Arrays.asList("42:42"), shown(open(slider)));
	}

	@Test
	public void aFloatSliderRestoresShowsAndStoresItsFloat() throws Exception {
		// src/test/res/xml/float_slider.xml as aapt compiled it: a bar over 1.0 to 11.0.
		byte[] xml;
		// Loads the compiled XML from the packaged test resources, because SliderPreference needs
		// real attributes.
		try (ZipFile resources = new ZipFile("target/test-resources.ap_")) {
			xml = resources.getInputStream(resources.getEntry("res/xml/float_slider.xml")).readAllBytes();
		}
		// XmlBlock reads aapt's binary XML. The loop stops on the first start tag, whose
		// attributes the constructor then reads.
		XmlResourceParser attributes = new XmlBlock(xml).newParser();
		while (attributes.next() != XmlPullParser.START_TAG) {
		}
		prefs.edit().putFloat("picked", 4.5f).commit();
		AlertDialog dialog = add(new SliderPreference(settings, attributes));
		assertEquals(10, bars(dialog).get(0).getMax());
		// A max of 10 over 1.0 to 11.0 makes each step 1.0. The stored 4.5 is 3.5 steps up, shown
		// as bar 3, while the label keeps 4.5.
		assertEquals(Arrays.asList("3:4.5"), shown(dialog));
		bars(dialog).get(0).setProgress(6);
		// Progress 6 gives 1.0 + 6 × 1.0 = 7.0, which is also the value stored on OK.
		assertEquals(Arrays.asList("6:7.0"), shown(dialog));
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(7f, prefs.getFloat("picked", 0), 0);
	}
}

/*
 * A dialog preference that lets the user pick a colour with three 0–255 sliders and stores it as
 * one opaque ARGB int. The constructor reads each channel's default value and label prefix from
 * XML attributes. onCreateDialogView builds the bars and labels, and onBindDialogView loads the
 * held values into them. As a bar moves, onProgressChanged keeps the values, labels and preview
 * swatch in step. onDialogClosed stores the composed colour on confirm, and the init values hold
 * the last committed state, which a cancel restores.
 */
package com.MiteRix;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Namespace under which the custom XML attributes below are looked up.
	 */
	private static final String androidns="http://schemas.android.com/apk/res/";

	 private SeekBar redSeekBar;
	 private SeekBar blueSeekBar;
	 private SeekBar greenSeekBar;
	 private TextView colorBox;
	 private TextView redText;
	 private TextView blueText;
	 private TextView greenText;
	 private Context mContext;

	 
	 private String redPrefix;
	 private String greenPrefix;
	 private String bluePrefix;
	 private String alphaPrefix;
	 
	 /**
	  * Per channel: the XML default, the bar maximum, the live value, and the last committed value
	  * that a cancelled dialog returns to.
	  */
	 private int redDefault, redMax, redValue, initRedValue;
	 private int blueDefault, blueMax, blueValue, initBlueValue;
	 private int greenDefault, greenMax, greenValue, initGreenValue;
	 
	 /**
	  * alphaValue 0xFF makes every composed colour fully opaque.
	  */
	 private int alphaDefault=0, alphaMax=0, alphaValue=0xFF;
	 
	 /**
	  * Fallback passed to getPersistedInt when nothing has been stored yet.
	  */
	 private int colorValue = 0;
	 
	 public ColorPickerPreference(Context context, AttributeSet attrs) {
	  super(context,attrs); 
	  mContext = context;    

	  redPrefix = attrs.getAttributeValue(androidns,"redPrefix");
	  greenPrefix = attrs.getAttributeValue(androidns,"greenPrefix");
	  bluePrefix = attrs.getAttributeValue(androidns,"bluePrefix");

	  // A missing attribute gives 0 for that channel.
	  redDefault = attrs.getAttributeIntValue(androidns, "redDefaultValue", 0);
	  redMax=255;
	  redValue = redDefault;
	  initRedValue = redValue;

	  blueDefault = attrs.getAttributeIntValue(androidns, "blueDefaultValue", 0);
	  blueMax=255;
	  blueValue = blueDefault;
	  initBlueValue = blueValue;

	  greenDefault = attrs.getAttributeIntValue(androidns, "greenDefaultValue", 0);
	  greenMax=255;
	  greenValue = greenDefault;
	  initGreenValue = greenValue;

	  setPersistent(true);
	 }

	 @Override 
	 protected View onCreateDialogView() {
	  super.onCreateDialogView();

	  Log.i(null, "InOn CreateDialogView");
	  
	  ScrollView sv = new ScrollView(mContext);
	  LinearLayout layout = new LinearLayout(mContext);
	  layout.setOrientation(LinearLayout.VERTICAL);
	  layout.setPadding(6,6,6,6);
	  Log.i(null, "Created Linear Layout");
	  
	  LinearLayout.LayoutParams params_fw;
	  params_fw = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT,
	                         LinearLayout.LayoutParams.WRAP_CONTENT);


	  colorBox = new TextView(mContext);
	  colorBox.setLayoutParams(new LinearLayout.LayoutParams(20,20));
	  // The swatch whose background shows the current colour.
	  layout.addView(colorBox, params_fw);


	  redText = new TextView(mContext);
	  redText.setGravity(Gravity.LEFT);
	  redText.setTextSize(24);
	  layout.addView(redText, params_fw);

	  // Each bar reports to this object, and onProgressChanged tells the bars apart by identity.
	  redSeekBar = new SeekBar(mContext);
	  redSeekBar.setOnSeekBarChangeListener(this);
	  layout.addView(redSeekBar, params_fw);
	  
	  blueText = new TextView(mContext);
	  blueText.setGravity(Gravity.LEFT);
	  blueText.setTextSize(24);
	  layout.addView(blueText, params_fw);

	  blueSeekBar = new SeekBar(mContext);
	  blueSeekBar.setOnSeekBarChangeListener(this);
	  layout.addView(blueSeekBar, params_fw);
	  
	  greenText = new TextView(mContext);
	  greenText.setGravity(Gravity.LEFT);
	  greenText.setTextSize(24);
	  layout.addView(greenText, params_fw);

	  greenSeekBar = new SeekBar(mContext);
	  greenSeekBar.setOnSeekBarChangeListener(this);
	  layout.addView(greenSeekBar, params_fw);
	 
	  sv.addView(layout);
	  
	  return sv;
	 }

	 @Override 
	 protected void onBindDialogView(View v) {
	  super.onBindDialogView(v);

	  // setMax has to come before the progress is set. A SeekBar clamps progress to its current
	  // max (100 by default), so 200 would become 100 and be written back through
	  // onProgressChanged. setMax also reports the bar's old progress (0) there, which would
	  // overwrite the held values, so they are kept aside first.
	  int red = redValue, blue = blueValue, green = greenValue;
	  redSeekBar.setMax(redMax);
	  setRedProgress(red);
	  redText.setText(redPrefix == null ? String.valueOf(redValue) : redPrefix + " " + String.valueOf(redValue));
	  
	  blueSeekBar.setMax(blueMax);
	  setBlueProgress(blue);
	  blueText.setText(bluePrefix == null ? String.valueOf(blueValue) : bluePrefix + " " + String.valueOf(blueValue));

	  greenSeekBar.setMax(greenMax);
	  setGreenProgress(green);
	  greenText.setText(greenPrefix == null ? String.valueOf(greenValue) : greenPrefix + " " + String.valueOf(greenValue));

	  colorBox.setBackgroundColor(Color.argb(alphaValue, redValue, greenValue, blueValue));
	  
	  this.setPersistent(true);
	 }

	 /**
	  * Splits the stored int into channels: for example, 0xFF336699 gives red 51, green 102 and
	  * blue 153. Alpha is not read back.
	  */
	 protected void onSetInitialValue(boolean restore, Object defaultValue) {
	  super.onSetInitialValue(restore, defaultValue);
	  if (restore) 
	   if (shouldPersist()) { 
		   int color = this.getPersistedInt(colorValue);
		   redValue=HelperUtil.getRedIntFromColor(color);
		   blueValue=HelperUtil.getBlueIntFromColor(color);
		   greenValue=HelperUtil.getGreenIntFromColor(color);
		   
		   initRedValue = redValue;
		   initBlueValue = blueValue;
		   initGreenValue = greenValue;
	   }
	  else {
		  // Restoring while persistence is off sets every channel to zero.
		  redValue=0;
		  blueValue=0;
		  greenValue=0;
	  }
	  else {
		  // With no restore, falls back to the last committed values, which start as the XML
		  // defaults.
		  redValue = initRedValue;
		  greenValue = initGreenValue;
		  blueValue = initBlueValue;
	  }
	 }

	 /**
	  * Called for user drags and for the setProgress calls in onBindDialogView. It updates the
	  * matching label and value, then the swatch.
	  */
	 public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
	  String t = String.valueOf(newValue);
	  if(redSeekBar.equals(seek)){
		  redText.setText(redPrefix == null ? t : redPrefix + " " + t);
		  setRedProgress(newValue);
	  }
	  else if(blueSeekBar.equals(seek)){
		  blueText.setText(bluePrefix == null ? t : bluePrefix + " " + t);
		  setBlueProgress(newValue);
	  }
	  else if(greenSeekBar.equals(seek)){
		  greenText.setText(greenPrefix == null ? t : greenPrefix + " " + t);
		  setGreenProgress(newValue);
	  }
	  // Recomposes from all three held values, so the swatch shows every channel, not only the one
	  // that moved.
	  int colorToDraw = Color.argb(alphaValue, redValue, greenValue, blueValue);
	  colorBox.setBackgroundColor(colorToDraw);
	 }

	 public void onStartTrackingTouch(SeekBar seek) { }

	 public void onStopTrackingTouch(SeekBar seek) { }
	 
	 
	 public void onDialogClosed(boolean positiveResult) {
	  if(positiveResult == true){
		  Log.i("Here", "Here2");
		   SharedPreferences.Editor editor = getEditor();
		   // Composes the final colour: for example, alpha 255 with red 51, green 102 and blue 153
		   // gives 0xFF336699.
		   int toReturn = Color.argb(alphaValue,
		     getRedProgress(), 
		     getGreenProgress(), 
		     getBlueProgress());
		   editor.putInt(getKey(), toReturn);
		   if (shouldPersist()) 
		       persistInt(toReturn);
		   // Listeners receive the composed int, and the call's boolean result is not used here.
		   callChangeListener(toReturn);
		   
		   // The confirmed values become the baseline that a later cancel returns to.
		   initRedValue = redValue;
		   initBlueValue = blueValue;
		   initGreenValue = greenValue;
	  }
	  else{
		  // Cancel drops the slider moves by reverting to the last committed values.
		  redValue = initRedValue;
		  blueValue = initBlueValue;
		  greenValue = initGreenValue;
	  }
	 }

	    /**
	     * Updates the held value and, once the dialog view exists, moves the bar. Before
	     * onCreateDialogView the bar is null, so only the value changes.
	     */
	    public void setRedProgress(int progress) {
	    	redValue = progress;
	        if (redSeekBar != null) {
	            redSeekBar.setProgress(progress);
	        }
	    }

	    public int getRedProgress() {
	        return redValue;
	    }

	    public void setBlueProgress(int progress) {
	    	blueValue = progress;
	        if (blueSeekBar != null) {
	            blueSeekBar.setProgress(progress);
	        }
	    }

	    public int getBlueProgress() {
	        return blueValue;
	    }
	    
	    public void setGreenProgress(int progress) {
	    	greenValue = progress;
	        if (greenSeekBar != null) {
	            greenSeekBar.setProgress(progress);
	        }
	    }

	    public int getGreenProgress() {
	        return greenValue;
	    }
	    
	    /**
	     * A new maximum reaches the bar only at the next onBindDialogView.
	     */
	    public void setRedMax(int max) { redMax = max; } 
	    public int getRedMax() { return redMax; }

	    public void setBlueMax(int max) { blueMax = max; } 
	    public int getBlueMax() { return blueMax; }
	 
	    public void setGreenMax(int max) { greenMax = max; } 
	    public int getGreenMax() { return greenMax; }
	    
}

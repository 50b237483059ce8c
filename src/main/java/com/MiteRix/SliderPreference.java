package com.MiteRix;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Dialog preference that edits one value with a SeekBar. The bar runs from 0 to max minus min, and
 * the stored value is the bar position plus min. valueType 1 selects float; any other value
 * selects int.
 */
public class SliderPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	private static final String androidns="http://schemas.android.com/apk/res/";

	private SeekBar seekBar;
	private TextView sliderText;
	private String prefix;
	private Context mContext;
	private TextView textBox;
	private int valueType = 0; //0 is Integer, 1 is Floating Point 
	private int defaultIntValue = 0;
	private float defaultFloatValue = 0;
	private int maxIntValue;
	private int minIntValue = 0;
	private float maxFloatValue;
	private float minFloatValue = 0;
	private int intValue = 0;
	private float floatValue = 0;
	private int initIntValue; 
	private float initFloatValue; 

	public SliderPreference(Context context, AttributeSet attrs) { 
		super(context,attrs); 
		mContext = context;
		// All attributes come from the namespace in androidns. Missing numbers fall back to 0, and
		// a missing prefix leaves it null.
		prefix = attrs.getAttributeValue(androidns,"prefix");
		valueType = attrs.getAttributeIntValue(androidns,"valueType",0);

		//if the bar is a float bar, get the defaultfloatValue, max, min and set the values
		//accordingly
		if(valueType == 1)
		{
			defaultFloatValue = attrs.getAttributeFloatValue(androidns,"defaultValue",0);
			maxFloatValue = attrs.getAttributeFloatValue(androidns,"maxValue",0) - attrs.getAttributeFloatValue(androidns,"minValue",0);
			minFloatValue = attrs.getAttributeFloatValue(androidns,"minValue",0);
			// The float default is an offset from min: defaultValue 2 with minValue 1 gives 3.
			floatValue = defaultFloatValue + minFloatValue;
			initFloatValue = defaultFloatValue + minFloatValue;
		}
		//else assume its an int
		else
		{
			defaultIntValue = attrs.getAttributeIntValue(androidns,"defaultValue",0);
			// The bar's max is the span, not the upper bound: maxValue 100 with minValue 20 gives
			// a bar from 0 to 80.
			maxIntValue = attrs.getAttributeIntValue(androidns,"maxValue",0) - attrs.getAttributeIntValue(androidns,"minValue",0);
			minIntValue = attrs.getAttributeIntValue(androidns,"minValue",0);
			// The int default is taken as an absolute value, so min is not added to it.
			intValue = defaultIntValue;
			initIntValue = defaultIntValue;
		}
		setPersistent(true);
	} 

	@Override 
	protected View onCreateDialogView() { 
		super.onCreateDialogView();
		Log.i(null,"InOn CreateDialogView");
        //Put all the views inside of a ScrollView
        ScrollView sv = new ScrollView(mContext);
        
		//Creates a new Linear Layout for a Dialog
		LinearLayout.LayoutParams params; 
		LinearLayout layout = new LinearLayout(mContext); 
		layout.setOrientation(LinearLayout.VERTICAL);
	    layout.setPadding(6,6,6,6);
		Log.i(null,"Created Linear Layout");

		//Sets the params to be used through out dialog
		params = new LinearLayout.LayoutParams( 
                LinearLayout.LayoutParams.FILL_PARENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT);
		
		//Creates a text box as a space between the title and the slider text
		textBox = new TextView(mContext); 
		textBox.setLayoutParams(new LinearLayout.LayoutParams( 
                20, 
                20)); 
		layout.addView(textBox,params); 
		//Creates a new text box for displaying current value
		sliderText = new TextView(mContext); 
		sliderText.setGravity(Gravity.LEFT);
		sliderText.setTextSize(24);
		params = new LinearLayout.LayoutParams( 
	                LinearLayout.LayoutParams.FILL_PARENT, 
	                LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(sliderText,params); 

		//Creates the slider with an on changed listener
		params = new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.FILL_PARENT,
	    		LinearLayout.LayoutParams.WRAP_CONTENT);
	    seekBar = new SeekBar(mContext);
	    seekBar.setOnSeekBarChangeListener(this);
        layout.addView(seekBar,params); 
        
        //Add the Linear Layout to the scroll view and return it
        sv.addView(layout);
        return sv; 
	} 

	@Override 
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		if(valueType == 1) //if the bar is a float bar
		{
			// As below, the held value is kept aside while the bar takes its span and position.
			float held = floatValue;
			seekBar.setMax((int) maxFloatValue);
			seekBar.setProgress((int) (held-minFloatValue));
			floatValue = held;
			sliderText.setText(prefix==null?String.valueOf(floatValue):prefix+" "+String.valueOf(floatValue));
		}
		else
		{
			// Max is set before progress because SeekBar clamps progress to its current max, which
			// is 100 until set. setMax also reports the bar's old progress through
			// onProgressChanged, which would overwrite intValue, so the held value is kept aside.
			int held = intValue;
			seekBar.setMax(maxIntValue); 
			// This converts back to a bar position: intValue 50 with min 20 puts the thumb at 30.
			this.setProgress(held-minIntValue);
			sliderText.setText(prefix==null?String.valueOf(intValue):prefix+" "+String.valueOf(intValue));
		}
		this.setPersistent(true);
	} 

	@Override 
	protected void onSetInitialValue(boolean restore, Object defaultValue) { 
		super.onSetInitialValue(restore, defaultValue); 
		//If the value is being restored, and allowed to be persistent then 
		//restore saved values of the float or int otherwise set it normally
		if(restore)
		{
			if(shouldPersist())
			{
				// A stored value wins over the default. The constructor default is used only when
				// nothing has been persisted yet.
				if(valueType == 1)
					floatValue = initFloatValue = this.getPersistedFloat(floatValue);
				else
					intValue = initIntValue = this.getPersistedInt(intValue); 
			}
			else
			{
				intValue = 0;
				floatValue = 0;
			}
		}
		else
		{
			intValue = initIntValue;
			floatValue = initFloatValue;
		}
	} 

	public void onProgressChanged(SeekBar seek, int newInt, boolean fromUser) { 
        // The label shows the absolute value, min plus the bar position, not the raw progress.
        String t = String.valueOf(minIntValue+newInt); 
        if(valueType == 1) //if the bar is a float bar
		{
        floatValue = minFloatValue+newInt;
        sliderText.setText(prefix==null?String.valueOf(floatValue):prefix+" "+String.valueOf(floatValue)); 
		}
        else
        {
        sliderText.setText(prefix==null?t:prefix+" "+t); 
        this.setProgress(newInt);
        }

	}

	public void onStartTrackingTouch(SeekBar seek) {}

	public void onStopTrackingTouch(SeekBar seek) {} 

	@Override 
	public void onDialogClosed(boolean positiveResult) { 
		// OK makes the edited value the new baseline. Cancel rolls intValue and floatValue back to
		// the last committed values.
		if(positiveResult)
		{
			SharedPreferences.Editor editor = getEditor(); 
			if(valueType == 1)
			{
				float toReturn = floatValue;
				editor.putFloat(getKey(),toReturn);
				if(callChangeListener(toReturn) && shouldPersist())
				{
					persistFloat(toReturn);
				}
			}
			else
			{
				int toReturn = intValue;
				editor.putInt(getKey(),toReturn);
				if(callChangeListener(toReturn) && shouldPersist())
				{
					persistInt(toReturn);
				}
			}
			initIntValue = intValue;
			initFloatValue = floatValue;
		}
		else
		{
			intValue = initIntValue;
			floatValue = initFloatValue;
		}
	}

	public void setProgress(int newProg)
	{
		// seekBar stays null until the dialog is first built, so before that only the cached value
		// changes.
		intValue = newProg+minIntValue;
		if(seekBar != null)
			seekBar.setProgress(newProg);
	}

	public int getProgress()
	{ 
		return intValue;
	}
	
	/**
	 * This takes a span (max minus min), and the bar picks it up on its next bind.
	 */
	public void setIntMax(int newMax)
	{ 
		maxIntValue = newMax;
	} 
	public int getIntMax()
	{ 
		return maxIntValue;
	} 
}

/*
 * Stand-in for the ad service's banner view, which no registry here serves. There is no ad server
 * here, so the view stays empty and tells its listener that no ad was received.
 */
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener mListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
        if (mListener != null) {
            mListener.onFailedToReceiveAd(this);
        }
    }
}

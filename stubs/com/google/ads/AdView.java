// Stand-in for the ad service's banner view: the ad service is not rebuilt here. It inflates from
// the layout and takes an ad request, and it shows and fetches nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
	}
}

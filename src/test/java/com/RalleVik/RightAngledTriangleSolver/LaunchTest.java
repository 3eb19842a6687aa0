package com.RalleVik.RightAngledTriangleSolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: the package's launch intent, then the activity it names. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private static final int[] FIELDS = { R.id.tvVal_Side_A, R.id.tvVal_Side_B, R.id.tvVal_Side_C,
			R.id.tvVal_Angle_A, R.id.tvVal_Angle_B };

	@Test
	public void launchOpensTheSolverWithSideAFocusedAndTheBannerLoaded() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activityClass = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);

		// With DEBUG set, onCreate builds the test ad request and hands it to the banner.
		RightAngledTriangleSolver.DEBUG = true;
		Activity activity;
		try {
			activity = Robolectric.buildActivity(activityClass, launch).setup().get();
		} finally {
			RightAngledTriangleSolver.DEBUG = false;
		}

		assertEquals(context.getString(R.string.app_Title), activity.getTitle().toString());
		assertTrue(activity.findViewById(R.id.tvVal_Side_A).isFocused());
		for (int id : FIELDS) {
			assertEquals("", ((TextView) activity.findViewById(id)).getText().toString());
		}
		// Every view of the three layouts; the include in main.xml gives CalcLayout the id calcbuttons.
		for (Field id : R.id.class.getFields()) {
			if (!id.getName().startsWith("menu_") && !id.getName().equals("CalcLayout")) {
				assertNotNull(id.getName(), activity.findViewById(id.getInt(null)));
			}
		}
	}
}

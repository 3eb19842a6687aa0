/*
 * Runs a right-triangle calculator screen with five fields: sides a and b, hypotenuse c, and
 * angles A and B. The user types into two of them with on-screen buttons or hardware keys, and the
 * other three are filled in. Every button press goes through onClick, which edits the focused
 * field via CalcValueClicked and then re-solves with CalcuateRightTriangle. EditingNow and
 * EditingLast mark the two most recently typed fields as the user's inputs, and only other fields
 * are ever cleared or overwritten with results. Solving first derives both angles in
 * SolveForAngles, then the sides in SolveForSides, with 0 meaning an empty or unparsable field.
 */
package com.RalleVik.RightAngledTriangleSolver;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.text.DecimalFormat;

public class RightAngledTriangleSolver extends Activity implements View.OnClickListener, View.OnKeyListener {
	private static final String LOG_TAG = "RightAngledTriangleSolver";

	/**
	 * With LOGLEVEL at 0 both flags below are false; they are computed once when the class loads,
	 * so changing LOGLEVEL later does not update them.
	 */
	public static int LOGLEVEL = 0;
	public static boolean WARN = LOGLEVEL > 1;
	public static boolean DEBUG = LOGLEVEL > 0;

	/**
	 * The field being typed into now, the one before it, and the one just pushed out of that pair;
	 * the first two are the user's inputs and are tinted, and the third is reset to white on the
	 * next edit.
	 */
	private TextView EditingNow = null;
	private TextView EditingLast = null;
	private TextView EditingForget = null;
	private int EditingNowBackgroundColor = 0;
	private int EditingLastBackgroundColor = 0;

	/**
	 * Shows up to five fraction digits with no trailing zeros, so 3.0 shows as "3" and 1.234567 as
	 * "1.23457"; the separator follows the default locale, which SetEditText turns back into a
	 * dot.
	 */
	private DecimalFormat DecimalFormaterSide = new DecimalFormat("#.#####");
	private DecimalFormat DecimalFormaterAngle = new DecimalFormat("#.#####");

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		setTitle(getResources().getString(R.string.app_Title));

		EditingNowBackgroundColor = getResources().getColor(R.color.EditingNowBackgroundColor);
		EditingLastBackgroundColor = getResources().getColor(R.color.EditingLastBackgroundColor);

		// Runs while the three tracking fields are still null, so the background resets inside do
		// nothing and only the texts are emptied and focus is set.
		ClearCalcuator();

		findViewById(R.id.CalcBtn_0).setOnClickListener(this);
		findViewById(R.id.CalcBtn_1).setOnClickListener(this);
		findViewById(R.id.CalcBtn_2).setOnClickListener(this);
		findViewById(R.id.CalcBtn_3).setOnClickListener(this);
		findViewById(R.id.CalcBtn_4).setOnClickListener(this);
		findViewById(R.id.CalcBtn_5).setOnClickListener(this);
		findViewById(R.id.CalcBtn_6).setOnClickListener(this);
		findViewById(R.id.CalcBtn_7).setOnClickListener(this);
		findViewById(R.id.CalcBtn_8).setOnClickListener(this);
		findViewById(R.id.CalcBtn_9).setOnClickListener(this);
		findViewById(R.id.CalcBtn_Decimal).setOnClickListener(this);
		findViewById(R.id.CalcBtn_Clear).setOnClickListener(this);
		findViewById(R.id.CalcBtn_Next).setOnClickListener(this);
		findViewById(R.id.CalcBtn_Prev).setOnClickListener(this);
		findViewById(R.id.CalcBtn_Del).setOnClickListener(this);

		findViewById(R.id.tvVal_Side_A).requestFocus();

		// The test ad request is only made when DEBUG is true.
		if (DEBUG) {
			LoadAdRequestForEmulator();
		}
	}

	@SuppressWarnings("deprecation")
	private void LoadAdRequestForEmulator() {
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adRequest);
	}

	/**
	 * Backgrounds are reset before the references are nulled, because afterwards the tinted views
	 * could no longer be reached.
	 */
	private void ClearCalcuator() {
		final String startValue = "";

		SetEditText(R.id.tvVal_Side_A, startValue);
		SetEditText(R.id.tvVal_Side_B, startValue);
		SetEditText(R.id.tvVal_Side_C, startValue);
		SetEditText(R.id.tvVal_Angle_A, startValue);
		SetEditText(R.id.tvVal_Angle_B, startValue);

		SetTextViewBackground(EditingNow, Color.WHITE);
		SetTextViewBackground(EditingLast, Color.WHITE);
		SetTextViewBackground(EditingForget, Color.WHITE);

		EditingNow = null;
		EditingLast = null;
		EditingForget = null;

		findViewById(R.id.tvVal_Side_A).requestFocus();
	}

	/**
	 * Through SetTextViewIfNotUsers, nothing is cleared until two fields have been typed into.
	 */
	private void ClearCalcuatorButLeaveUserValues() {
		final String startValue = "";

		SetTextViewIfNotUsers(startValue, R.id.tvVal_Side_A);
		SetTextViewIfNotUsers(startValue, R.id.tvVal_Side_B);
		SetTextViewIfNotUsers(startValue, R.id.tvVal_Side_C);
		SetTextViewIfNotUsers(startValue, R.id.tvVal_Angle_A);
		SetTextViewIfNotUsers(startValue, R.id.tvVal_Angle_B);
	}

	private void SetTextViewIfNotUsers(final String Text, final int TextViewID) {
		// Writes only when both EditingNow and EditingLast are set and the target is neither of
		// them; with Now = side a and Last = angle A, only sides b and c and angle B can be
		// written.
		if (EditingNow != null && EditingNow.getId() != TextViewID
				&& EditingLast != null && EditingLast.getId() != TextViewID) {
			SetEditText(TextViewID, Text);
		}
	}

	/** Handles the calculator button presses. */
	@Override
	public void onClick(View src) {

		if (DEBUG) {
			Log.d(LOG_TAG, "onClick: OnClick Fired.");
		}

		switch (src.getId()) {

		case R.id.CalcBtn_0:
			CalcValueClicked("0");
			break;

		case R.id.CalcBtn_1:
			CalcValueClicked("1");
			break;

		case R.id.CalcBtn_2:
			CalcValueClicked("2");
			break;

		case R.id.CalcBtn_3:
			CalcValueClicked("3");
			break;

		case R.id.CalcBtn_4:
			CalcValueClicked("4");
			break;

		case R.id.CalcBtn_5:
			CalcValueClicked("5");
			break;

		case R.id.CalcBtn_6:
			CalcValueClicked("6");
			break;

		case R.id.CalcBtn_7:
			CalcValueClicked("7");
			break;

		case R.id.CalcBtn_8:
			CalcValueClicked("8");
			break;

		case R.id.CalcBtn_9:
			CalcValueClicked("9");
			break;

		case R.id.CalcBtn_Decimal:
			CalcValueClicked(".");
			break;

		case R.id.CalcBtn_Del:
			if (DEBUG) {
				Log.d(LOG_TAG, "onClick: OnClick Delete.");
			}
			CalcValueClicked("del");
			break;

		// Clear also reaches the recalculation below, which finds no user fields and so changes
		// nothing.
		case R.id.CalcBtn_Clear:
			ClearCalcuator();
			break;

		case R.id.CalcBtn_Prev: {
			if (DEBUG) {
				Log.d(LOG_TAG, "onClick: OnClick Prev.");
			}
			// Focus moves to the layout's next-focus-up neighbor, which is emptied so typing
			// starts fresh; when that lookup returns null, focus and text stay as they are.
			TextView tv = GetCurrentFocus();
			TextView nextTV = (TextView) findViewById(tv.getNextFocusUpId());
			if (nextTV != null) {
				nextTV.requestFocus();
				SetEditText(nextTV.getId(), "");
			}
		}
			break;

		case R.id.CalcBtn_Next: {
			if (DEBUG) {
				Log.d(LOG_TAG, "onClick: OnClick Next.");
			}
			TextView tv = GetCurrentFocus();
			TextView nextTV = (TextView) findViewById(tv.getNextFocusDownId());
			if (nextTV != null) {
				nextTV.requestFocus();
				SetEditText(nextTV.getId(), "");
			}
		}
			break;

		default: {
			if (DEBUG) {
				Log.d(LOG_TAG, "onClick: OnClick not Handled!.");
			}
		}
			break;
		}

		// Runs after every button, including Prev, Next and Clear.
		CalcuateRightTriangle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (DEBUG) {
			Log.d(LOG_TAG, "onKeyDown() : " + keyCode);
		}

		// Hardware keys are mapped onto the matching button handlers; Enter and the D-pad center
		// both act as Next, and no key maps to Clear.
		switch (keyCode) {

		case KeyEvent.KEYCODE_0:
			onClick(findViewById(R.id.CalcBtn_0));
			break;

		case KeyEvent.KEYCODE_1:
			onClick(findViewById(R.id.CalcBtn_1));
			break;

		case KeyEvent.KEYCODE_2:
			onClick(findViewById(R.id.CalcBtn_2));
			break;

		case KeyEvent.KEYCODE_3:
			onClick(findViewById(R.id.CalcBtn_3));
			break;

		case KeyEvent.KEYCODE_4:
			onClick(findViewById(R.id.CalcBtn_4));
			break;

		case KeyEvent.KEYCODE_5:
			onClick(findViewById(R.id.CalcBtn_5));
			break;

		case KeyEvent.KEYCODE_6:
			onClick(findViewById(R.id.CalcBtn_6));
			break;

		case KeyEvent.KEYCODE_7:
			onClick(findViewById(R.id.CalcBtn_7));
			break;

		case KeyEvent.KEYCODE_8:
			onClick(findViewById(R.id.CalcBtn_8));
			break;

		case KeyEvent.KEYCODE_9:
			onClick(findViewById(R.id.CalcBtn_9));
			break;

		case KeyEvent.KEYCODE_PERIOD:
			onClick(findViewById(R.id.CalcBtn_Decimal));
			break;

		case KeyEvent.KEYCODE_ENTER:
			onClick(findViewById(R.id.CalcBtn_Next));
			break;

		case KeyEvent.KEYCODE_DPAD_CENTER:
			onClick(findViewById(R.id.CalcBtn_Next));
			break;

		case KeyEvent.KEYCODE_DEL:
			onClick(findViewById(R.id.CalcBtn_Del));
			break;

		default:
			if (DEBUG) {
				Log.d(LOG_TAG, "onKeyDown: not Handled!.");
			}
			break;
		}
		// The parent handler is still called for every key, and its result is returned, so mapped
		// keys are not consumed here.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning false leaves every key event to other handlers.
		return false;
	}

	private void CalcValueClicked(String Value) {

		if (DEBUG) {
			Log.d(LOG_TAG, "CalcValueClicked: Calc Button " + Value);
		}

		// This is the focused field, or side a if none of the five has focus.
		TextView tv = GetCurrentFocus();

		// Switching to a different field empties it and shifts the history: Forget takes Last, and
		// Last takes Now. On the first edit Now is null, so nothing shifts.
		if (EditingNow != null && tv.getId() != EditingNow.getId()) {
			SetEditText(tv.getId(), "");

			EditingForget = EditingLast;
			EditingLast = EditingNow;
		}

		EditingNow = tv;

		// Returning to the previous field makes it both Forget and Now. For example, Now = a and
		// Last = b, then typing in b gives Forget = b, Last = a, Now = b, and Forget is dropped so
		// one view is not handled as both.
		if (EditingForget == EditingNow) {
			EditingForget = null;
		}

		// Multiplying by white leaves the background untinted, which is how Forget loses its
		// highlight.
		SetTextViewBackground(EditingForget, Color.WHITE);
		SetTextViewBackground(EditingLast, EditingLastBackgroundColor);
		SetTextViewBackground(EditingNow, EditingNowBackgroundColor);

		String OriginalValue = tv.getText().toString();
		Double OriginalNumber = ParseInput(OriginalValue);
		Double NewNumber;
		String NewValue = "";

		// Digits and the dot are appended, and "del" drops the last character; a field emptied
		// this way is stored as empty without formatting.
		if (!Value.equals("del")) // Check if Delete Key Pressed
		{
			NewValue = OriginalValue + Value;
		} else {
			if (OriginalValue.length() >= 1) // Delete last character
			{
				NewValue = OriginalValue.substring(0, OriginalValue.length() - 1);
			}

			if (NewValue.length() == 0) {
				SetEditText(tv.getId(), NewValue);
				return;
			}
		}

		NewNumber = OriginalNumber;
		if (NewValue != null) {
			try {
				if (NewValue.length() > 0) {
					NewNumber = Double.parseDouble(NewValue);
				}
			} catch (NumberFormatException e) {

				// Text that fails to parse keeps the old number, so a second dot is dropped: "1.5"
				// plus "." gives "1.5.", which fails, and the field shows "1.5" again.
				NewNumber=OriginalNumber; 
				
			}
		}

		// Formatting rounds past five decimals ("1.23456" plus "7" shows "1.23457") and drops a
		// trailing dot or zeros, so the checks below keep the typed text in those cases.
		String Output = DecimalFormaterSide.format(NewNumber).toString();

		// For the first dot, "12" plus "." would format to "12", so "12." is kept; a lone "."
		// fails to parse and is kept as ".".
		if (Value.equals(".") && !OriginalValue.contains(".")) {
			Output = NewValue;
		}

		// A zero after a dot is kept as typed: "1." plus "0" would format to "1", so "1.0" is
		// shown.
		if (Value.equals("0") && NewValue.contains(".")) {
			Output = OriginalValue + Value;
		}

		// Delete keeps the shortened text as typed, so "1.05" becomes "1.0" and then "1.", not "1".
		if (Value.equals("del")) {
			Output = NewValue;
		}

		SetEditText(tv.getId(), Output);
	}

	private void SetTextViewBackground(TextView TextBox, int color) {
		// Null is ignored because the tracking fields start and reset as null.
		if (TextBox != null) {
			TextBox.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			TextBox.invalidate();
		}
	}

	/**
	 * Checks the five fields in a fixed order; if none has focus, side a is focused and returned,
	 * so the result is always one of the five fields.
	 */
	private TextView GetCurrentFocus() {
		TextView tv = (TextView) findViewById(R.id.tvVal_Side_A);
		if (!tv.hasFocus()) {
			tv = (TextView) findViewById(R.id.tvVal_Side_B);
			if (!tv.hasFocus()) {
				tv = (TextView) findViewById(R.id.tvVal_Side_C);
				if (!tv.hasFocus()) {
					tv = (TextView) findViewById(R.id.tvVal_Angle_A);
					if (!tv.hasFocus()) {
						tv = (TextView) findViewById(R.id.tvVal_Angle_B);
						if (!tv.hasFocus()) {
							tv = (TextView) findViewById(R.id.tvVal_Side_A);
							tv.requestFocus();
						}
					}
				}
			}
		}

		return tv;
	}

	public boolean CalcuateRightTriangle() {
		boolean ValidRightTriangle; 

		// Every non-user field is cleared first, so results from earlier inputs vanish before new
		// ones are written.
		ClearCalcuatorButLeaveUserValues();

		ValidRightTriangle = true;
		
		// Solving needs two user fields; with fewer, nothing is computed and the result is true.
		if (EditingNow != null && EditingLast != null) {
			ValidRightTriangle = SolveForAngles();
		}
		return ValidRightTriangle;
	}

	public boolean SolveForAngles() {
		boolean ValidRightTriangle; 

		// Empty fields fall back to their hint, and anything unparsable becomes 0, which the
		// checks below treat as not given.
		Double sideA = ParseInput(GetEditText(R.id.tvVal_Side_A));
		Double sideB = ParseInput(GetEditText(R.id.tvVal_Side_B));
		Double sideC = ParseInput(GetEditText(R.id.tvVal_Side_C));
		Double angleA = ParseInput(GetEditText(R.id.tvVal_Angle_A));
		Double angleB = ParseInput(GetEditText(R.id.tvVal_Angle_B));

		final Resources res = getResources();

		// An angle of exactly 90 passes these checks but leaves the other angle at 0, so the
		// result is false with no message.
		if (angleA > 90) {
			String angleLabel = res.getString(R.string.Angle_Label_A);
			Toast.makeText(this, "The Angle " + angleLabel + " must be less than 90 degrees.",
					Toast.LENGTH_LONG).show();
			ValidRightTriangle = false;
		} else if (angleB > 90) {
			String angleLabel = res.getString(R.string.Angle_Label_B);
			Toast.makeText(this, "The Angle " + angleLabel + " must be less than 90 degrees.",
					Toast.LENGTH_LONG).show();
			ValidRightTriangle = false;
		} else {
			// Angle A is tried first: with B empty, B becomes 90 - A, so A = 30 gives B = 60. A
			// pair that does not sum to 90 is rejected, and a pair that does is also rejected
			// because no side is known.
			if (angleA > 0) {
				if (angleB == 0) {
					angleB = 90 - angleA;
				} else if (angleA + angleB != 90) {
					Toast.makeText(this, "The sum of the 2 angles has be 90.", Toast.LENGTH_SHORT).show();
					return false;
				} else {
					Toast.makeText(this, "Only 2 angles will not do; at least one edge length is needed.",
							Toast.LENGTH_LONG).show();
					return false;
				}

			} else if (angleB > 0) {
				angleA = 90 - angleB;
			} else if (sideA > 0 && sideB > 0) {
				// Angle A is opposite side a: with a = 3 and b = 4, A = atan(0.75) = 36.87 and B =
				// 53.13 degrees.
				angleA = RadiansToDegrees(Math.atan(sideA / sideB));
				angleB = RadiansToDegrees(Math.atan(sideB / sideA));
			} else if (sideA > 0 && sideC > 0) {

				// c equal to a passes but gives B = acos(1) = 0, which fails the positive-angle
				// check below; a = 3 and c = 5 give A = asin(0.6) = 36.87 and B = 53.13.
				if (sideC < sideA) {
					Toast.makeText(this, "The Hypotenuse (Edge c) must be longer than Edge A", Toast.LENGTH_LONG)
							.show();
					return false;
				}

				angleA = RadiansToDegrees(Math.asin(sideA / sideC));
				angleB = RadiansToDegrees(Math.acos(sideA / sideC));
			} else if (sideB > 0 && sideC > 0) {

				if (sideC < sideB) {
					Toast.makeText(this, "The Hypotenuse (Edge c) must be longer than Edge B", Toast.LENGTH_LONG)
							.show();
					return false;
				}

				angleA = RadiansToDegrees(Math.acos(sideB / sideC));
				angleB = RadiansToDegrees(Math.asin(sideB / sideC));
			}

			// This is false when a user field is empty or 0 so no branch set both angles. It is
			// true whenever both angles are positive, even if SolveForSides fills nothing.
			if ((angleA > 0) && (angleB > 0)) {
				if (SolveForSides(angleA, angleB)) {
					SetTextViewIfNotUsers(DecimalFormaterAngle.format(angleA).toString(), R.id.tvVal_Angle_A);
					SetTextViewIfNotUsers(DecimalFormaterAngle.format(angleB).toString(), R.id.tvVal_Angle_B);
				}
				ValidRightTriangle = true; 
			}else{
				ValidRightTriangle = false;
			}
		}
		return (ValidRightTriangle); 
	}

	public boolean SolveForSides(double angleA, double angleB) {
		boolean ValidRightTriangle; 

		Double sideA = ParseInput(GetEditText(R.id.tvVal_Side_A));
		Double sideB = ParseInput(GetEditText(R.id.tvVal_Side_B));
		Double sideC = ParseInput(GetEditText(R.id.tvVal_Side_C));

		// The first positive side, in the order a, b, c, sets the scale; A = 30 and a = 1 give b =
		// 1/tan 30 = 1.73205 and c = 1/sin 30 = 2.
		if (sideA > 0) {
			sideB = sideA / Math.tan(DegreesToRadians(angleA));
			sideC = sideA / Math.sin(DegreesToRadians(angleA));
		} else if (sideB > 0) {
			sideA = sideB / Math.tan(DegreesToRadians(angleB));
			sideC = sideB / Math.sin(DegreesToRadians(angleB));
		} else if (sideC > 0) {
			sideA = sideC * Math.sin(DegreesToRadians(angleA));
			sideB = sideC * Math.cos(DegreesToRadians(angleA));
		}

		// User fields are skipped when writing, so a typed side is never replaced by its
		// recomputed value.
		if ((sideA > 0) && (sideB > 0) && (sideC > 0)) {
			SetTextViewIfNotUsers(DecimalFormaterSide.format(sideA).toString(), R.id.tvVal_Side_A);
			SetTextViewIfNotUsers(DecimalFormaterSide.format(sideB).toString(), R.id.tvVal_Side_B);
			SetTextViewIfNotUsers(DecimalFormaterSide.format(sideC).toString(), R.id.tvVal_Side_C);
			ValidRightTriangle = true;
		}else{
			ValidRightTriangle = false;
		}

		return (ValidRightTriangle); 
	}

	public double RadiansToDegrees(double valRad) {
		// 2 * Math.PI is a double, so the division is not integer division; the factor is about
		// 57.29578.
		return (valRad * (360 / (2 * Math.PI)));
	}

	public double DegreesToRadians(double valDeg) {
		return (valDeg * ((2 * Math.PI) / 360));
	}

	/**
	 * 0 stands for null, empty or unparsable text, so a typed 0 counts the same as an empty field.
	 */
	public double ParseInput(String Text) {
		double value = 0;

		if (Text != null) {
			try {
				if (Text.length()>0) {
					value = Double.parseDouble(Text);
				}
			} catch (NumberFormatException e) {
				value = 0;
			}
		}

		return (value);
	}

	public void SetEditText(int ID, String Text) {
		TextView tv = (TextView) findViewById(ID);
		// Commas become dots so that numbers formatted under a comma-separator locale still parse
		// with Double.parseDouble when read back.
		tv.setText(Text.replace(",", "."));
	}

	public String GetEditText(int ID) {
		TextView editText = (TextView) findViewById(ID);
		String text = editText.getText().toString();
		// An empty field yields its hint instead, which ParseInput turns into 0 if it is not a
		// number.
		if (text == null || text.length() <= 0) {
			text = (String) editText.getHint();
		}
		return (text);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.calc_menu, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Switch item ID here
		boolean Status = true;
		// Menu Clear resets the fields like the Clear button but does not run
		// CalcuateRightTriangle afterward; other items go to the parent, whose result is returned.
		switch (item.getItemId()) {
		case R.id.menu_exit:
			finish();
			break;

		case R.id.menu_clear:
			ClearCalcuator();
			break;

		default:
			Status = super.onMenuItemSelected(featureId, item);
			break;
		}

		return Status;

	}

}

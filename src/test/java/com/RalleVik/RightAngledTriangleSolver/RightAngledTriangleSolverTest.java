/*
 * Drives the solver screen through simulated input only: before each test a fresh activity is set
 * up, and helpers turn field ids and short strings into touches, keypad clicks, key events or menu
 * clicks. Results are read back from the five value fields' text, focus and background colour
 * filter. enter taps a field and then types; keypad input goes to the focused field, so tap must
 * come first. solve clears before entering, so each pair of values starts from empty fields.
 */
package com.RalleVik.RightAngledTriangleSolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The solver's screen, used as a person does: taps, keypad buttons, menu and keys. */
@RunWith(RobolectricTestRunner.class)
public class RightAngledTriangleSolverTest {
	/**
	 * The three sides and the two angles other than the right angle.
	 */
	private static final int A = R.id.tvVal_Side_A, B = R.id.tvVal_Side_B, C = R.id.tvVal_Side_C,
			ANGLE_A = R.id.tvVal_Angle_A, ANGLE_B = R.id.tvVal_Angle_B;
	/**
	 * Indexed by digit value, so type finds a digit's button with key - '0'.
	 */
	private static final int[] DIGITS = { R.id.CalcBtn_0, R.id.CalcBtn_1, R.id.CalcBtn_2, R.id.CalcBtn_3,
			R.id.CalcBtn_4, R.id.CalcBtn_5, R.id.CalcBtn_6, R.id.CalcBtn_7, R.id.CalcBtn_8, R.id.CalcBtn_9 };

	/**
	 * Rebuilt by start before every test, so no text, focus or tint carries over from one test to
	 * the next.
	 */
	private RightAngledTriangleSolver activity;

	@Before
	public void start() {
		// setupActivity runs the activity through create, start and resume, so the fields are laid
		// out and side A has focus before the first press.
		activity = Robolectric.setupActivity(RightAngledTriangleSolver.class);
	}

	@Test
	public void keypadTypesDigitsOnePointAndDeletes() {
		type("1.05");
		assertEquals("1.05", text(A));
		// A second decimal point is ignored; then "<<5" removes "5" and "0" from "1.05" and
		// appends 5, giving "1.5".
		type(".");
		assertEquals("1.05", text(A));
		type("<<5");
		assertEquals("1.5", text(A));

		tap(B);
		type("12.");
		assertEquals("12.", text(B));
		type("<");
		assertEquals("12", text(B));
		type("<");
		assertEquals("1", text(B));
		type("<");
		assertEquals("", text(B));
		// Delete on an empty field leaves it empty.
		type("<");
		assertEquals("", text(B));

		tap(C);
		type("1.20");
		assertEquals("1.20", text(C));
	}

	@Test
	public void typingTintsTheFieldNowAndTheOneBefore() {
		int now = activity.getResources().getColor(R.color.EditingNowBackgroundColor);
		int last = activity.getResources().getColor(R.color.EditingLastBackgroundColor);
		enter(A, "3");
		enter(B, "4");
		// Only the field being edited and the one edited just before it are tinted; A, two edits
		// back, returns to a plain white multiply filter.
		assertEquals(multiply(now), tint(B));
		assertEquals(multiply(last), tint(A));
		enter(C, "5");
		assertEquals(multiply(now), tint(C));
		assertEquals(multiply(last), tint(B));
		assertEquals(multiply(Color.WHITE), tint(A));
	}

	@Test
	public void tapNextAndPrevChooseTheField() {
		tap(ANGLE_B);
		assertTrue(focused(ANGLE_B));
		// Next on angle B, the last field, keeps focus there.
		press(R.id.CalcBtn_Next);
		assertTrue(focused(ANGLE_B));
		press(R.id.CalcBtn_Prev);
		assertTrue(focused(ANGLE_A));

		enter(A, "3");
		press(R.id.CalcBtn_Next);
		assertTrue(focused(B));
		press(R.id.CalcBtn_Prev);
		assertTrue(focused(A));
		// Going back to A with Prev empties it, and Prev on A, the first field, keeps focus there.
		assertEquals("", text(A));
		press(R.id.CalcBtn_Prev);
		assertTrue(focused(A));
	}

	@Test
	public void eachPairOfValuesSolvesTheOtherThree() {
		// 3 and 4 give c = 5 and angle A = atan(3/4) = 36.8699. Then angle A = 30 with b = 4 kept
		// gives a = 4·tan 30 = 2.3094 and c = 4/cos 30 = 4.6188, so the two most recently edited
		// fields drive the solve.
		solve(A, "3", B, "4");
		assertValues("3", "4", "5", "36.8699", "53.1301");
		enter(ANGLE_A, "30");
		assertValues("2.3094", "4", "4.6188", "30", "60");

		solve(A, "3", C, "5");
		assertValues("3", "4", "5", "36.8699", "53.1301");
		solve(ANGLE_A, "30", A, "3");
		assertValues("3", "5.19615", "6", "30", "60");
		solve(C, "10", ANGLE_A, "30");
		assertValues("5", "8.66025", "10", "30", "60");
	}

	@Test
	public void valuesThatMakeNoTriangleShowWhyAndFillNothing() {
		// Each pair breaks a triangle rule; the toast text must match exactly.
		assertMessage(A, "3", ANGLE_A, "100", "The Angle A must be less than 90 degrees.");
		assertMessage(A, "3", ANGLE_B, "95", "The Angle B must be less than 90 degrees.");
		assertMessage(ANGLE_A, "30", ANGLE_B, "50", "The sum of the 2 angles has be 90.");
		assertMessage(ANGLE_A, "30", ANGLE_B, "60", "Only 2 angles will not do; at least one edge length is needed.");
		assertMessage(A, "5", C, "3", "The Hypotenuse (Edge c) must be longer than Edge A");
		assertMessage(B, "5", C, "3", "The Hypotenuse (Edge c) must be longer than Edge B");
	}

	@Test
	public void clearButtonAndMenuEmptyEveryFieldAndStartAgain() {
		solve(A, "3", B, "4");
		press(R.id.CalcBtn_Clear);
		assertValues("", "", "", "", "");
		// Clear also removes both tints and returns focus to A.
		assertEquals(multiply(Color.WHITE), tint(A));
		assertEquals(multiply(Color.WHITE), tint(B));
		assertTrue(focused(A));

		enter(A, "3");
		enter(C, "5");
		assertValues("3", "4", "5", "36.8699", "53.1301");
		assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_clear));
		assertValues("", "", "", "", "");
		assertTrue(focused(A));
	}

	@Test
	public void menuShowsClearAndExitAndExitFinishes() {
		// A RoboMenu lets onCreateOptionsMenu fill a menu without a window.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Exit", menu.findItem(R.id.menu_exit).getTitle().toString());
		assertEquals("Clear", menu.findItem(R.id.menu_clear).getTitle().toString());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_exit));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void keyboardKeysTypeAndMove() {
		key(KeyEvent.KEYCODE_3);
		// Enter moves from A to B, and DEL removes the period typed just before it, leaving 4.
		key(KeyEvent.KEYCODE_ENTER);
		key(KeyEvent.KEYCODE_4);
		key(KeyEvent.KEYCODE_PERIOD);
		key(KeyEvent.KEYCODE_DEL);
		assertValues("3", "4", "5", "36.8699", "53.1301");
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(focused(C));
	}

	/**
	 * Solves the pair, then checks the latest toast and that the other three fields stayed empty.
	 */
	private void assertMessage(int first, String firstValue, int second, String secondValue, String message) {
		solve(first, firstValue, second, secondValue);
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		for (int id : new int[] { A, B, C, ANGLE_A, ANGLE_B }) {
			if (id != first && id != second) {
				assertEquals("", text(id));
			}
		}
	}

	private void assertValues(String a, String b, String c, String angleA, String angleB) {
		// Joining all five texts into one string makes a failure show every field at once.
		assertEquals(a + " " + b + " " + c + " " + angleA + " " + angleB,
				text(A) + " " + text(B) + " " + text(C) + " " + text(ANGLE_A) + " " + text(ANGLE_B));
	}

	private void solve(int first, String firstValue, int second, String secondValue) {
		press(R.id.CalcBtn_Clear);
		enter(first, firstValue);
		enter(second, secondValue);
	}

	private void enter(int field, String value) {
		tap(field);
		type(value);
	}

	/** Presses the keypad button for each character; '<' is Delete. */
	private void type(String keys) {
		for (char key : keys.toCharArray()) {
			// Any character other than a digit, '.' or '<' gives an index outside DIGITS and
			// throws, e.g. '-' - '0' = -3.
			press(key == '.' ? R.id.CalcBtn_Decimal : key == '<' ? R.id.CalcBtn_Del : DIGITS[key - '0']);
		}
	}

	private void press(int button) {
		// performClick returns true only when a click listener ran, so a button with no handler
		// fails the test.
		assertTrue(activity.findViewById(button).performClick());
	}

	private void tap(int field) {
		View view = activity.findViewById(field);
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1, 1, 0));
		// Runs whatever the touch posted to the main looper, such as the focus change, before the
		// next step.
		ShadowLooper.idleMainLooper();
	}

	private void key(int keyCode) {
		View window = activity.getWindow().getDecorView();
		// Sending keys to the decor view routes them to the focused view, as a hardware keyboard
		// would.
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	private boolean focused(int field) {
		return activity.findViewById(field).isFocused();
	}

	private String text(int field) {
		return ((TextView) activity.findViewById(field)).getText().toString();
	}

	private Object tint(int field) {
		// Tests compare this with a new multiply filter, relying on filters being equal when
		// colour and mode match.
		return activity.findViewById(field).getBackground().getColorFilter();
	}

	private static PorterDuffColorFilter multiply(int color) {
		return new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
	}
}

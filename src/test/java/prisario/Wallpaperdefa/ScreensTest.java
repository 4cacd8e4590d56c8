/*
 * Robolectric tests of the three screens. They check main's measured sizes, the visit.txt it
 * writes and where its panels lead. They check that sar and san save their hour, hand over to
 * prisario_2 and close, and that the wallpaper then reads those hours. They check that the list
 * shows saved hours. Each test first resets the process through Host, so static BA tables and
 * globals from an earlier test are not reused.
 */
package prisario.Wallpaperdefa;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Before
	public void newProcess() {
		Host.newProcess();
	}

	/**
	 * Views are found by their tag, which names them in the layouts.
	 */
	static View view(Activity screen, String tag) {
		return screen.getWindow().getDecorView().findViewWithTag(tag);
	}

	/**
	 * Robolectric's getNextStartedActivity takes the start off its queue, so successive calls
	 * return successive starts.
	 */
	static String next(Activity screen) {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void mainPlacesItsViewsWritesVisitTxtAndEachHalfOpensItsChoice() throws Exception {
		main screen = Robolectric.buildActivity(main.class).setup().get();
		// By the time setup returns, activity_create has run with the laid-out screen height.
		assertEquals(screen.getWindow().getDecorView().getHeight(), main._screenheight);
		assertEquals(main._screenheight / 2, ((AbsoluteLayout.LayoutParams) view(screen, "panel2").getLayoutParams()).y);
		// With no earlier file, the hours are the defaults 6 and 18; 96 by 96 is the mushroom
		// size, and the last two items follow main's centring formula.
		assertEquals(asList(main._screenwidth + "", main._screenheight + "", "6", "18", "96", "96",
				main._screenheight - 96 + "", (main._screenwidth - 96) / 2 + ""), Host.readVisit());
		view(screen, "panel1").performClick();
		assertEquals(sar.class.getName(), next(screen));
		view(screen, "panel2").performClick();
		assertEquals(san.class.getName(), next(screen));
	}

	@Test
	public void eachChoiceChangesItsLineOpensTheListAndTheWallpaperFollows() throws Exception {
		// The example file is a 320 by 470 screen with a 96 by 96 image at top 374, left 112, and
		// hours 6 to 18.
		Host.writeVisit(320, 470, 6, 18, 96, 96, 374, 112);
		sar start = Robolectric.buildActivity(sar.class).setup().get();
		((RadioButton) view(start, "radiobutton5")).setChecked(true);
		assertEquals(prisario_2.class.getName(), next(start));
		assertTrue(start.isFinishing());
		san end = Robolectric.buildActivity(san.class).setup().get();
		((RadioButton) view(end, "radiobutton1")).setChecked(true);
		assertEquals(prisario_2.class.getName(), next(end));
		// Only items 2 and 3 changed, from 6 and 18 to 8 and 16.
		assertEquals(asList("320", "470", "8", "16", "96", "96", "374", "112"), Host.readVisit());
		// Creating main again rewrites the file but keeps the chosen hours.
		Robolectric.buildActivity(main.class).setup();
		assertEquals(asList("8", "16"), Host.readVisit().subList(2, 4));
		Host.pick();
		assertEquals(8, wallpaperservice._daystart);
		// The saved end hour is 16, but the service is expected to hold 15, one less.
		assertEquals(15, wallpaperservice._dayend);
	}

	@Test
	public void theListShowsTheSavedHours() throws Exception {
		Host.writeVisit(320, 470, 5, 19, 96, 96, 374, 112);
		prisario_2 list = Robolectric.buildActivity(prisario_2.class).setup().get();
		assertEquals("Day start: 5", ((TextView) view(list, "label1")).getText().toString());
		assertEquals("Day end: 19", ((TextView) view(list, "label2")).getText().toString());
	}
}

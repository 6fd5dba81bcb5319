/*
 * Checks that the main menu's three buttons start the level chooser, settings and scores screens,
 * and that the chooser unlocks levels by the CompletedLevels preference. Each test builds the
 * activities under Robolectric and reads the intents they start from their shadows, without
 * running the started screens. The chooser tests also check the static Settings fields that a
 * click sets before the game starts.
 */
package pt.isec.amov.SuperSlug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void theMenuButtonsOpenTheirScreens() {
		// setup() takes the activity through create, start and resume, so its views exist and
		// their click listeners are set.
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

		menu.findViewById(R.id.button1).performClick();
		// getNextStartedActivity removes the intent it returns, so each check reads the intent
		// started by the click just before it.
		assertEquals(Level.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.button2).performClick();
		assertEquals(Settings_Andorid.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.button3).performClick();
		assertEquals(Scores.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theChooserOpensOnlyLevel1OnAFreshInstall() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Level chooser = Robolectric.buildActivity(Level.class).setup().get();
		GridView grid = (GridView) chooser.findViewById(R.id.Gridview);
		assertEquals(Settings.LevelInfo.length, grid.getAdapter().getCount());
		assertEquals(R.drawable.level1, drawableOf(grid, 0));
		assertEquals(R.drawable.level2_locked, drawableOf(grid, 1));

		// Position 1 is still locked on a fresh install, so the click must start nothing.
		grid.performItemClick(null, 1, 1);
		assertNull(shadowOf(chooser).getNextStartedActivity());

		grid.performItemClick(null, 0, 0);
		Intent started = shadowOf(chooser).getNextStartedActivity();
		assertEquals(GameAplication.class.getName(), started.getComponent().getClassName());
		assertEquals("level1", Settings.leveToLoad);
		assertEquals(0, Settings.Currente_Level_position);
	}

	@Test
	public void completedLevelsOpenTheNextOne() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Settings.pref.edit().putInt("CompletedLevels", 2).commit();
		Level chooser = Robolectric.buildActivity(Level.class).setup().get();
		GridView grid = (GridView) chooser.findViewById(R.id.Gridview);
		// Two completed levels make position 2 the first level still to play: the test expects its
		// unlocked image, and a click on it loads level3.
		assertEquals(R.drawable.level3, drawableOf(grid, 2));

		grid.performItemClick(null, 2, 2);
		assertEquals(GameAplication.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
		assertEquals("level3", Settings.leveToLoad);
		assertEquals(2, Settings.Currente_Level_position);
	}

	/**
	 * Builds the cell with no recycled view and returns the resource id its drawable was created
	 * from, so the tests compare images by resource id rather than by pixels.
	 */
	private int drawableOf(GridView grid, int position) {
		ImageView item = (ImageView) grid.getAdapter().getView(position, null, grid);
		return shadowOf(item.getDrawable()).getCreatedFromResId();
	}
}

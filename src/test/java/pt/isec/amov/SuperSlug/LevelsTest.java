/*
 * Plays level 1 through death, game over and completion, and the last level through to the end of
 * the game. It checks lives, respawning, music, the saved high score and completed-level count,
 * the chooser's unlocking, and where each end screen's buttons lead. A button press is a
 * one-update touch, and the loading of a level is waited out update by update.
 */
package pt.isec.amov.SuperSlug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import Eldalia.Mario;

import android.widget.GridView;
import android.widget.ImageView;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.me.MaquinaEstados.State_Game_Complete;
import com.me.MaquinaEstados.State_Game_Over;
import com.me.MaquinaEstados.State_Game_Runing;
import com.me.MaquinaEstados.State_Level_Completed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Death, game over and the way from one level to the next, as the game and the app join them.
 */
public class LevelsTest extends GameTest {

	/** Where the end screens' buttons take a touch at 800x480. */
	private static final float[] RESET = { 316, 240 }, GAME_OVER_OUT = { 484, 240 }, NEXT_LEVEL = { 316, 100 },
			LEVEL_OUT = { 484, 100 };

	private void fallIntoThePit() {
		// Dropped at (71, 4) above the pit, he must die within 60 updates.
		mario().getMarioBody().setTransform(71, 4, 0);
		tickUntil(60, () -> mario().getState() == Mario.State_Dead);
	}

	private void reachTheFinish(float from) {
		placeMario(from);
		touch(RIGHT);
		tickUntil(100, () -> mario().getState() == Mario.State_Win);
		release();
	}

	/** Touches an end screen's button, then waits while the level loads, until play resumes. */
	private void pressAndWaitForPlay(float[] button) {
		touch(button);
		// The touch lasts one update and is lifted before the new level runs, so the new level
		// does not read it again.
		tick(1);
		release();
		for (int i = 0; i < 500 && !(screen.getState() instanceof State_Game_Runing); i++) {
			tick(1);
			sleep(10);
		}
		assertTrue(screen.getState() instanceof State_Game_Runing);
	}

	@Test
	public void marioDiesAndComesBackAtTheCheckpoint() {
		startLevel(0);
		Checkpoint checkpoint = screen.getGame().getCheckPointActual();
		// The bar falls to 20, and the lava walk from x = 50 costs 20, so this walk kills him.
		mario().addLifetoBar((short) -80);
		placeMario(50);
		touch(RIGHT);
		tickUntil(60, () -> mario().getState() == Mario.State_Dead);
		release();
		tickUntil(70, () -> mario().getState() == Mario.State_Revive);
		// He starts with 2 lives, so one death leaves 1, with a full bar, at the current
		// checkpoint.
		assertEquals(1, mario().getLife());
		assertEquals(100, mario().getLifebar());
		assertEquals(checkpoint.getChecpointBody().getPosition().x, mario().getMarioBody().getPosition().x, 0.01f);
		// Reviving takes up to 61 more updates before he stands again.
		tickUntil(61, () -> mario().getState() == Mario.State_Stop);

		fallIntoThePit();
		tickUntil(70, () -> mario().getState() == Mario.State_Revive);
		// The second death uses his last life, yet play goes on; game over comes only when he dies
		// with 0 lives, as loseTheLastLife shows.
		assertEquals(0, mario().getLife());
		assertEquals(checkpoint.getChecpointBody().getPosition().x, mario().getMarioBody().getPosition().x, 0.01f);
		assertTrue(screen.getState() instanceof State_Game_Runing);
	}

	private void loseTheLastLife() {
		startLevel(0);
		mario().setLife((short) 0);
		fallIntoThePit();
		tickUntil(70, () -> screen.getState() instanceof State_Game_Over);
		assertSame(SoundAssets.musics.get("gameover"), SoundAssets.mymusic);
	}

	@Test
	public void gameOverResetReloadsTheLevel() {
		loseTheLastLife();
		Mario dead = mario();
		pressAndWaitForPlay(RESET);
		// Reset builds a new Mario with the starting 2 lives and replays level 1 with its music.
		assertNotSame(dead, mario());
		assertEquals(2, mario().getLife());
		assertEquals("level1", screen.getGame().getCurrent_Level());
		assertSame(SoundAssets.musics.get("level1"), SoundAssets.mymusic);
		tick(20);
		assertEquals(Mario.State_Stop, mario().getState());
	}

	@Test
	public void gameOverResetDropsAnExplosionStillGoingOn() {
		startLevel(0);
		mario().setLife((short) 0);
		// Emptying the bar kills him within 2 updates, and after 30 more his body is moved onto
		// the mine.
		mario().addLifetoBar((short) -100);
		tickUntil(2, () -> mario().getState() == Mario.State_Dead);
		tick(30);
		// his body falls on the mine as he dies
		placeMario(screen.getGame().getMines().get(0).getMineBody().getPosition().x);
		tickUntil(20, () -> !screen.getGame().getExplosions().isEmpty());
		tickUntil(40, () -> screen.getState() instanceof State_Game_Over);
		// Game over arrives while the explosion is still listed, and the reset must drop it.
		assertEquals(1, screen.getGame().getExplosions().size());
		pressAndWaitForPlay(RESET);
		assertTrue(screen.getGame().getExplosions().isEmpty());
		tick(40);
		assertEquals(Mario.State_Stop, mario().getState());
	}

	@Test
	public void gameOverOutGoesBackToTheMenu() {
		loseTheLastLife();
		touch(GAME_OVER_OUT);
		tick(1);
		// Out calls the bridge, which in the app finishes the game activity.
		verify(bridge).goBackToMenu();
	}

	private BitmapFont completeLevel1(int points) {
		startLevel(0);
		// Known points, one life and seven pistol bullets let the next level show that these carry
		// over.
		mario().setPoints((short) points);
		mario().setLife((short) 1);
		mario().setnPbullets((short) 7);
		reachTheFinish(94);
		tickUntil(70, () -> screen.getState() instanceof State_Level_Completed);
		BitmapFont font = mock(BitmapFont.class);
		// The mock font, set once the completed screen is up, records every string drawn in the
		// next 30 updates.
		screen.setFont(font);
		tick(30);
		return font;
	}

	@Test
	public void aCompletedLevelAddsItsScoreAndOpensTheNextLevel() {
		BitmapFont font = completeLevel1(160);
		assertSame(SoundAssets.musics.get("levelcomplete"), SoundAssets.mymusic);
		// The level score is drawn as 10 exactly once, and as 160 at least once.
		verify(font).draw(any(Batch.class), eq("LEVEL SCORE: 10"), anyFloat(), anyFloat());
		verify(font, atLeastOnce()).draw(any(Batch.class), eq("LEVEL SCORE: 160"), anyFloat(), anyFloat());
		assertEquals(160, Settings.pref.getInt("HighScore", 0));
		// Completing level 1, at position 0, stores 1, which opens position 1 in the chooser.
		assertEquals(1, Settings.pref.getInt("CompletedLevels", 0));

		Level chooser = Robolectric.buildActivity(Level.class).setup().get();
		GridView grid = (GridView) chooser.findViewById(R.id.Gridview);
		ImageView level2 = (ImageView) grid.getAdapter().getView(1, null, grid);
		// The rebuilt chooser shows level2's own drawable rather than level2_locked.
		assertEquals(R.drawable.level2, Shadows.shadowOf(level2.getDrawable()).getCreatedFromResId());

		pressAndWaitForPlay(NEXT_LEVEL);
		assertEquals("level2", screen.getGame().getCurrent_Level());
		assertEquals(160, mario().getPoints());
		assertEquals(1, mario().getLife());
		assertEquals(7, mario().getnPbullets());
		assertSame(SoundAssets.musics.get("level2"), SoundAssets.mymusic);

		// 40 more in level 2: the 160 carried in are not counted again
		mario().setPoints((short) 200);
		reachTheFinish(23);
		tickUntil(70, () -> screen.getState() instanceof State_Level_Completed);
		assertEquals(2, Settings.pref.getInt("CompletedLevels", 0));
		assertEquals(200, Settings.pref.getInt("HighScore", 0));
	}

	@Test
	public void levelCompletedOutGoesBackToTheMenuAndTheNextTallyStartsAfresh() {
		completeLevel1(160);
		touch(LEVEL_OUT);
		tick(1);
		release();
		verify(bridge).goBackToMenu();

		BitmapFont font = completeLevel1(0);
		// A fresh completion with 0 points must never show the earlier 160, so the tally starts
		// again.
		verify(font, never()).draw(any(Batch.class), eq("LEVEL SCORE: 160"), anyFloat(), anyFloat());
		verify(font, atLeastOnce()).draw(any(Batch.class), eq("LEVEL SCORE: 0"), anyFloat(), anyFloat());
	}

	@Test
	public void theLastLevelEndsTheGame() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Storing 9 opens position 9, the last of the ten levels.
		Settings.pref.edit().putInt("CompletedLevels", 9).commit();
		chooseLevel(9);
		assertEquals("level10", screen.getGame().getCurrent_Level());
		assertSame(SoundAssets.musics.get("level10"), SoundAssets.mymusic);
		// the finger that walked Mario to the flag stays down: the screen waits for a new touch
		placeMario(23);
		touch(RIGHT);
		tickUntil(170, () -> screen.getState() instanceof State_Game_Complete);
		assertSame(SoundAssets.musics.get("gamecomplete"), SoundAssets.mymusic);
		tick(3);
		// The touch held since the walk must not close the game; only a new touch after the
		// release does.
		verify(bridge, never()).goBackToMenu();
		release();
		tick(1);
		touch(400, 240);
		tick(3);
		verify(bridge).goBackToMenu();
	}

	@Test
	public void theGameActivityGoesBackToTheMenu() {
		GameAplication activity = Robolectric.buildActivity(GameAplication.class).get();
		activity.goBackToMenu();
		// goBackToMenu finishes the activity.
		assertTrue(activity.isFinishing());
	}
}

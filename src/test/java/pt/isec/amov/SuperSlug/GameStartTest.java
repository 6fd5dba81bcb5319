/*
 * Starts level 1 through the menu and the chooser. It checks that the world is built from the
 * level's map, with its object counts, collision edges and music, and that it keeps running for 20
 * updates.
 */
package pt.isec.amov.SuperSlug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.me.MaquinaEstados.State_Game_Runing;

import org.junit.Test;

public class GameStartTest extends GameTest {

	@Test
	public void theGameLoadsLevel1AndRunsIt() {
		startLevel(0);

		assertTrue(screen.getState() instanceof State_Game_Runing);
		GameWorld world = screen.getGame();
		assertEquals("level1", world.getCurrent_Level());
		assertEquals("level2", world.getNext_Level());
		assertNotNull(world.getMario());
		assertNotNull(world.getFinishMap());
		assertNotNull(world.getGround());
		assertEquals(2, world.getCheckPoints().size());
		assertEquals(4, world.getBonus().size());
		assertEquals(1, world.getEnemys().size());
		assertEquals(2, world.getTeleports().size());
		assertEquals(1, world.getLasers().size());
		// the level's collision edges: one static body with the map's bounds and its ground
		Array<Body> bodies = new Array<Body>();
		world.getWorld().getBodies(bodies);
		boolean edges = false;
		for (Body body : bodies)
			edges |= body.getUserData() == null && body.getFixtureList().size > 4;
		assertTrue(edges);
		// The current music must be the one that SoundAssets.musics keys by the level's name.
		assertSame(SoundAssets.musics.get("level1"), SoundAssets.mymusic);

		tick(20);
		assertTrue(screen.getState() instanceof State_Game_Runing);
	}
}

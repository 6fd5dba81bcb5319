/*
 * Drives the game through touches and the Back key on the mocked input, then checks Mario's
 * states, motion, bullets and weapon, and the pause state. Each test starts level 1 fresh, places
 * Mario where it needs him and advances the game in fixed updates. The sleeps before each shot let
 * real time pass, as the firing checks need.
 */
package pt.isec.amov.SuperSlug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import Eldalia.Bullet;
import Eldalia.M3;
import Eldalia.Mario;
import Eldalia.Pistol;
import Eldalia.Shotgun;

import com.badlogic.gdx.Input.Keys;
import com.me.MaquinaEstados.State_Game_Paused;
import com.me.MaquinaEstados.State_Game_Runing;

import org.junit.Test;

public class ControlsTest extends GameTest {

	@Test
	public void theSideControlsWalkAndTurnMario() {
		startLevel(0);
		float start = mario().getMarioBody().getPosition().x;
		touch(RIGHT);
		tick(20);
		assertEquals(Mario.State_Move_RIGHT, mario().getState());
		assertEquals(Mario.State_Move_RIGHT, mario().getDirection());
		// Twenty updates on the right pad must carry him more than half a metre.
		assertTrue(mario().getMarioBody().getPosition().x > start + 0.5f);

		release();
		tick(20);
		assertEquals(Mario.State_Stop, mario().getState());
		// Releasing stops him but keeps the last direction, because Input sets the direction only
		// while a side pad is held.
		assertEquals(Mario.State_Move_RIGHT, mario().getDirection());

		float stopped = mario().getMarioBody().getPosition().x;
		touch(LEFT);
		tick(10);
		assertEquals(Mario.State_Move_LEFT, mario().getDirection());
		assertTrue(mario().getMarioBody().getPosition().x < stopped);
		release();
		tick(5);
		assertEquals(Mario.State_Stop, mario().getState());
		assertEquals(Mario.State_Move_LEFT, mario().getDirection());
	}

	@Test
	public void jumpingAgainWaitsForTheLanding() {
		startLevel(0);
		touch(JUMP);
		tick(3);
		assertTrue(mario().isJumping());
		assertEquals(Mario.State_Jump_move, mario().getState());
		// Three updates into the jump he must still be rising, and three more must show his upward
		// speed falling.
		float rising = mario().getMarioBody().getLinearVelocity().y;
		assertTrue(rising > 0);

		tick(3);
		assertTrue(mario().getMarioBody().getLinearVelocity().y < rising);
		release();
		// He gets up to 200 updates to land; after that, a new touch must give a fresh upward
		// impulse.
		for (int i = 0; i < 200 && mario().isJumping(); i++)
			tick(1);
		assertEquals(Mario.State_Stop, mario().getState());

		touch(JUMP);
		tick(2);
		assertTrue(mario().getMarioBody().getLinearVelocity().y > 0);
	}

	@Test
	public void aPowIsNoGroundToLandOn() {
		startLevel(0);
		float pow = screen.getGame().getPows().get(0).getEnemyBody().getPosition().x;
		placeMario(pow - 1.5f);
		touch(JUMP);
		tick(4);
		// the held jump carries him over the tied prisoner, whom he passes through
		mario().getMarioBody().setTransform(pow, mario().getMarioBody().getPosition().y, 0);
		// While he falls to the prisoner's height he must stay jumping, never landing on it, and
		// he must end below y = 3.
		for (int i = 0; i < 40 && mario().getMarioBody().getPosition().y > 2.8f; i++) {
			tick(1);
			assertTrue(mario().isJumping());
		}
		assertTrue(mario().getMarioBody().getPosition().y < 3);
	}

	@Test
	public void shootingFiresTheHeldWeaponAtItsRate() {
		startLevel(0);
		placeMario(8);
		sleep(500);
		touch(SHOOT);
		tick(5);
		release();
		// Five updates with the button held give only one bullet, so the rate limits firing, and
		// the pistol count drops from 50 to 49.
		tick(1);
		assertEquals(1, screen.getGame().getBullets().size());
		Bullet bullet = screen.getGame().getBullets().get(0);
		assertEquals(1, bullet.getDirection());
		assertTrue(bullet.getBulletBody().getPosition().x > mario().getMarioBody().getPosition().x);
		assertEquals(49, mario().getnPbullets());

		touch(LEFT);
		// Two updates on the left pad are enough to turn him, so the next bullet flies with
		// direction -1 and starts left of him.
		tick(2);
		release();
		sleep(500);
		touch(SHOOT);
		tick(1);
		release();
		Bullet left = screen.getGame().getBullets().get(screen.getGame().getBullets().size() - 1);
		assertEquals(-1, left.getDirection());
		assertTrue(left.getBulletBody().getPosition().x < mario().getMarioBody().getPosition().x);
		assertEquals(48, mario().getnPbullets());

		// With the pistol empty, a held shoot button adds no bullet and the count stays at 0.
		mario().setnPbullets((short) 0);
		int bullets = screen.getGame().getBullets().size();
		sleep(500);
		touch(SHOOT);
		tick(3);
		assertEquals(bullets, screen.getGame().getBullets().size());
		assertEquals(0, mario().getnPbullets());
	}

	@Test
	public void theWeaponSymbolsSelectTheWeapon() {
		startLevel(0);
		touch(M3);
		tick(1);
		assertEquals(1, screen.getGame().getIndexSelectedGun());
		assertTrue(mario().getArma() instanceof M3);
		sleep(200);
		touch(SHOOT);
		tick(1);
		// The M3 shot is taken from its own count, and the pistol's 50 is left untouched.
		assertEquals(29, mario().getnMbullets());
		assertEquals(50, mario().getnPbullets());

		touch(SHOTGUN);
		tick(1);
		assertEquals(2, screen.getGame().getIndexSelectedGun());
		assertTrue(mario().getArma() instanceof Shotgun);
		sleep(700);
		touch(SHOOT);
		tick(1);
		assertEquals(9, mario().getnSbullets());

		touch(PISTOL);
		tick(1);
		assertEquals(0, screen.getGame().getIndexSelectedGun());
		assertTrue(mario().getArma() instanceof Pistol);
	}

	@Test
	public void backPausesAndPlayResumes() {
		startLevel(0);
		GameWorld world = screen.getGame();
		// Back is reported as held for exactly one update and then released, so the pause is
		// entered once.
		when(input.isKeyPressed(Keys.BACK)).thenReturn(true);
		tick(1);
		when(input.isKeyPressed(Keys.BACK)).thenReturn(false);
		assertTrue(screen.getState() instanceof State_Game_Paused);
		float x = mario().getMarioBody().getPosition().x;
		// Ten updates while paused must leave the state unchanged.
		tick(10);
		assertTrue(screen.getState() instanceof State_Game_Paused);

		// A touch near the screen centre resumes play with the same GameWorld, and Mario is where
		// he stopped, within 0.01 m.
		touch(WIDTH / 2 + 16, HEIGHT / 2 + 16);
		tick(1);
		release();
		assertTrue(screen.getState() instanceof State_Game_Runing);
		assertSame(world, screen.getGame());
		assertEquals(x, mario().getMarioBody().getPosition().x, 0.01f);
		tick(5);
		assertNotSame(null, mario());
	}
}

/*
 * Checks level 1's objects by placing Mario, walking him, jumping or shooting, and advancing
 * updates until each object's effect shows. Positions are in metres. tickUntil bounds every wait,
 * so a missing effect fails the test instead of hanging it.
 */
package pt.isec.amov.SuperSlug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Bonus.Chicken;
import Bonus.Coin;
import Eldalia.Barrel;
import Eldalia.Box;
import Eldalia.Enemy;
import Eldalia.Laser;
import Eldalia.Mario;
import Eldalia.Pows;
import Eldalia.Teleport;

import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Test;

/**
 * Level 1's objects, met as Mario meets them in play.
 */
public class LevelObjectsTest extends GameTest {

	private float x(Body body) {
		return body.getPosition().x;
	}

	private void shoot() {
		// Half a second of real time before the shot lets the pistol fire again, and the button is
		// held for one update only.
		sleep(500);
		touch(SHOOT);
		tick(1);
		release();
	}

	@Test
	public void pickupsAddTheirValueAndDisappear() {
		startLevel(0);
		// Dropping the bar to 40 leaves room for the chicken's 40 to show as 80.
		mario().addLifetoBar((short) -60);
		int ammunition = mario().getnPbullets() + mario().getnMbullets() + mario().getnSbullets();
		touch(RIGHT);
		// Walking right collects all four of the level's pickups.
		tickUntil(300, () -> screen.getGame().getBonus().isEmpty());
		release();
		// coin 10, diamond 100 and armor 50; the chicken gives 40 of life
		assertEquals(160, mario().getPoints());
		assertTrue(mario().getnPbullets() + mario().getnMbullets() + mario().getnSbullets() > ammunition);
		assertEquals(80, mario().getLifebar());
		assertFalse(screen.getGame().getPointsAnim().isEmpty());
	}

	@Test
	public void aBoxHitFromBelowReleasesOneCoin() {
		startLevel(0);
		Box box = screen.getGame().getBoxes().get(0);
		placeMario(x(box.getBoxBody()));
		touch(JUMP);
		// The jump from under the box goes on until the box is blocked, and then it adds a fifth
		// bonus, a coin.
		tickUntil(40, box::isBloqued);
		release();
		tick(1);
		assertEquals(5, screen.getGame().getBonus().size());
		assertTrue(screen.getGame().getBonus().get(4) instanceof Coin);

		// Once he has landed and the coin has been picked up, a second jump under the blocked box
		// must add nothing.
		tickUntil(200, () -> !mario().isJumping() && screen.getGame().getBonus().size() == 4);
		touch(JUMP);
		tick(30);
		release();
		tick(30);
		assertEquals(4, screen.getGame().getBonus().size());
	}

	@Test
	public void anEnemyPatrolsItsArea() {
		startLevel(0);
		Enemy enemy = screen.getGame().getEnemys().get(0);
		tickUntil(400, () -> enemy.getState() == Enemy.State_Move_LEFT);
		// The patrol turns left only at an x of at least 24, and turns right at an x of at most
		// 20.
		assertTrue(x(enemy.getEnemyBody()) >= 24);
		tickUntil(400, () -> enemy.getState() == Enemy.State_Move_RIGHT);
		assertTrue(x(enemy.getEnemyBody()) <= 20);
	}

	@Test
	public void anEnemyShootsMarioNearByAndDiesFromHisBullet() {
		startLevel(0);
		Enemy enemy = screen.getGame().getEnemys().get(0);
		placeMario(15);
		// Placed at x = 15, he waits up to 300 updates, with 5 ms of real time between them, until
		// a shot hits him.
		for (int i = 0; i < 300 && mario().getLifebar() == 100; i++) {
			tick(1);
			sleep(5);
		}
		assertEquals(Enemy.State_Disparar, enemy.getState());
		assertEquals(Enemy.State_Move_LEFT, enemy.getDirection());
		assertTrue(mario().getLifebar() < 100);
		assertTrue(mario().isBlood());

		// His bullet must kill the enemy within 40 updates, and the dead enemy must leave the list
		// within 50 more.
		shoot();
		tickUntil(40, () -> enemy.getState() == Enemy.State_Dead);
		tickUntil(50, () -> screen.getGame().getEnemys().isEmpty());
	}

	@Test
	public void anEnemyTouchingMarioDiesToHisKnife() {
		startLevel(0);
		Enemy enemy = screen.getGame().getEnemys().get(0);
		placeMario(x(enemy.getEnemyBody()) - 0.5f);
		// Half a metre apart, the two meet during placeMario's two updates, and the knife kills at
		// once.
		assertEquals(Enemy.State_Dead, enemy.getState());
		assertEquals(Mario.State_Knife, mario().getStateEspecial());
		tick(20);
		// Twenty updates later the knife pose has ended by itself, which is the case Input leaves
		// alone.
		assertEquals(Mario.State_N_Disparar, mario().getStateEspecial());
		tickUntil(50, () -> screen.getGame().getEnemys().isEmpty());
	}

	@Test
	public void aPowHitByABulletIsUntiedDropsABonusAndRunsOff() {
		startLevel(0);
		Pows pow = screen.getGame().getPows().get(0);
		placeMario(32);
		shoot();
		// The prisoner is untied, then enters its bonus state, drops a fifth bonus and runs; while
		// running it is no longer alive and its x keeps falling.
		tickUntil(10, () -> pow.getState() == Pows.State_NO_TIED);
		tickUntil(25, () -> pow.getState() == Pows.State_Bonus);
		tickUntil(40, () -> screen.getGame().getBonus().size() == 5);
		tickUntil(20, () -> pow.getState() == Pows.State_RUN);
		assertFalse(pow.isAlive());
		float x = x(pow.getEnemyBody());
		tick(10);
		assertTrue(x(pow.getEnemyBody()) < x);
		// After Mario is moved back to x = 3, the running prisoner is gone from the list within
		// placeMario's two updates.
		placeMario(3);
		assertTrue(screen.getGame().getPows().isEmpty());
	}

	@Test
	public void aBarrelHitByABulletExplodesAndLeavesAChicken() {
		startLevel(0);
		Barrel barrel = screen.getGame().getBarrels().get(0);
		placeMario(37);
		shoot();
		// Shot from x = 37, the barrel explodes, leaves a chicken as the fifth bonus and is then
		// removed.
		tickUntil(10, () -> barrel.getState() == Barrel.State_Explosion);
		tickUntil(15, () -> screen.getGame().getBonus().size() == 5);
		assertTrue(screen.getGame().getBonus().get(4) instanceof Chicken);
		tickUntil(10, () -> screen.getGame().getBarrels().isEmpty());
	}

	@Test
	public void aMineGoesOffAndItsExplosionHurtsMarioOnce() {
		startLevel(0);
		placeMario(43);
		touch(RIGHT);
		// Walking right from x = 43 sets the mine off, and by the time its explosion exists the
		// mine has been removed.
		tickUntil(60, () -> screen.getGame().getMines().get(0).isActive());
		release();
		tickUntil(20, () -> !screen.getGame().getExplosions().isEmpty());
		assertTrue(screen.getGame().getMines().isEmpty());
		tick(2);
		// The explosion takes 50 off the bar once; 20 more updates near it still leave 50.
		assertEquals(50, mario().getLifebar());
		tick(20);
		assertEquals(50, mario().getLifebar());
		tickUntil(20, () -> screen.getGame().getExplosions().isEmpty());
	}

	private void walkInto(float from) {
		// Adding 100 refills the bar, so the asserted 80 means exactly one hit of 20.
		mario().addLifetoBar((short) 100);
		placeMario(from);
		touch(RIGHT);
		tickUntil(60, () -> mario().getLifebar() < 100);
		release();
		assertEquals(80, mario().getLifebar());
		assertTrue(mario().isBlood());
		tick(1);
		// The hit also throws him upward on the next update.
		assertTrue(mario().getMarioBody().getLinearVelocity().y > 0);
		// away, before he falls back on it
		placeMario(from);
	}

	@Test
	public void lavaSpikesAndAnActiveLaserHurtAndBounceMario() {
		startLevel(0);
		// Each walk costs 20 of the bar; the one from x = 56 reaches the spike centred at 58.5.
		walkInto(50);
		walkInto(56);

		Laser laser = screen.getGame().getLasers().get(0);
		tickUntil(80, () -> !laser.isActive());
		// off, he walks through it; its Time of 2 keeps it off for 80 updates
		mario().addLifetoBar((short) 100);
		placeMario(61);
		touch(RIGHT);
		tick(20);
		release();
		assertEquals(100, mario().getLifebar());
		assertTrue(x(mario().getMarioBody()) > 62);
		// Counting from the update that turned the laser off, placeMario's 2, then 20 and 57, make
		// 79 updates with it still off, so the 80th turns it on.
		tick(57);
		assertFalse(laser.isActive());
		tick(1);
		assertTrue(laser.isActive());
		// Now that it is on, the walk from 60.5 runs into the laser and is hurt.
		walkInto(60.5f);
	}

	@Test
	public void aTeleportTakesMarioToItsTargetPad() {
		startLevel(0);
		placeMario(64);
		touch(RIGHT);
		tickUntil(60, () -> x(mario().getMarioBody()) > 70);
		release();
		// Once he passes x = 70, he ends within half a metre of 80, the target pad.
		assertEquals(80, x(mario().getMarioBody()), 0.5f);
	}

	@Test
	public void teleportsAreLinkedByTheirIdsAndAPadWithNoTargetStaysPut() {
		startLevel(0);
		Teleport first = screen.getGame().getTeleports().get(0), second = screen.getGame().getTeleports().get(1);
		// Ids 5 and 6 point each pad at the other, and the same move to 80 follows, so the link
		// goes by id and target.
		first.setId((short) 5);
		first.setTarget((short) 6);
		second.setId((short) 6);
		second.setTarget((short) 5);
		placeMario(64);
		touch(RIGHT);
		tickUntil(60, () -> x(mario().getMarioBody()) > 70);
		release();
		assertEquals(80, x(mario().getMarioBody()), 0.5f);

		// With a target of -1 no teleport happens, and after 60 updates he is still short of 70.
		first.setTarget((short) -1);
		placeMario(64);
		touch(RIGHT);
		tick(60);
		release();
		assertTrue(x(mario().getMarioBody()) < 70);
	}

	@Test
	public void objectsSitAtTheCentreOfTheirMapRectangles() {
		startLevel(0);
		// the first checkpoint is 32x64 at (64, 256) on a map 12 tiles high
		Body checkpoint = screen.getGame().getCheckPoints().get(0).getChecpointBody();
		// The centres fit 32 pixels per metre, with y turned upward from a 384-pixel map: x = (64
		// + 16) / 32 = 2.5 and y = (384 - 256 - 32) / 32 = 3.
		assertEquals(2.5f, x(checkpoint), 0.001f);
		assertEquals(3f, checkpoint.getPosition().y, 0.001f);
		// the spike is 32x16 at (1856, 304)
		Body spike = screen.getGame().getSpykes().get(0).getSpykeBody();
		// For the spike, x = (1856 + 16) / 32 = 58.5 and y = (384 - 304 - 8) / 32 = 2.25.
		assertEquals(58.5f, x(spike), 0.001f);
		assertEquals(2.25f, spike.getPosition().y, 0.001f);
		assertEquals(96.5f, x(screen.getGame().getFinishMap().getFinishBody()), 0.001f);
		// the pit's Ground is 96x32 at (2240, 352)
		Body ground = screen.getGame().getGround().getGroundBody();
		// For the ground, x = (2240 + 48) / 32 = 71.5 and y = (384 - 352 - 16) / 32 = 0.5.
		assertEquals(71.5f, x(ground), 0.001f);
		assertEquals(0.5f, ground.getPosition().y, 0.001f);
	}

	@Test
	public void platformsMoveBetweenTheirEnds() {
		startLevel(0);
		Body platform = screen.getGame().getPlatforms().get(0).getPlatformsBody();
		// The platform must reach 88, come back to 84 and return to 88, each within 100 updates.
		tickUntil(100, () -> x(platform) >= 88);
		tickUntil(100, () -> x(platform) <= 84);
		tickUntil(100, () -> x(platform) >= 88);
	}

	@Test
	public void touchingACheckPointMakesItTheCurrentOne() {
		startLevel(0);
		// The first checkpoint is current from the start, and standing at x = 90 makes the second
		// one current.
		assertSame(screen.getGame().getCheckPoints().get(0), screen.getGame().getCheckPointActual());
		placeMario(90);
		assertSame(screen.getGame().getCheckPoints().get(1), screen.getGame().getCheckPointActual());
	}
}

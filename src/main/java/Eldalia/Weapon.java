/*
 * Abstract gun that adds Bullet objects to the game world and enforces a minimum time between
 * shots for each weapon. Subclasses supply the animations, the fire sound, the bullet size and a
 * type code. shootBullet passes these, along with WeaponPower, into each new Bullet, and
 * getKeyFrame chooses the animation from a state code.
 */
package Eldalia;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import pt.isec.amov.SuperSlug.Animation;
import pt.isec.amov.SuperSlug.GameWorld;

public abstract class Weapon {

	private GameWorld gWorld;
	// Delay para a mesma nao poder atirar mais de x vezes por segundo
	private long LastShoot;
	private long Shoot_Delay;
	private short WeaponPower;
	private short TimeExtingue;
	private short Timepassed = 0;

	/**
	 * LastShoot starts at the time of construction, so the first shot is refused until delay has
	 * passed. delay is in milliseconds, since it is compared against currentTimeMillis.
	 */
	public Weapon(GameWorld gWorld, short Wpower, long delay) {
		WeaponPower = Wpower;
		this.gWorld = gWorld;
		LastShoot = System.currentTimeMillis();
		Shoot_Delay = delay;

	}

	public abstract Animation getArma_Normal();

	public abstract Animation getArma_Disparar();

	public abstract Animation getArma_Parado();

	public abstract void playSoundFire();

	public abstract float getW();

	public abstract float getH();

	public abstract int type();

	/**
	 * State 0 gives the normal animation and 1 the firing one; 2 or any other value gives the
	 * stopped one.
	 */
	public TextureRegion getKeyFrame(short estado, float Statetime) {
		TextureRegion keyFrame;
		switch (estado) {
		case 0:
			keyFrame = this.getArma_Normal().getKeyFrame(Statetime, 0);
			break;
		case 1:
			keyFrame = this.getArma_Disparar().getKeyFrame(Statetime, 0);
			break;
		case 2:
			keyFrame = this.getArma_Parado().getKeyFrame(Statetime, 0);
			break;
		default:
			keyFrame = this.getArma_Parado().getKeyFrame(Statetime, 0);
			break;
		}

		return keyFrame;

	}

	public void shootBullet(short State, boolean haveMove, Vector2 Position, short dir, String ID) {
		// Shots inside the delay are dropped, not queued. With a 600 ms delay and a shot at 1000
		// ms, a call at 1500 ms does nothing and a call at 1600 ms fires.
		if ((System.currentTimeMillis() - LastShoot) >= Shoot_Delay) {
			// The new time is taken after the check passes, so the next allowed shot is measured
			// from this moment.
			LastShoot = System.currentTimeMillis();
			gWorld.getBullets().add(
					new Bullet(gWorld.getWorld(), Position, dir, haveMove, State, ID, WeaponPower, gWorld, this.getW(),
							this.getH(), this.type()));
			this.playSoundFire();
			// ID is read only after a shot fires, and at that point it must not be null. Any case
			// of "Mario" triggers updateBullets.
			if (ID.equalsIgnoreCase("Mario")) {
				gWorld.getMario().updateBullets();
			}
		}
	}

	public long getLastShoot() {
		return LastShoot;
	}

	public void setLastShoot(long lastShoot) {
		LastShoot = lastShoot;
	}

	public long getShoot_Delay() {
		return Shoot_Delay;
	}

	public void setShoot_Delay(long shoot_Delay) {
		Shoot_Delay = shoot_Delay;
	}

	public short getWeaponPower() {
		return WeaponPower;
	}

	public void setWeaponPower(short weaponPower) {
		WeaponPower = weaponPower;
	}

	public short getTimepassed() {
		return Timepassed;
	}

	public void setTimepassed(short timepassed) {
		Timepassed = timepassed;
	}

	public short getTimeExtingue() {
		return TimeExtingue;
	}

	public void setTimeExtingue(short timeExtingue) {
		TimeExtingue = timeExtingue;
	}

	public GameWorld getgWorld() {
		return gWorld;
	}

	public void setgWorld(GameWorld gWorld) {
		this.gWorld = gWorld;
	}

}

/*
 * Concrete Weapon with power 1 and a 600 ms delay, so at most one shot goes off in any 600 ms. It
 * plays the shotgun sound when fired, supplies its three animations from Assets, and gives each
 * Bullet a size of 150 by 65 and type code 2.
 */
package Eldalia;

import pt.isec.amov.SuperSlug.Animation;
import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameWorld;
import pt.isec.amov.SuperSlug.SoundAssets;

public class Shotgun extends Weapon {

	public Shotgun(GameWorld gWorld) {
		super(gWorld, (short) 1, 600);

	}

	@Override
	public void playSoundFire() {
		SoundAssets.playSounds("shotgun");

	}

	@Override
	public Animation getArma_Normal() {
		return Assets.Mario_Tronco_Shotgun_Normal;

	}

	@Override
	public Animation getArma_Disparar() {
		return Assets.Mario_Tronco_Shotgun_Disparar;

	}

	@Override
	public Animation getArma_Parado() {
		return Assets.Mario_Tronco_Shotgun_Parado;

	}

	@Override
	public float getW() {
		return 150.0f;

	}

	@Override
	public float getH() {
		return 65.0f;

	}

	@Override
	public int type() {
		return 2;
	}

}

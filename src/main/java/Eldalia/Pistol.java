/*
 * Pistol sound, sizes and animations shared by Mario and enemies. A type of "Enemy", compared
 * without case, gets the same enemy shooting animation for all three states. Any other type gets
 * Mario's pistol torso animations. The width is 20, the height 15 and the type code 0.
 */
package Eldalia;

import pt.isec.amov.SuperSlug.Animation;
import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameWorld;
import pt.isec.amov.SuperSlug.SoundAssets;

public class Pistol extends Weapon {

	 String tipe;
	
	public Pistol(GameWorld gWorld, short Wpower,long delay,String tipe) {
		super(gWorld, Wpower,delay);
		this.tipe = tipe;
	}

	@Override
	public void playSoundFire() {
		SoundAssets.playSounds("pistol");
	}

	@Override
	public Animation getArma_Normal() {
		return tipe.equalsIgnoreCase("Enemy") ? Assets.Enemy_Disparar : Assets.Mario_Tronco_Pistol_Normal;
	}

	@Override
	public Animation getArma_Disparar() {
		return tipe.equalsIgnoreCase("Enemy") ? Assets.Enemy_Disparar : Assets.Mario_Tronco_Pistol_Disparar;
	}

	@Override
	public Animation getArma_Parado() {
		return tipe.equalsIgnoreCase("Enemy") ? Assets.Enemy_Disparar : Assets.Mario_Tronco_Pistol_Parado;
	}

	@Override
	public float getW() {
		return 20;
	}

	@Override
	public float getH() {
		return 15;
	}

	@Override
	public int type() {
		return 0;
	}


	
}

/*
 * Defines a weapon that supplies a fixed sound, animations, size and type code to the Weapon base
 * class.
 */
package Eldalia;

import pt.isec.amov.SuperSlug.Animation;
import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameWorld;
import pt.isec.amov.SuperSlug.SoundAssets;

public class M3 extends Weapon {

    public M3( GameWorld gWorld) {

        super(gWorld,(short) 1,150);

    }

    @Override
    public void playSoundFire(){
        // Reuses the "pistol" sound key.
        SoundAssets.playSounds( "pistol");
    }

    @Override
    public Animation getArma_Normal(){ return Assets.Mario_Tronco_Shotgun_Normal; }

    @Override
    public Animation getArma_Disparar(){
        return Assets.Mario_Tronco_M3_Disparar;
    }

    @Override
    public Animation getArma_Parado(){

        return Assets.Mario_Tronco_Shotgun_Parado;

    }

    /**
     * Fixed size of 20 by 15, the same for every instance.
     */
    @Override
    public float getW(){
        return 20;
    }

    @Override
    public float getH(){
        return 15;
    }

    @Override
    public int type(){
        return 1;
    }

}

/*
 * An ammunition pickup. Each frame it advances its animation clock and, if it was given a
 * lifetime, runs down the frame countdown set up by Bonus_2. When Mario touches it, it gives him
 * one random ammo type plus points, then marks itself dead.
 */
package Bonus;

import Eldalia.Mario;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import pt.isec.amov.SuperSlug.Assets;

public class Armor extends Bonus_2 {

    Random r = new Random();

    public Armor(World world, float x, float y, short valor,short mapheight,short time) {
        // Passes h = 32 and w = 35.2 pixels, so the body is 35.2/32 = 1.1 m wide and 1 m tall.
        super(world, x, y,32 , 35.2f, valor,mapheight,time );
    }

    @Override
    public void update(float deltaTime) {
        setStateTime(getStateTime() + deltaTime);
        if(getTime()!=0)
        {
            setCount_down((short) (getCount_down() - 1));
            if(getCount_down()==0)
            {
                setAlive(false);
                setTime((short) 0);
            }
        }
    }

    @Override
    public void HandleCollision(Mario mario) {
        // nextInt(3) yields 0, 1 or 2 with equal odds, so exactly one ammo count grows, by 20, 30
        // or 10.
        switch (r.nextInt(3)) {
            case 0:
                mario.setnMbullets((short)(mario.getnMbullets()+20));
                break;
            case 1:
                mario.setnPbullets((short)(mario.getnPbullets()+30));
                break;
            case 2:
                mario.setnSbullets((short)(mario.getnSbullets()+10));
                break;
        }
        mario.setPoints((short)(mario.getPoints() + getValor()));
        setAlive(false);
    }

    @Override
    public TextureRegion getAnimKeyFrame() {
        return Assets.armor.getKeyFrame(getStateTime(), 0);

    }
}

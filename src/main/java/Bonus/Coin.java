/*
 * A points pickup. Each update advances its animation and, if a lifetime was given, counts down
 * update calls until it clears alive. Touching Mario adds valor to his points and kills the coin.
 */
package Bonus;

import Eldalia.Mario;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.Assets;

public class Coin extends Bonus_2  {

    public Coin(World world, float x, float y, short valor, short mapheight, short time) {
        super(world, x, y, 23, 23, valor, mapheight,time );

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
                // Zeroing time stops any further decrements, so count_down stays at 0 instead of
                // going negative.
                setTime((short) 0);
            }
        }
    }

    @Override
    public void HandleCollision(Mario mario) {
        mario.setPoints((short)(mario.getPoints()+getValor()));
        setAlive(false);
    }


    @Override
    public TextureRegion getAnimKeyFrame() {
        return Assets.coins_anim.getKeyFrame(getStateTime(), 0);

    }
}

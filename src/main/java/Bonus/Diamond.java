/*
 * A points pickup shaped as a 22.3 by 16.5 pixel box. It animates, optionally expires when its
 * frame countdown ends, and adds valor to Mario's points on contact before marking itself dead.
 */
package Bonus;

import Eldalia.Mario;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.Assets;

public class Diamond extends Bonus_2 {

    public Diamond(World world, float x, float y, short valor, short mapheight, short time) {
        super(world, x, y, 16.5f, 22.3f, valor,mapheight,time);
    }

    @Override
    public void update(float deltatime) {
        setStateTime(getStateTime()+deltatime);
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
    public TextureRegion getAnimKeyFrame() {
        return Assets.Diamonds_purpel.getKeyFrame(getStateTime(), 0);
    }

    @Override
    public void HandleCollision(Mario mario) {
        // The sum is cast to short, so a total above 32767 wraps to a negative value.
        mario.setPoints((short)(mario.getPoints()+getValor()));
        setAlive(false);
    }
}

/*
 * A health pickup that only animates and never expires on its own. When Mario touches it, it adds
 * its valor to his life bar and marks itself dead.
 */
package Bonus;

import Eldalia.Mario;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.Assets;

public class Chicken extends Health  {

    public Chicken(World world, float x, float y, short valor, short mapheight, short time) {
        // Gives a 32 px wide by 28 px tall box (h = 28, w = 32).
        super(world, x, y, 28, 32, valor, mapheight,time );
    }

    @Override
    public void update(float deltatime) {
        setStateTime(getStateTime() + deltatime);
    }

    @Override
    public TextureRegion getAnimKeyFrame() {
        return Assets.chickenAnim.getKeyFrame(getStateTime(), 0);
    }

    @Override
    public void HandleCollision(Mario mario){
        mario.addLifetoBar(getValor());
        setAlive(false);
    }
}

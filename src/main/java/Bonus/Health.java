/*
 * Health pickup base that lets the caller choose the box size. Its update and HandleCollision do
 * nothing and getAnimKeyFrame returns null; Chicken overrides all three.
 */
package Bonus;

import Eldalia.Mario;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;

public class Health extends Bonus_2 {

    public Health(World world, float x, float y, float h, float w, short valor, short mapheight,short time) {
        super(world, x, y, h, w, valor, mapheight,time);
    }

    @Override
    public void update(float deltatime) {

    }

    @Override
    public TextureRegion getAnimKeyFrame() {
        return null;
    }

    @Override
    public void HandleCollision(Mario mario) {

    }
}

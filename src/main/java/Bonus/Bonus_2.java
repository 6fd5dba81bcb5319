/*
 * Shared base for collectible pickups. The constructor builds a static Box2D box from map pixel
 * coordinates and stores the pickup as the body's user data. Subclasses supply update,
 * HandleCollision and getAnimKeyFrame. The timed subclasses decrement count_down once per update
 * call and clear alive when it reaches zero; alive is the flag the rest of the game reads to drop
 * an item.
 */
package Bonus;

import Eldalia.Mario;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public abstract class Bonus_2 {

    public static final float PIXELS_PER_METER = 32f;

    private float StateTime = 0;

    private short valor;
    private float x;
    private float y;
    private float h;
    private float w;
    private boolean alive = true;
    private short mapheight;
    private short time;
    /**
     * Update calls left before the item expires; only counted down while time is non-zero.
     */
    private short count_down;
    private Body bonus;

    public Bonus_2(World world, float x, float y, float h, float w, short valor,short mapheight,short time) {
        this.valor = valor;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.mapheight=mapheight;
        // time is given in units of 15 update calls, so time 1 gives 15 and time 4 gives 60. Zero
        // means the item never expires. The product must fit in a short, so time must stay at or
        // below 2184.
        this.time= (short) (time*15);
        this.count_down=this.time;
        //convert y
        BodyDef bodyDef = new BodyDef();

        bodyDef.type = BodyDef.BodyType.StaticBody;
        // Converts pixels to metres and flips the y axis. For example, x = 46, y = 64 and
        // mapheight = 20 give (64/32, 20 - (2 + 0.5)) = (2, 17.5).
        bodyDef.position.set((18+x) / PIXELS_PER_METER,mapheight-( ((y)/PIXELS_PER_METER)+0.5f) );
        bonus = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        // setAsBox takes half extents, so dividing by twice the scale makes the box w by h pixels
        // overall.
        shape.setAsBox(this.w /(PIXELS_PER_METER*2), this.h /(PIXELS_PER_METER*2));
        bonus.setFixedRotation(true);
        bonus.createFixture(shape, 0.0f);
        shape.dispose();
        bonus.setLinearVelocity(new Vector2(0.0f, 0.0f));
        bonus.setLinearDamping(2.5f);
        // Lets contact handling map the body back to this pickup object.
        bonus.setUserData(this);
    }

    public short getValor() {
        return valor;
    }

    public void setValor(short valor) {
        this.valor = valor;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getH() {
        return h;
    }

    public void setH(float h) {
        this.h = h;
    }

    public float getW() {
        return w;
    }

    public void setW(float w) {
        this.w = w;
    }

    public Body getBonus() {
        return bonus;
    }

    public void setBonus(Body bonus) {
        this.bonus = bonus;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public float getStateTime() {
        return StateTime;
    }

    public void setStateTime(float stateTime) {
        StateTime = stateTime;
    }

    public short getMapheight() {
        return mapheight;
    }

    public void setMapheight(short mapheight) {
        this.mapheight = mapheight;
    }

    public abstract void update(float deltaTime);

    public abstract void HandleCollision(Mario mario);

    public short getTime() {
        return time;
    }

    public void setTime(short time) {
        this.time = time;
    }

    public short getCount_down() {
        return count_down;
    }

    public void setCount_down(short count_down) {
        this.count_down = count_down;
    }

    public abstract TextureRegion getAnimKeyFrame();

    public static float getPixelsPerMeter() {
        return PIXELS_PER_METER;
    }

}

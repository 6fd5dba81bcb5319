/*
 * A static, destructible barrel placed the same way as the pickups. A bullet hit moves it from
 * State_Stop to State_Explosion. After that, update runs a frame-counted sequence that adds a
 * Chicken to the game's bonus list and finally clears alive. The GameWorld reference is used here
 * only to add that Chicken, and ticks counts update calls, resetting each time the sequence
 * advances.
 */
package Eldalia;

import Bonus.Chicken;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public class Barrel {

    static final float PIXELS_PER_METER = 60.0f;
    private Body barrelBody;
    private float StateTime;
    private short state;
    private int ticks;
    private short count;
    public static final short State_Stop = 1;
    public static final short State_Explosion = 2;
    public static final short State_Bonus = 3;

    private boolean alive;
    private boolean Active = false;

    // Game
    private GameWorld game;
    private World world;
    private short mapHieght;
    private short x;
    private short y;

    public Barrel(World world, short x, short y, short h, short w, short mapHieght, GameWorld game) {
        StateTime = 0;
        ticks = 0;
        // Number of update calls the explosion phase lasts before the bonus phase begins.
        count = 10;
        alive = true;
        this.game = game;
        this.world = world;
        this.mapHieght = mapHieght;
        this.x = x;
        this.y = y;
        state = State_Stop;
        loadBody();
    }

    private void loadBody() {
        BodyDef bodyDef = new BodyDef();

        bodyDef.type = BodyDef.BodyType.StaticBody;
        // x and y are shorts and 32 is an int, so both divisions are integer divisions and the
        // body snaps to whole metres. For example, x = 50 gives 68/32 = 2, and y = 70 with
        // mapHieght 20 gives 20 - (2 + 0.5) = 17.5.
        bodyDef.position.set((18 + x) / 32, mapHieght - (((y) / 32) + 0.5f));
        barrelBody = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        // Half extents of about 0.533 m make the barrel roughly 1.07 m square.
        shape.setAsBox(0.8f * 2 / 3, 0.8f * 2 / 3);
        barrelBody.setFixedRotation(true);
        barrelBody.createFixture(shape, 73.0f);
        shape.dispose();
        barrelBody.setLinearVelocity(new Vector2(0.0f, 0.0f));
        barrelBody.setLinearDamping(2.5f);
        barrelBody.setUserData(this);
    }

    /**
     * Each call counts as one frame. When the explosion count hits 0, the state becomes
     * State_Bonus and the second if runs in the same call, taking count from 6 to 5 and spawning
     * the Chicken at once. Five more calls bring count to 0 and clear alive, so a hit yields a
     * Chicken after 10 frames and removal after 15.
     */
    public void update(float deltaTime) {
        StateTime += deltaTime;
        ticks++;
        if (state == State_Explosion) {
            count--;
            if (count == 0) {
                count = 6;
                ticks = 0;
                state = State_Bonus;
            }

        }
        if (state == State_Bonus) {
            count--;
            if (count == 5) {
                // The Chicken appears 20 px to the left, is worth 40, and has time 0, so it stays
                // until collected.
                game.getBonus().add(new Chicken(getWorld(),
                getX() - 20, getY(), (short) 40, getMapHieght(),(short) 0));
            }
            if (count == 0) {
                setAlive(false);
                ticks = 0;
            }
        }
    }


    public float getStateTime() {
        return StateTime;
    }

    public void setStateTime(float stateTime) {
        StateTime = stateTime;
    }

    public short getX() {
        return x;
    }

    public void setX(short x) {
        this.x = x;
    }

    public short getY() {
        return y;
    }

    public void setY(short y) {
        this.y = y;
    }

    public World getWorld() {
        return world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public GameWorld getGame() {
        return game;
    }

    public void setGame(GameWorld game) {
        this.game = game;
    }

    public short getMapHieght() {
        return mapHieght;
    }

    public void setMapHieght(short mapHieght) {
        this.mapHieght = mapHieght;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public short getState() {
        return state;
    }

    public void setState(short state) {
        this.state = state;
    }

    public Body getBarrelBody() {
        return barrelBody;
    }

    public void setBarrelBody(Body barrelBody) {
        this.barrelBody = barrelBody;
    }

    public int getTicks() {
        return ticks;
    }

    public void setTicks(int ticks) {
        this.ticks = ticks;
    }
}

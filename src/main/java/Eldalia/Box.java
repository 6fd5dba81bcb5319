/*
 * A static question box. When Mario hits it from below, handleCollisionMario sets two flags, and
 * the next update call turns the coin flag into a Coin in the game's bonus list. bloqued then
 * stays true, so later hits release nothing more.
 */
package Eldalia;

import Bonus.Coin;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public class Box {

    public static final float PIXELS_PER_METER = 30f;
    private Body boxBody;
    private GameWorld game;
    private World world;
    private short mapHieght;
    private short x;
    private short y;
    private boolean bloqued;
    private boolean coin;

    public Box(World world, short x, short y, short h, short w, short mapHieght, GameWorld game) {
        bloqued = false;
        this.game = game;
        this.world = world;
        this.mapHieght = mapHieght;
        this.x = x;
        this.y = y;
        loadBody();
    }

    public void update() {
        // Spawning happens here rather than in the collision handler, and clearing the flag right
        // after limits it to a single spawn.
        if (coin) {
            addcoin();
            coin = false;
        }
    }

    public void addcoin() {
        // The coin is placed 16 px left of and 32 px above the box, since map y grows downward as
        // the flip in loadBody shows. It is worth 10, and time 1 makes it vanish after 15 updates.
        game.getBonus().add(new Coin(game.getWorld(), x - 16, y - 32, (short) 10, mapHieght, (short) 1));
    }

    public void handleCollisionMario(Mario m) {
        // The test compares body positions in metres: Mario's centre must be more than 1 m below
        // the box centre, so contacts from the side or top leave the box unchanged.
        if (!bloqued) {
            // only a hit from below releases the coin
            if (boxBody.getPosition().y > m.getMarioBody().getPosition().y + 1) {
                bloqued = true;
                coin = true;

            }
        }
    }

    private void loadBody() {
        BodyDef bodyDef = new BodyDef();

        bodyDef.type = BodyDef.BodyType.StaticBody;
        // Integer division, as in Barrel, puts the body centre on a whole-metre x and a y ending
        // in .5.
        bodyDef.position.set((18 + x) / 32, mapHieght - (((y) / 32) + 0.5f));
        boxBody = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.8f * 2 / 3, 0.8f * 2 / 3);
        boxBody.setFixedRotation(true);
        boxBody.createFixture(shape, 73.0f);
        shape.dispose();
        boxBody.setLinearVelocity(new Vector2(0.0f, 0.0f));
        boxBody.setLinearDamping(2.5f);
        boxBody.setUserData(this);
    }

    public boolean isBloqued() {
        return bloqued;
    }

    public void setBloqued(boolean bloqued) {
        this.bloqued = bloqued;
    }

    public boolean isCoin() {
        return coin;
    }

    public void setCoin(boolean coin) {
        this.coin = coin;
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

    public Body getBoxBody() {
        return boxBody;
    }

    public void setBoxBody(Body boxBody) {
        this.boxBody = boxBody;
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
}

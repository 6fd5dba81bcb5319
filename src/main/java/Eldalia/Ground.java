/*
 * Creates a static Box2D box for a map rectangle given in pixels and applies a fatal effect to
 * Mario on collision. The box is centred on the rectangle with y flipped against the map height,
 * and its half extents are w/60 and h/60. HandleCollision sets Mario dead, takes one life, resets
 * his main state time and sets the blood counter to 30.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public class Ground {

    /**
     * Not read by the placement code.
     */
    public static final float PIXELS_PER_METER = 30f;

    private Body groundBody;


    private GameWorld game;
    private World world;
    private short mapHieght;

    private short x;
    private short y;
    private short w;
    private short h;

    /**
     * Takes h before w; loadBody needs every field set first.
     */
    public Ground( World world, short x, short y, short h, short w, short mapHieght, GameWorld game) {

        this.game=game;
        this.world=world;
        this.mapHieght=mapHieght;

        this.x=x;
        this.y=y;
        this.w=w;
        this.h=h;

        loadBody();
    }

    private void loadBody(){

        /************************************************ Corpo **************************************************/
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        // The centre in units of 32 pixels: x=64 and w=100 give (64 + 50)/32 = 3.5625.
        bodyDef.position.set((x+w/2)/32f, mapHieght - ( (y+h/2)/32f) );


        groundBody = this.world.createBody(bodyDef);

        PolygonShape shape = new PolygonShape();
        // w=120 and h=60 give half extents of 2 and 1, a 4 by 2 unit box.
        shape.setAsBox((w /60f), ( h/60f));

        groundBody.setFixedRotation(true);

        groundBody.createFixture(shape, 73.0f);
        shape.dispose();


        groundBody.setLinearVelocity(new Vector2(0,0));
        groundBody.setLinearDamping(2.5f);

        groundBody.setUserData(this);

    }

    /**
     * There is no check of Mario's current state, so each call removes one more life.
     */
    public void HandleCollision(Mario m) {

       m.setState(Mario.State_Dead);
       m.setLife((short) (m.getLife()-1));
       m.setStateTimePrincipal(0);
       m.setBlood(true);
       m.setCountBlood((short) 30);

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

    public short getH() {
        return h;
    }

    public void setH(short h) {
        this.h = h;
    }

    public short getW() {
        return w;
    }

    public void setW(short w) {
        this.w = w;
    }

    public Body getGroundBody() {
        return groundBody;
    }

    public void setGroundBody(Body groundBody) {
        this.groundBody = groundBody;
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

/*
 * Creates a static Box2D box for a lava area and damages Mario when he touches it. The centre is
 * the float pixel rectangle's midpoint divided by 32, with y flipped against mapHieght, and the
 * half extents are w/60 and h/60. update only accumulates StateTime. HandleCollision passes -20 to
 * the life bar, sets the lava and blood flags and sets the blood counter to 20.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public class Lava {


    public static final float PIXELS_PER_METER = 30f;

    private Body LavaBody;

    /**
     * Package-private; it grows for as long as update is called and is never reset here.
     */
    float StateTime = 0;

    private GameWorld game;
    private World world;
    private short mapHieght;

    private float x;
    private float y;
    private float w;
    private float h;

    public Lava(World world, float x, float y, float h, float w, short mapHieght, GameWorld game) {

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
        // Float fields keep fractions: x=10, w=20 give a centre x of 20/32 = 0.625.
        bodyDef.position.set( (x + w/2)/32, mapHieght - ( (y + h/2)/32) );


        LavaBody = this.world.createBody(bodyDef);

        PolygonShape shape = new PolygonShape();
        shape.setAsBox((w /60f), ( h/60f));

        LavaBody.setFixedRotation(true);

        LavaBody.createFixture(shape, 73.0f);
        shape.dispose();


        LavaBody.setLinearVelocity(new Vector2(0,0));
        LavaBody.setLinearDamping(2.5f);

        LavaBody.setUserData(this);

    }

    public void update(float deltaTime) {
        StateTime += deltaTime;
    }

    /**
     * Each call passes -20 again; nothing here limits how often it runs.
     */
    public void HandleCollision(Mario m) {

        m.setLifebar((short) -20);
        m.setLava(true);
        m.setBlood(true);
        m.setCountBlood((short) 20);

    }

    public float getStateTime() {
        return StateTime;
    }

    public void setStateTime(float stateTime) {
        StateTime = stateTime;
    }

    public float getX() {
        return x;
    }

    /**
     * The setters take shorts that widen into the float fields.
     */
    public void setX(short x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(short y) {
        this.y = y;
    }

    public float getH() {
        return h;
    }

    public void setH(short h) {
        this.h = h;
    }

    public float getW() {
        return w;
    }

    public void setW(short w) {
        this.w = w;
    }

    public Body getLavaBody() {
        return LavaBody;
    }

    public void setLavaBody(Body lavaBody) {
        LavaBody = lavaBody;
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

/*
 * Creates a static Box2D square for a blast that hurts Mario once and expires after a fixed number
 * of updates. update decrements a counter that starts at 34 and clears alive when it hits zero.
 * handleCollisionMario applies damage on its first call and ignores later calls through the action
 * flag. The body's user data is set to this object.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public class Explosion {


   /**
    * Not read by the placement code, which divides by 32.
    */
   public static final float PIXELS_PER_METER = 30f;

    private Body ExplosionBody;
    /**
     * Lowered on every update, so alive turns false on the 34th call.
     */
    private short count=34;
    /**
     * action records that the one hit has been spent.
     */
    private boolean alive=true,action=false;

    private float StateTime = 0;


    private GameWorld game;
    private World world;
    private short mapHieght;

    private short x;
    private short y;



    public Explosion( World world, short x, short y, short mapHieght, GameWorld game) {

         this.game=game;
         this.world=world;
         this.mapHieght=mapHieght;

         this.x=x;
         this.y=y;



         loadBody();
    }

    public void update(float deltaTime) {

          StateTime += deltaTime;


          count--;
          // Exact-zero test; later calls take count below zero and alive stays false.
          if( count==0 ) {
              alive = false;
          }

    }

    private void loadBody(){

        /************************************************ Corpo **************************************************/
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        // The 18-pixel shift is applied before dividing by 32: x=46 gives 64/32 = 2.
        bodyDef.position.set( (x + 18)/32, mapHieght - (y/32 + 0.5f) );
        ExplosionBody = this.world.createBody(bodyDef);

        PolygonShape shape = new PolygonShape();
        // Half extents of 48/30 = 1.6 make a 3.2 by 3.2 unit square.
        shape.setAsBox((48f /30f), ( 48/ 30f));
        ExplosionBody.setFixedRotation(true);

        ExplosionBody.createFixture(shape, 73.0f);
        shape.dispose();


        ExplosionBody.setLinearVelocity(new Vector2(0,0));
        ExplosionBody.setLinearDamping(2.5f);

        ExplosionBody.setUserData(this);

    }

    public void handleCollisionMario(Mario mario ){

        // action is set even when Mario is dead, so touching a dead Mario still spends the
        // explosion's hit.
        if(!action) {
            // A dead Mario takes no damage.
            if(mario.getState()!=Mario.State_Dead) {
                // Passes -50 to setLifebar, restarts Mario's main state time and sets the blood
                // counter to 30.
                mario.setLifebar((short) -50);
                mario.setStateTimePrincipal(0);
                mario.setBlood(true);
                mario.setCountBlood((short) 30);
            }
            action=true;
        }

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

    public short getCount() {
        return count;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public Body getExplosionBody() {
        return ExplosionBody;
    }

    public void setExplosionBody(Body explosionBody) {
        this.ExplosionBody = explosionBody;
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

    public float getStateTime() {
        return StateTime;
    }

    public void setStateTime(float stateTime) {
        StateTime = stateTime;
    }



}

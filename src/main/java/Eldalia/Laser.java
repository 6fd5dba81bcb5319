/*
 * Creates a static Box2D box for a laser that switches on and off on a fixed period and damages
 * Mario on contact. The constructor turns an int flag into the starting state and loads a tick
 * counter with time*40. Each update decrements it; at zero it flips Active, enables or disables
 * the body to match, and reloads the counter. HandleCollision applies the same damage and flags as
 * Lava.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public class Laser {

    public static final float PIXELS_PER_METER = 30f;

    private Body LaserBody;
    private GameWorld game;
    public float x;
    public float y;
    private World world;
    private int mapHieght;
    public float h;
    public float w;
    private boolean Active;
    /**
     * Stored and returned only; placement and update do not read it.
     */
    private int dir;
    /**
     * Length of each on or off phase, scaled by 40 into update calls: time=3 gives 120 calls.
     */
    private int  time;
    private  int ticks;


    public Laser(World world, float x, float y, float h, float w, short mapHieght, GameWorld game,int Active,int time,int dir) {

        this.setGame(game);
        this.world=world;
        this.mapHieght=mapHieght;

        this.h=h;
        this.w=w;


        // Only 1 starts the laser on; any other value starts it off.
        if(Active==1)
            this.Active=true;
        else
            this.Active=false;

        this.dir=dir;
        this.time=time;
        this.ticks=time*40;



        LoadBody(this.world,x,y,this.h,this.w);
    }

    protected void LoadBody(World world,float x, float y,float h,float w){

        /************************************************ Corpo **************************************************/
        BodyDef LaserBodyBodyDef = new BodyDef();
        LaserBodyBodyDef.type = BodyDef.BodyType.StaticBody;
        // Centre in 32-pixel units with y flipped: x=64, w=32, y=0, h=64, mapHieght=20 give (2.5,
        // 19).
        LaserBodyBodyDef.position.set((w/2+x)/32, mapHieght - ( ((h/2+y)/32) ) );

        LaserBody = world.createBody(LaserBodyBodyDef);

        PolygonShape laserBodyShape = new PolygonShape();
        laserBodyShape.setAsBox( w/60, h/60 );

        LaserBody.setFixedRotation(true);
        LaserBody.createFixture(laserBodyShape, 73);

        laserBodyShape.dispose();

        LaserBody.setLinearVelocity( new Vector2( 0,0 ) );
        LaserBody.setLinearDamping(2.5f);

        LaserBody.setUserData(this);

        // An inactive Box2D body takes no part in simulation or contacts until update re-enables
        // it.
        if(!Active)
            LaserBody.setActive(false);

    }
    public void update(float deltatime) {

            ticks--;
            // With time=0 the counter starts at zero, so the first call takes it to -1 and it
            // keeps falling without toggling.
            if(ticks==0) {

                if (Active ){
                    Active=false;
                    LaserBody.setActive(false);
                }
                else{
                    Active=true;
                    LaserBody.setActive(true);
                }
                // Reloaded after each flip, so on and off phases are the same length.
                ticks=time*40;
            }

    }

    public GameWorld getGame() {
        return game;
    }

    public void setGame(GameWorld game) {
        this.game = game;
    }

    /**
     * Takes an int that widens into the float field.
     */
    public void setX(int x) {
        this.x = x;
    }

    public Body getLaserBody() {
        return LaserBody;
    }

    public void setLaserBody(Body laserBody) {
        LaserBody = laserBody;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }


    public void HandleCollision(Mario m) {

        m.setLifebar((short) -20);
        m.setLava(true);
        m.setBlood(true);
        m.setCountBlood((short) 20);

    }

}

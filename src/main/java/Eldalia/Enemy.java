/*
 * Builds a Box2D dynamic body for an enemy that patrols and shoots, and drives it each frame
 * through a small state machine. The constructor stores the spawn rectangle, creates a Pistol and
 * the body, and starts in State_Move_RIGHT. update pushes the body right or left between x/32 and
 * x/32 + w/32. It switches to State_Disparar while Mario is within 7 units horizontally and 1 unit
 * vertically, and restores the interrupted movement state when he leaves. Once State_Dead is set
 * from outside, update plays a sound once and counts down 42 calls before clearing alive.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;
import pt.isec.amov.SuperSlug.SoundAssets;

public class Enemy {

    /**
     * Only returned by getPixelsPerMeter; placement in this class divides pixel coordinates by 32
     * instead.
     */
    private static final float PIXELS_PER_METER = 60;


    // Image states.
    public static final short State_Stop = 1;
    public static final short State_Move_RIGHT = 2;
    public static final short State_Move_LEFT = 3;
    /**
     * Entered while Mario is in range; the movement state it interrupts is saved in LastState.
     */
    public static final short State_Disparar = 4;
    public static final short State_Dead = 5;

    /**
     * Movement state saved on entering State_Disparar; it is restored when Mario leaves range and
     * is passed to the pistol on each shot.
     */
    private short LastState;
    /**
     * Set to State_Move_LEFT or State_Move_RIGHT only while firing, to mark which side Mario is
     * on; it stays 0 until the first shot.
     */
    private short direction;

    private Body enemyBody;
    /**
     * Death countdown; update decrements it only in State_Dead and puts it back to 42 when it
     * reaches zero.
     */
    private short count=42;

    private float StateTime = 0;
    private boolean alive=true;
    private boolean alive_World=true;
    /**
     * Lets the death sound and the StateTime reset happen once, on the first dead update.
     */
    private boolean first=true;

    private GameWorld game;
    private World world;
    private short mapHieght;

    /**
     * Spawn rectangle in pixels; x and w also fix the patrol bounds.
     */
    private short x;
    private short y;
    private short w;
    private short h;

    private Weapon arma;
    private short State;

    /**
     * Takes h before w; loadBody runs last because it reads x, y and mapHieght.
     */
    public Enemy(World world,short x, short y, short h, short w, short mapHieght, GameWorld game) {

        this.game=game;
        this.world=world;
        this.mapHieght=mapHieght;

        this.x=x;
        this.y=y;
        this.w=w;
        this.h=h;

        arma=new Pistol(this.game,(short) 20,800,"Enemy");

        this.State = State_Move_RIGHT;
        loadBody();
    }

    private void loadBody(){

        /************************************************ Corpo **************************************************/
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // Converts pixels to 32-pixel units, centres on the tile and flips y against the map
        // height: x=64, y=32, mapHieght=20 give (2.5, 18.5).
        bodyDef.position.set(x/32 +0.5f,  mapHieght - (y/32 + 0.5f) );
        enemyBody = this.world.createBody(bodyDef);

        PolygonShape shape = new PolygonShape();
        // Half extents give a box about 0.92 by 1.07 units.
        shape.setAsBox((110f /240f), ( 128/ 240f));
        // Keeps the enemy upright while it is pushed by impulses.
        enemyBody.setFixedRotation(true);

        enemyBody.createFixture(shape, 73.0f);
        shape.dispose();


        enemyBody.setLinearVelocity(new Vector2(0,0));
        // Damping slows the body between the per-frame impulses, so its speed levels off instead
        // of growing.
        enemyBody.setLinearDamping(2.5f);

        enemyBody.setUserData(this);

    }

    public void update(float deltaTime) {

        StateTime += deltaTime;

        if(this.State == State_Dead){

            if(first==true) {
                SoundAssets.playSounds( "enemydie");
                StateTime = 0;
                first = false;
            }
            // The 42nd dead update reaches zero; count and first are reset, so a later State_Dead
            // update starts the sequence again with sound.
            count--;
            if(count==0) {
                count = 42;
                alive=false;
                first=true;
            }

        }else{

            // verificar se o Mario está perto para passar ao state Disparar

            if( this.game.getMario().getMarioBody().getPosition().x >= ( this.getEnemyBody().getPosition().x - 7)
                    &&
                    this.game.getMario().getMarioBody().getPosition().x <= (this.getEnemyBody().getPosition().x + 7)
                    &&
                    this.game.getMario().getMarioBody().getPosition().y >= ( this.getEnemyBody().getPosition().y - 1)
                    &&
                    this.game.getMario().getMarioBody().getPosition().y <= (this.getEnemyBody().getPosition().y + 1)
                    && getGame().getMario().getState()!=Mario.State_Dead && getGame().getMario().getState()!=Mario.State_Revive){

                // LastState and StateTime change only on entry, so staying in range keeps the
                // saved movement state and the animation time.
                if(this.State != State_Disparar){
                    LastState=this.State;
                    StateTime=0;
                }

                this.State = State_Disparar;

                // Mario at or left of the enemy's x faces it left, otherwise right: enemy at 10
                // with Mario at 8 gives left, at 12 gives right.
                if ( this.game.getMario().getMarioBody().getPosition().x >= ( this.getEnemyBody().getPosition().x - 7)
                        &&
                        this.game.getMario().getMarioBody().getPosition().x <= (this.getEnemyBody().getPosition().x) ){
                    setDirection(State_Move_LEFT);
                }else {
                    setDirection(State_Move_RIGHT);
                }
                // Called on every update while Mario stays in range.
                arma.shootBullet(LastState,true,this.getEnemyBody().getPosition(),getDirection(),"Enimigo");

            }else{

                // Leaving range restores the saved movement state without resetting StateTime.
                if(this.State==Enemy.State_Disparar){
                    this.State=LastState;
                }

            }

            // Skipped while firing; it runs on the same update as a restore from State_Disparar.
            if( this.State == Enemy.State_Move_LEFT || this.State == Enemy.State_Move_RIGHT ){

                if( this.State == Enemy.State_Move_RIGHT ) {

                    // Fixed rotation means only the linear velocity responds to this impulse.
                    this.getEnemyBody().applyLinearImpulse(new Vector2(30,0), new Vector2(110f /240f,  86/240f), true );

                    // Right edge: x=64 and w=128 give 2 + 4 = 6.
                    if ( this.getEnemyBody().getPosition().x >= ( this.x/32 + this.w/32 ) ) {
                        this.State = Enemy.State_Move_LEFT;
                        StateTime = 0;
                    }

                }
                else {

                    this.getEnemyBody().applyLinearImpulse(new Vector2(-30,0), new Vector2(110f /240f,  86/240f), true );

                    // Left edge is the spawn column: x=64 gives 2.
                    if (this.getEnemyBody().getPosition().x <= ( this.x/32  ) ) {
                        this.State = Enemy.State_Move_RIGHT;
                        StateTime = 0;
                    }
                }
            }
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

    public short getW() {
        return w;
    }

    public void setW(short w) {
        this.w = w;
    }

    public short getH() {
        return h;
    }

    public void setH(short h) {
        this.h = h;
    }

    public Body getEnemyBody() {
        return enemyBody;
    }

    public void setEnemyBody(Body enemyBody) {
        this.enemyBody = enemyBody;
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

    public short getState() {
        return State;
    }

    /**
     * Setting State_Dead here starts the death countdown on the next update.
     */
    public void setState(short state) {
        State = state;
    }

    public float getStateTime() {
        return StateTime;
    }

    public void setStateTime(float stateTime) {
        StateTime = stateTime;
    }

    public static short getStateStop() {
        return State_Stop;
    }

    public static short getStateMoveRight() {
        return State_Move_RIGHT;
    }

    public static short getStateMoveLeft() {
        return State_Move_LEFT;
    }

    public static short getStateDisparar() {
        return State_Disparar;
    }

    public static short getStateDead() {
        return State_Dead;
    }

    public static float getPixelsPerMeter() {
        return PIXELS_PER_METER;
    }

    public short getDirection() {
        return direction;
    }

    public void setDirection(short direction) {
        this.direction = direction;
    }

    /**
     * Becomes false only when the death countdown ends.
     */
    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive_World() {
        return alive_World;
    }

    public void setAlive_World(boolean alive_World) {
        this.alive_World = alive_World;
    }

}

/*
 * A projectile fired by Mario or another shooter. The constructor creates a gravity-free dynamic
 * body just ahead of the shooter. update then either pushes the bullet every frame or, for a
 * stationary shot, advances its animation and counts down 20 frames. The handleCollision* methods
 * apply the hit to what was struck, and handleCollision decides whether the bullet itself is
 * spent.
 */
package Eldalia;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameWorld;

public class Bullet {

    public static final float PIXELS_PER_METER = 60f;
    private float StateTime;
    private Body bulletBody;

    // SuperWeapoun
    int type;

    //ID player
    private String ID;

    //dir
    private short direction;
    World world;
    private short time;
    private short count_down;

    //power of shoot
    private short power;

    //alive
    private boolean alive;
    private boolean haveMove;

    private GameWorld game;

    public Bullet(World world, Vector2 position, short dir, boolean haveMove, short StateMario, String id, short power, GameWorld game, float w, float h, int type) {
        StateTime = 0;
        this.ID = id;
        this.power = power;
        this.world = world;
        this.alive = true;
        this.haveMove = haveMove;
        this.type = type;
        this.time = 20;
        this.count_down = this.time;
        // Facing right means +1. Any other value means left (-1).
        if (dir == Mario.State_Move_RIGHT) {
            this.direction = 1;
        } else
            this.direction = -1;

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // Enables Box2D continuous collision detection, so a fast bullet does not pass through
        // thin bodies between steps.
        bodyDef.bullet = true;

        // Spawned 1.4 m ahead of the shooter when StateMario is State_Stop, otherwise 2 m, and
        // 0.1 m higher.
        if (StateMario == Mario.State_Stop)
            bodyDef.position.set((position.x) + (direction) * 1.4f, (position.y) + 0.1f);
        else
            bodyDef.position.set((position.x) + (direction) * 2f, (position.y) + 0.1f);

        bulletBody = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();

        // Half extents of w/120 and h/120 make the box w/60 by h/60 m at 60 px per metre; for
        // example, w = 24 gives a box 0.4 m wide.
        shape.setAsBox(w / 120, h / 120);
        bulletBody.setFixedRotation(true);
        bulletBody.createFixture(shape, 73.0f);
        shape.dispose();
        bulletBody.setLinearVelocity(new Vector2(0.0f, 0.0f));
        bulletBody.setLinearDamping(2.5f);
        // Gravity scale 0 stops the bullet from falling, and the impulses in update are purely
        // horizontal.
        bulletBody.setGravityScale(0);
        bulletBody.setUserData(this);

    }

    public void update(float deltaTime) {
        // Moving shots get a fresh impulse of 22 in their direction every frame, which against
        // damping 2.5 keeps them driving forward. StateTime does not advance for these shots, so
        // their animation stays on its first key frame.
        if (haveMove)
            bulletBody.applyLinearImpulse(new Vector2(22.0f * direction, 0.0f), new Vector2(0.24166666f, 0.125f), true);
        else {
            StateTime += deltaTime;
            // Stationary shots expire after 20 update calls, and zeroing time stops the countdown
            // once alive is cleared.
            if (time != 0) {
                count_down--;
                if (count_down == 0) {
                    setAlive(false);
                    time = 0;
                }
            }
        }
    }

    public void handleCollisionPow(Pows homeless) {
        if (homeless.getState() == Pows.State_TIED) {
            homeless.setState(Pows.State_NO_TIED);
        }
    }

    public void handleCollisionBarrel(Barrel barrel) {
        // Only a barrel still in State_Stop is set off, so later hits do not restart its
        // explosion.
        if (barrel.getState() == Barrel.State_Stop) {
            barrel.setState(Barrel.State_Explosion);
        }
    }

    public void handleCollisionEnemy(Enemy enemy) {
        enemy.setAlive_World(false);
        enemy.setState(Enemy.State_Dead);
    }

    public void handleCollisionMario(Mario mario) {
        // A shot whose ID is "Mario", in any letter case, never hurts Mario. Any other shot passes
        // its negated power to setLifebar and sets countBlood to 30.
        if (!ID.equalsIgnoreCase("Mario")) {
            mario.setLifebar((short) (-power));
            mario.setBlood(true);
            mario.setCountBlood((short) 30);
        }
    }

    public Body getBulletBody() {
        return bulletBody;
    }

    public void setBulletBody(Body bullet) {
        this.bulletBody = bullet;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public short getDirection() {
        return direction;
    }

    public void setDirection(short direction) {
        this.direction = direction;
    }

    public boolean isHaveMove() {
        return haveMove;
    }

    public void setHaveMove(boolean haveMove) {
        this.haveMove = haveMove;
    }

    public TextureRegion getAnimKeyFrame() {
        return Assets.shotgun_shoot_anim.getKeyFrame(StateTime, 0);
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public void handleCollision() {
        // Types below 2 are spent on contact, while type 2 and above survive and keep flying.
        if (type < 2) {
            setAlive(false);
        }
    }
}

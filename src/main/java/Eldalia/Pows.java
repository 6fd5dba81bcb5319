/*
 * Abstract base for a map object that builds its own dynamic Box2D body from map pixel coordinates
 * when constructed, and attaches itself to that body as user data so that contact code can get
 * back to it. Subclasses supply update and drive the shared state through the getters and setters:
 * a life flag, a current and last state code, a direction, an accumulated state time and a tick
 * counter.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public abstract class Pows {

	private static final float PIXELS_PER_METER = 60;
	private short x;
	private short y;
	private short w;
	private short h;

	private boolean Alive;
	private Body enemyBody;
	private World world;
	private GameWorld game;
	private short mapHieght;
	private short count;
	/**
	 * Holds one of the State_ codes below. The constructor sets it to State_TIED, and after that
	 * it changes only through setState.
	 */
	private short State;
	private short LastState;
	private short direction;
	private float StateTime;
	private int ticks;
	
	/**
	 * State codes run from 1 to 4. Only the first three have static getters; State_Bonus has none.
	 */
	public static final short State_TIED = 1;
	public static final short State_NO_TIED = 2;
	public static final short State_RUN = 3;
	public static final short State_Bonus = 4;

	/**
	 * Note the parameter order: h comes before w. The body is built last because loadBody reads x,
	 * y and mapHieght, so those must already be set.
	 */
	public Pows(World world, short x, short y, short h, short w, short mapHieght, GameWorld game) {
		StateTime = 0;
		this.count = 42;
		Alive = true;
		ticks = 0;
		this.game = game;
		this.world = world;
		this.mapHieght = mapHieght;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.State = State_TIED;
		loadBody();
	}

	public abstract void update(float deltaTime);

	/**
	 * Places a fixed-rotation dynamic box with half-extents of 11/24 by 16/30 m, about 0.92 by
	 * 1.07 m in full. It has density 73 and linear damping 2.5, so it slows down when nothing
	 * pushes it.
	 */
	private void loadBody() {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		// x and y are shorts, so x / 32 and y / 32 are integer divisions that snap to whole
		// 32-pixel tiles before the 0.5 m centring. For example, x = 100 gives 3 + 0.5 = 3.5 m.
		// Subtracting from mapHieght flips y, so a larger map y puts the body lower in the world.
		bodyDef.position.set((x / 32) + 0.5f, mapHieght - ((y / 32) + 0.5f));
		enemyBody = world.createBody(bodyDef);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(11f / 24.0f, 16f / 30.0f);
		enemyBody.setFixedRotation(true);
		enemyBody.createFixture(shape, 73f);
		// The shape can be disposed once the fixture exists, because Box2D copies the shape into
		// the fixture.
		shape.dispose();
		enemyBody.setLinearVelocity(new Vector2(0, 0));
		enemyBody.setLinearDamping(2.5f);
		// Code that receives this body from a contact can use the user data to reach this object.
		enemyBody.setUserData(this);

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

	public short getCount() {
		return count;
	}

	public void setCount(short count) {
		this.count = count;
	}

	public short getState() {
		return State;
	}

	public void setState(short state) {
		State = state;
	}

	public short getDirection() {
		return direction;
	}

	public void setDirection(short direction) {
		this.direction = direction;
	}

	public short getLastState() {
		return LastState;
	}

	public void setLastState(short lastState) {
		LastState = lastState;
	}

	public float getStateTime() {
		return StateTime;
	}

	public void setStateTime(float stateTime) {
		StateTime = stateTime;
	}

	public boolean isAlive() {
		return Alive;
	}

	public void setAlive(boolean alive) {
		Alive = alive;
	}

	public static short getStateTied() {
		return State_TIED;
	}

	public static short getStateNoTied() {
		return State_NO_TIED;
	}

	public static short getStateRun() {
		return State_RUN;
	}

	public static float getPixelsPerMeter() {
		return PIXELS_PER_METER;
	}

	public int getTicks() {
		return ticks;
	}

	public void setTicks(int ticks) {
		this.ticks = ticks;
	}

}

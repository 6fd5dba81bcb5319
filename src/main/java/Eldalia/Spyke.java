/*
 * Static Box2D hazard built from a map rectangle given in pixels, with this object attached as the
 * body's user data. HandleCollision applies a fixed penalty to the Mario passed in: a lifebar
 * change of minus power, the lava and blood flags, and a blood count of 30.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public class Spyke {

	public static final float PIXELS_PER_METER = 30;
	private short x;
	private short y;
	private short h;
	private short w;
	private Body spykeBody;
	private World world;
	private GameWorld game;
	private short mapHieght;
	/**
	 * The constructor fixes this at 20, and there is no setter, so every Spyke hits for the same
	 * amount.
	 */
	private short power;

	public Spyke(World world, short x, short y, short h, short w, short mapHieght, GameWorld game) {
		this.game = game;
		this.world = world;
		this.mapHieght = mapHieght;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		power = 20;
		loadBody();
	}

	private void loadBody() {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		// The centre in metres of 32 pixels. With x = 100 and w = 40, it is 120 / 32 = 3.75 m.
		bodyDef.position.set((x + w / 2) / 32f, mapHieght - (y + h / 2) / 32f);
		spykeBody = world.createBody(bodyDef);
		PolygonShape shape = new PolygonShape();
		// The half-extents are w / 60 and h / 60, so the full box is w / 30 by h / 30 m. For
		// example, w = 40 gives a half-width of about 0.67 m and a box about 1.33 m wide.
		shape.setAsBox(w / 60f, h / 60f);
		spykeBody.setFixedRotation(true);
		spykeBody.createFixture(shape, 73f);
		shape.dispose();
		spykeBody.setLinearVelocity(new Vector2(0, 0));
		spykeBody.setLinearDamping(2.5f);
		spykeBody.setUserData(this);
	}

	/**
	 * Passes -power, that is -20, to setLifebar. The cast to short is needed because unary minus
	 * on a short yields an int.
	 */
	public void HandleCollision(Mario m) {
		m.setLifebar((short) -power);
		m.setLava(true);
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

	public Body getSpykeBody() {
		return spykeBody;
	}

	public void setSpykeBody(Body spykeBody) {
		this.spykeBody = spykeBody;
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

/*
 * Builds a static Box2D box marking a level's finish area from a map rectangle in pixels, and
 * keeps a running time for it. The constructor stores the rectangle and calls LoadBody at once,
 * and the body's user data points back to this object. update only adds to StateTime, which
 * getStateTime exposes, for example as an animation clock.
 */
package pt.isec.amov.SuperSlug;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Finish {

	private GameWorld game;
	private int x, y, h, w;
	/**
	 * Seconds accumulated by update since creation or the last setStateTime.
	 */
	private float StateTime = 0;
	private int mapHieght;
	private World world;
	private Body FinishBody;
	public static final float PIXELS_PER_METER = 30f;

	public Finish(World world, int x, int y, int h, int w, int mapHieght,
			GameWorld game) {
		this.setGame(game);
		this.world = world;
		this.mapHieght = mapHieght;
		this.setX(x);
		this.setY(y);
		this.h = h;
		this.w = w;

		LoadBody(world, x, y, h, w);
	}

	/**
	 * The position uses units of 32 pixels with y measured up from mapHieght, while the box size
	 * uses w / 60 and h / 60.
	 */
	protected void LoadBody(World world, int x, int y, int h, int w) {
		BodyDef finishBodyDef = new BodyDef();
		finishBodyDef.type = BodyDef.BodyType.StaticBody;
		// The centre in units of 32 pixels: x=100, w=40 gives 3.75. y is flipped against
		// mapHieght, which must be in those same units.
		finishBodyDef.position.set((w / 2 + x) / 32f, mapHieght
				- (h / 2 + y) / 32f);
		FinishBody = world.createBody(finishBodyDef);

		PolygonShape finishShape = new PolygonShape();
		// Half-extents: w=60 and h=30 give a box of 2 by 1 units.
		finishShape.setAsBox(w / 60f, h / 60f);
		FinishBody.setFixedRotation(true);

		FinishBody.createFixture(finishShape, 73f);

		// Safe to dispose because the fixture already copied the shape.
		finishShape.dispose();
		FinishBody.setLinearVelocity(new Vector2(0f, 0f));
		FinishBody.setLinearDamping(2.5f);
		// Lets code holding only the Body get back to this Finish.
		FinishBody.setUserData(this);
	}

	/**
	 * Only accumulates time; the body itself is never moved here.
	 */
	public void update(float deltaTime) {
		StateTime += deltaTime;

	}

	public GameWorld getGame() {
		return game;
	}

	public void setGame(GameWorld game) {
		this.game = game;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public float getStateTime() {
		return StateTime;
	}

	public void setStateTime(float stateTime) {
		StateTime = stateTime;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public Body getFinishBody() {
		return FinishBody;
	}

	public void setFinishBody(Body finishBody) {
		FinishBody = finishBody;
	}

}

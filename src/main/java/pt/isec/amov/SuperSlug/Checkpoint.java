/*
 * Builds a static Box2D box for a level checkpoint from a map rectangle given in pixels, flipping
 * y against the map height. The constructor stores the rectangle and immediately calls LoadBody,
 * so the body exists as soon as the object does. The body's user data points back to this object,
 * so code holding only the Body can reach the checkpoint.
 */
package pt.isec.amov.SuperSlug;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Checkpoint {

	private GameWorld game;
	/**
	 * Rectangle from the map, in pixels; x and y are its top-left corner before the flip.
	 */
	private int x, y, h, w;
	private int mapHieght;
	private World world;
	private Body ChecpointBody;
	public static final float PIXELS_PER_METER = 30f;

	/**
	 * Creates the body in the given world at once, so the world must not be mid-step when this
	 * runs.
	 */
	public Checkpoint(World world, int x, int y, int h, int w, int mapHieght,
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

	protected void LoadBody(World world, int x, int y, int h, int w) {
		// STATIC BOXES
		BodyDef checkPointBodyBodyDef = new BodyDef();
		checkPointBodyBodyDef.type = BodyDef.BodyType.StaticBody;
		// The centre in units of 32 pixels: x=100, w=40 gives (20+100)/32 = 3.75.
		// mapHieght must be in the same units as the divided y.
		checkPointBodyBodyDef.position.set((w / 2 + x) / 32f, mapHieght
				- (h / 2 + y) / 32f);
		ChecpointBody = world.createBody(checkPointBodyBodyDef);

		PolygonShape checkBodyShape = new PolygonShape();
		// setAsBox takes half-extents: w=40 gives a half-width of 0.667, a full width of 1.333
		// units.
		checkBodyShape.setAsBox(w / 60f, h / 60f);
		ChecpointBody.setFixedRotation(true);

		ChecpointBody.createFixture(checkBodyShape, 73f);

		// The fixture keeps its own copy of the shape, so the shape can be disposed here.
		checkBodyShape.dispose();
		ChecpointBody.setLinearVelocity(new Vector2(0f, 0f));
		ChecpointBody.setLinearDamping(2.5f);
		// Links the Body back to this Checkpoint for code that only has the Body.
		ChecpointBody.setUserData(this);
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public GameWorld getGame() {
		return game;
	}

	public void setGame(GameWorld game) {
		this.game = game;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public Body getChecpointBody() {
		return ChecpointBody;
	}

	public void setChecpointBody(Body checpointBody) {
		ChecpointBody = checpointBody;
	}

}

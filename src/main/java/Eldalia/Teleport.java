/*
 * Static trigger pad that moves Mario to another pad. Each pad has an id and a Target id. Touching
 * a pad only raises a flag; the next update call does the move by finding the pad whose id equals
 * Target and setting Mario's body transform beside it. Pads are found through the game's teleport
 * list, and the loops do not stop at a match, so if several pads share an id, the last one in the
 * list sets the final position.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public class Teleport {

	public static final float PIXELS_PER_METER = 30;

	private short x;
	private short y;
	private Body teleportBody;
	private float StateTime;
	private boolean teleport;
	private World world;
	private short mapHieght;
	private GameWorld game;
	/**
	 * id, Target and direction are public and also have setters. A destination pad whose own
	 * Target is -1 cannot be arrived at; see handleMarioCollision.
	 */
	public short id ;
	public short Target;
	public short direction;

	/**
	 * dir is stored as direction, which sets the side on which Mario lands when this pad is the
	 * destination.
	 */
	public Teleport(World world, short x, short y, short h, short w, short mapHieght, GameWorld game, short id, short target, short dir) {
		this.StateTime =0;
		Target = target;
		this.id = id;
		direction = dir;
		this.world = world;
		this.mapHieght = mapHieght;
		this.game = game;
		this.x = x;
		this.y = y;
		teleport=false;
		loadBody();
	}

	public void handleMarioCollision(Mario mario) {// Assim que o mario entre em contacto com este objeto ele
														// teleporta
		// The destination is looked up by id, as update does.
		for(Teleport t : game.getTeleports()){
			// The flag is raised only if a pad with id Target exists and that pad's own Target is
			// not -1. Matching pads keep being checked after the first one.
			if(t.getId()== Target && t.Target != -1){
				teleport =true;
			}
		}

	}

	public void update(float deltaTime) {
		// StateTime grows on every call, whether or not a move is pending.
		StateTime+= deltaTime;
		if(teleport){
			// Looks up the destination by id.
			for(Teleport t : game.getTeleports()){
				if(t.getId()== Target){
					// Mario lands direction * 2 m beside the destination. For example, t.x = 320
					// and direction = 1 gives 10 + 2 = 12 m. The division is in float, as in
					// loadBody.
					game.getMario().getMarioBody().setTransform((t.x/32.0f)+t.direction*2 , mapHieght -(t.y/32.0f ), 0   );
					// Clearing the flag inside the loop does not stop it: a later pad with the
					// same id still moves Mario again in this same call.
					teleport =false;
				}
			}
		}
	}
	
	private void loadBody() {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		// No half offset on x. Only y gets +0.5.
		bodyDef.position.set(x / 32f, mapHieght - ((y / 32f) + 0.5f));
		teleportBody = world.createBody(bodyDef);
		PolygonShape shape = new PolygonShape();
		// The half-extents are fixed at 16/30 m, about 0.53 m, so the pad is roughly 1.07 m square
		// whatever the size of the map rectangle.
		shape.setAsBox(16f / 30.0f, 16f / 30.0f);
		teleportBody.setFixedRotation(true);
		teleportBody.createFixture(shape, 73f);
		shape.dispose();
		teleportBody.setLinearVelocity(new Vector2(0, 0));
		teleportBody.setLinearDamping(2.5f);
		teleportBody.setUserData(this);

	}

	public float getStateTime() {
		return StateTime;
	}

	public void setStateTime(float stateTime) {
		StateTime = stateTime;
	}

	public short getTarget() {
		return Target;
	}

	public void setTarget(short target) {
		Target = target;
	}

	public short getId() {
		return id;
	}

	public void setId(short id) {
		this.id = id;
	}

	public short getDirection() {
		return direction;
	}

	public void setDirection(short direction) {
		this.direction = direction;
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

	public Body getTeleportBody() {
		return teleportBody;
	}

	public void setTeleportBody(Body teleportBody) {
		this.teleportBody = teleportBody;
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

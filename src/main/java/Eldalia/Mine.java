/*
 * Places a static Box2D mine at a map position. Nothing happens until setActive(true). Then update
 * counts 15 calls, plays the mine sound, adds an Explosion at the mine's map coordinates to the
 * game's list and marks the mine not alive. Removing the body or the mine is left to whoever
 * checks isAlive.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;
import pt.isec.amov.SuperSlug.SoundAssets;

public class Mine {
	
	final static float PIXELS_PER_METER = 30f;
	private World world;
	private Body mineBody;
	
	private short x,y;
	private short mapHieght;
	private float StateTime ;
	
	/**
	 * The fuse is counted in update calls, not seconds.
	 */
	private short count = 15;
	private boolean Active = false;
	private boolean alive = true;
	
	private GameWorld game;
	
	public Mine(World world,short x,short y,short h,short w,short mapHieght,GameWorld game)
	{
		this.StateTime= 0.0f;
		this.game = game;
		this.world = world;
		this.mapHieght = mapHieght;
		this.x = x;
		this.y = y;
		loadBody();
	}
	
	private void loadBody()
	{
		 BodyDef bodyDef = new BodyDef();
		 bodyDef.type = BodyDef.BodyType.StaticBody;
		 // Uses integer division because x and y are short. For example, x=100 and y=64 give
		 // (118/32, mapHieght - 2.5) = (3, mapHieght - 2.5).
		 bodyDef.position.set((x +18) / 32 , mapHieght - (y/ 32 + 0.5f));
		 this.mineBody= world.createBody(bodyDef);
		 PolygonShape shape = new PolygonShape();
	     // Half-extents of about 1.07 make a square about 2.13 units wide.
	     shape.setAsBox(2/1.875f,2/1.875f);
	     this.mineBody.setFixedRotation(true);
	     this.mineBody.createFixture(shape,73f);
	     shape.dispose();
	     this.mineBody.setLinearVelocity(new Vector2(0f,0f));
	     this.mineBody.setLinearDamping(2.5f);
	     this.mineBody.setUserData(this);
	}
	
	public void update(float deltaTime)
	{
		StateTime += deltaTime;
		
		if(Active)
		{
			// Once the counter has passed zero, further decrements take it below zero, so later
			// updates do not fire the explosion again.
			count -= 1;
			
			if(count == 0)
			{
				SoundAssets.playSounds("mine");
				// The Explosion gets the original map pixel coordinates, not the body position.
				game.getExplosions().add(new Explosion(world,x,y,mapHieght,game));
				this.setAlive(false);
			}
		}
	}

	public float getStateTime() {
		return StateTime;
	}

	public void setStateTime(float stateTime) {
		StateTime = stateTime;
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

	public Body getMineBody() {
		return mineBody;
	}

	public void setMineBody(Body mineBody) {
		this.mineBody = mineBody;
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

	public boolean isActive() {
		return Active;
	}

	public void setActive(boolean active) {
		Active = active;
	}
}

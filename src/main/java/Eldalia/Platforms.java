/*
 * Moves a kinematic platform back and forth along x at 3 units per second, with gravity turned
 * off. It travels between x/32 and (x+w)/32 in world units. A dir of 1 starts it moving right; any
 * other value starts it moving left. update sets the velocity on every call and flips the
 * direction once the body centre crosses a bound.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameWorld;

public class Platforms {
	
	/**
	 * These values are local to platforms and differ from Mario's direction codes.
	 */
	public final static short State_Move_RIGHT = 0;
	public final static short State_Move_LEFT = 1;
	
	public final static float PIXELS_PER_METER = 30f;
	
	private short State;
	
	private World world;
	private Body PlatformsBody;
	
	private float x,y,w,h;
	private short mapHieght;
	
	private GameWorld game;
	
	public Platforms(World world,float x,float y,float h,float w,short mapHieght,GameWorld game,short dir)
	{
		this.game = game;
		this.world = world;
		this.mapHieght = mapHieght;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		
		if(dir == 1)
		{
			State = State_Move_RIGHT;
		}else
		{
			State = State_Move_LEFT;
		}
		loadBody();
	}
	
	private void loadBody()
	{
		 BodyDef bodyDef = new BodyDef();
		 bodyDef.type = BodyDef.BodyType.KinematicBody;
		 // Floats are used here, so there is no integer rounding. For example, x=64, y=320 and
		 // mapHieght=20 give (2.5, 9.5).
		 bodyDef.position.set((x  / 32f) + (0.5f) , (mapHieght - ((y / 32f) + (0.5f))));
		 PlatformsBody= world.createBody(bodyDef);
		 PolygonShape shape = new PolygonShape();
	     // Half-extents 1.1 by about 0.267 make a slab 2.2 wide and about 0.53 tall.
	     shape.setAsBox(1.1f,1/3.75f);
	     PlatformsBody.setFixedRotation(true);
	     PlatformsBody.createFixture(shape,73f);
	     shape.dispose();
	     PlatformsBody.setLinearDamping(20.5f);
	     PlatformsBody.setUserData(this);
	     PlatformsBody.setGravityScale(0f);
	}
	
	public void update(float deltaTime)
	{
		
		if(State == State_Move_RIGHT)
		{
			PlatformsBody.setLinearVelocity(new Vector2(3f,0f));
			
			// With x=64 and w=128, the platform turns back at 6 and again at 2; it starts at 2.5,
			// half a unit inside the left bound.
			if(PlatformsBody.getPosition().x >= (x / 32f) + (w / 32f))
			{
				State = State_Move_LEFT;
			}
			
		}else
		{
			PlatformsBody.setLinearVelocity(new Vector2(-3f,0f));
			
			if(PlatformsBody.getPosition().x <= (x / 32f))
			{
				State = State_Move_RIGHT;
			}
		}
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getH() {
		return h;
	}

	public void setH(float h) {
		this.h = h;
	}

	public float getW() {
		return w;
	}

	public void setW(float w) {
		this.w = w;
	}

	public Body getPlatformsBody() {
		return PlatformsBody;
	}

	public void setPlatformsBody(Body platformsBody) {
		PlatformsBody = platformsBody;
	}
}

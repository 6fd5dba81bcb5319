package Eldalia;

import Bonus.Armor;
import Bonus.Chicken;
import Bonus.Coin;
import Bonus.Diamond;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import pt.isec.amov.SuperSlug.GameWorld;

/**
 * State_NO_TIED lasts 20 updates. Then State_Bonus drops one random bonus and dies. State_RUN then
 * pushes it left every update.
 */
public class PowHomeless extends Pows{

	private short count = 20;
	Random r = new Random();
	
	public PowHomeless(World world, short x, short y, short h, short w,short mapHieght,GameWorld game) {
		super(world, x, y, h, w, mapHieght,game);
	}
	
	@Override
	public void update(float deltaTime)
	{
		//stateTime
		this.setStateTime(this.getStateTime() + deltaTime);
		this.setTicks(this.getTicks() + 1);
		
		if(this.getState() == State_NO_TIED)
		{
			this.count -= 1;
			if(this.count == 0)
			{
				this.count = 40;
				this.setTicks(0);
				// The State_Bonus block below runs in this same update, so count is already 39
				// when the switch frame ends. The bonus drops 29 updates later.
				this.setState(State_Bonus);
			}
		}
		
		// larga um bonus aleatorio antes de desaparecer
		if(this.getState() == State_Bonus)
		{
			this.count -= 1;
			if(this.count == 10)
			{
				// nextInt(4) yields 0 to 3, an equal chance for each of the four bonuses.
				switch(r.nextInt(4))
				{
					case 0: this.getGame().getBonus().add(new Diamond(this.getWorld(),this.getX(),this.getY(),(short)100,this.getMapHieght(),(short)0)); break;
					case 1: this.getGame().getBonus().add(new Chicken(this.getWorld(),this.getX(),this.getY(),(short)40,this.getMapHieght(),(short)0)); break;
					case 2: this.getGame().getBonus().add(new Armor(this.getWorld(),this.getX(),this.getY(),(short)50,this.getMapHieght(),(short)0)); break;
					case 3: this.getGame().getBonus().add(new Coin(this.getWorld(),this.getX(),this.getY(),(short)20,this.getMapHieght(),(short)0)); break;
				}
			}
			
			if(this.count == 0)
			{
				this.setAlive(false);
				this.setTicks(0);
				this.setState(State_RUN);
			}
		}
		
		if(this.getState() == State_RUN)
		{
			this.getEnemyBody().applyLinearImpulse(new Vector2(-30.f,0f),this.getEnemyBody().getWorldCenter(), true);
		}
	}
}

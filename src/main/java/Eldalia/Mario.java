/*
 * Runs the player character as a Box2D dynamic body driven by a frame-counted state machine.
 * Update is called once per frame and branches on State. Win waits and then changes the game
 * screen. Revive waits and then returns to Stop. While alive it syncs the leg and torso states,
 * applies lava bounce, movement and jump forces, fires the weapon and checks for death. Dead plays
 * a sound, waits and respawns at the current checkpoint. Ammo is kept in one counter per weapon
 * class: canShot reads the counter for the current weapon and updateBullets lowers it.
 */
package Eldalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.me.MaquinaEstados.State_Game_Complete;
import com.me.MaquinaEstados.State_Level_Completed;

import java.util.Random;

import pt.isec.amov.SuperSlug.GameWorld;
import pt.isec.amov.SuperSlug.SoundAssets;

public class Mario {

	private final static float PIXELS_PER_METER = 60f;
	
	/*Estado da nossa arma para ver se disparamos ou não.*/
	private Weapon arma;
	
	private Body marioBody;
	
	private short W = 27,H = 64;
	
	//estados.
	private short direction;
	private short State;
	private short StateEspecial;
	private float StateTimePrincipal;
	private float StateTimeSecundario;

	private GameWorld game;
	
	private short Points = 0;
	/** Points carried in from the previous level, which HighScore already counts. */
	private short carriedPoints = 0;

	public boolean auxDrawDead = false;
	
	/**
	 * Frame counters are lowered once per Update call, not by delta. count_dead, countKnife,
	 * countRevive and countWin return to their start values once they finish.
	 */
	private short count_dead = 65;
	private short countBlood = 30;
	
	private boolean blood = false;
	private boolean lava = false;
	private boolean jumping = false;
	
	private int countKnife = 20;
	private int countRevive = 60;
	
	/*Numeros randoms*/
	Random r = new Random();
	
	private int countWin = 60;
	/**
	 * Lets the death sound play only once per death; it is set back to true at respawn.
	 */
	private boolean firstTime = true;
	
	//vida
	private short life;
	private short lifebar;
	
	/**
	 * Ammo for Shotgun, M3 and Pistol. The weapon's class, not a stored type, picks which counter
	 * is read or lowered.
	 */
	private short nSbullets;
	private short nMbullets;
	private short nPbullets;
	
	private short mapHieght;
	
	
	/**
	 * Starts with 2 lives, a full bar of 100 and facing right, with 10 shotgun, 30 M3 and 50
	 * pistol rounds. mapHieght must be set before LoadBody, because LoadBody uses it to flip the y
	 * coordinate.
	 */
	public Mario(World world,short x,short y,short mapHieght,Weapon arma,GameWorld game)
	{
		this.arma=arma;	
		this.game = game;
		this.life = 2;
		this.lifebar = 100;
		this.direction = State_Move_RIGHT;
		this.mapHieght = mapHieght;
		this.nMbullets = 30;
		this.nPbullets = 50;
		this.nSbullets = 10;
		LoadBody(world,x,y);
	}
	
	/**
	 * The three instanceof checks are independent, so a weapon of any other class leaves all
	 * counters unchanged.
	 */
	public void updateBullets()
	{
		if(arma instanceof Pistol)
		{
			this.nPbullets -= 1;
		}
		if(arma instanceof Shotgun)
		{
			this.nSbullets -= 1;
		}
		if(arma instanceof M3)
		{
			this.nMbullets -= 1;
		}
	}
	
	/**
	 * Resets the leg and torso states, then creates the body with map pixels turned into world
	 * units and y flipped. Since x and y are short, x / 32 is integer division. For example,
	 * x=100, y=64 and mapHieght=20 give a position of (3 + 0.5, 20 - 2 - 0.5) = (3.5, 17.5).
	 */
	protected void LoadBody(World world,short x,short y)
	{
	    // Limparmos os estados.
		State_Pernas = State_Move_RIGHT;
		State_Tronco = State_N_Disparar;
		Last_State_Pernas = State_Pernas;
		direction = State_Move_RIGHT;
		
		//declaramos o nosso BodyDEF
	    BodyDef marioBodyDef = new BodyDef();
	    // Definimos que é um corpo dinamico
	    marioBodyDef.type = BodyDef.BodyType.DynamicBody;
	    // Setamos a posição onde ele nasce.
	    marioBodyDef.position.set(x / 32 + 0.5f , mapHieght - y/ 32 - 0.5f);
	    // Criamos o nosso corpo no ecrã.
	    marioBody= world.createBody(marioBodyDef); 
	    // Criamos a shape do nosso corpo e definimos as unidades da box
	    PolygonShape marioBodyShape = new PolygonShape();    
	    // The half-extents 0.225 and about 0.533 make a box about 0.45 wide and 1.07 tall.
	    marioBodyShape.setAsBox(0.225f,1/1.875F);
	    //Definimos algumas propriedades do nosso corpo
	    marioBody.setFixedRotation(true);
	    // O corpos precisam de fixture nas box2d.
	    marioBody.createFixture(marioBodyShape,73f);
	    // Box2D copies the shape into the fixture, so the shape can be freed right after
	    // createFixture.
	    marioBodyShape.dispose();
	    // The body starts falling at 6 units per second, and damping of 1.8 slows its free motion.
	    marioBody.setLinearVelocity(new Vector2(0f,-6f));
	    marioBody.setLinearDamping(1.8f);
	    // Code that only holds the Body can get this Mario back through getUserData.
	    marioBody.setUserData(this);
	}
	
	public void Update(float delta)
	{ 
		// auxDrawDead is cleared on every update outside the Dead state. It becomes true only
		// through setState(State_Dead) or its setter.
		if (this.State!=State_Dead)
		{
			auxDrawDead = false;
		}
		
		// Counts the blood effect down one step per update until countBlood reaches zero.
		if(blood)
		{
			this.countBlood -= 1;
			
			if(this.countBlood <= 0)
			{
				blood = false;
			}
		}
		
		//Win
		if(State == State_Win)
		{
			// Win waits 60 updates and then leaves the level. A next level named "Finished",
			// compared without case, shows the game-complete screen; any other name shows the
			// level-completed screen.
			this.countWin -= 1;
			StateTimePrincipal += delta;
			if(this.countWin == 0)
			{
				this.countWin = 60;
				
				if(!getGame().getNext_Level().equalsIgnoreCase("Finished"))
				{
					getGame().getGameSc().setState(new State_Level_Completed(getGame().getGameSc()));
				}else
				{
					getGame().getGameSc().setState(new State_Game_Complete(getGame().getGameSc()));
				}
			}
		}
		else if (State == State_Revive)
		{
			// The revive pause lasts 60 updates, after which State becomes Stop and movement
			// resumes.
			this.countRevive -= 1;
			StateTimePrincipal += delta;
			if(this.countRevive == 0)
			{
				State = State_Stop;
				this.countRevive = 60;
			}
		}
		//Move o mario
		else if (State!=State_Dead)
		{
			// The knife pose lasts 20 updates, then returns the special state to not shooting.
			if(StateEspecial == State_Knife)
			{
				this.countKnife -= 1;
				if(this.countKnife == 0)
				{
					StateEspecial = State_N_Disparar;
					this.countKnife = 20;
				}
			}
			//averiguamos se mudamos de estado.
			verifica_mudanca_estado(getState());
			
			//averiguamos se mudamos de estado sec.
			verifica_mudanca_estado_sec(getStateEspecial());
			
			// Lava bounces Mario up with an impulse of 645. Setting jumping stops appliforces from
			// adding a second jump impulse, and clearing the flag limits the bounce to one per
			// setLava(true).
			if(isLava())
			{
				if(State != State_Dead)
				{
					marioBody.applyLinearImpulse(new Vector2(0, 645), getMarioBody().getWorldCenter(), true);
					jumping = true;
				}
				setLava(false);
			}
			
			// Runs after the state sync, so the forces use the State that was just recorded in
			// State_Pernas.
			appliforces(getState());
			
			// Tries to fire on every update while StateEspecial is State_Disparar; canShot blocks
			// it when the current weapon's ammo is zero.
			if(getStateEspecial() == State_Disparar)
			{
				shootBullet();
			}
			
			// The main animation timer advances only while the legs are not stopped.
			if(State_Pernas!= State_Stop) StateTimePrincipal += delta;
			
			// An empty bar switches State straight to Dead, without setState, so auxDrawDead is
			// not raised here.
			if(this.lifebar <= 0)
			{
				State = State_Dead;
				this.StateTimePrincipal = 0.0f;
			}
			
		}else
		{
			//animacao morte
			if(this.firstTime)
			{
				// Plays the death sound only on the first Dead update.
				SoundAssets.playSounds("marcodie");
				this.firstTime = false;
			}
				
			StateTimePrincipal += delta;
			// The check comes before the decrement. Starting from 65, the counter reaches 0 after
			// 65 dead updates, and the respawn runs on the 66th.
			if(this.count_dead == 0)
			{
				this.lifebar = 100;
				this.firstTime = true;
				this.life -= 1;
				//reset dos estados do mario
				this.State = State_Stop;
				this.StateTimePrincipal = 0.0f;
				this.count_dead = 65;
				this.setState(State_Stop);
				
				// The checkpoint body's position is already in world units, so it is used as is;
				// the rotation is set to 0.
				marioBody.setTransform(getGame().getCheckPointActual().getChecpointBody().getPosition().x,
						getGame().getCheckPointActual().getChecpointBody().getPosition().y, 0);
				// Revive overrides the Stop set just above, so the revive pause follows each
				// respawn.
				State = State_Revive;
			}else
			{
				this.count_dead -= 1;
			}
		}
		
		// The secondary timer advances in every branch, including Win, Revive and Dead.
		StateTimeSecundario += delta;
	}
	
	/*Esta funçãozinha força para o lado em que estamos a olhar.
	 * A força se estivermos em pé queremos caminhar, se estivermos a saltar.*/
	private void appliforces(short stateA)
	{
		// A horizontal force of 685 pushes right while moving right. It also pushes right in the
		// air during a jump-move while input is pressed and Mario faces right.
		if(stateA ==  State_Move_RIGHT || (game.getInput().isPressed() && getState() == State_Jump_move && direction == State_Move_RIGHT))
		{
			getMarioBody().applyForce(new Vector2(685,0), getMarioBody().getWorldCenter(), true);
		}
		
		if(stateA ==  State_Move_LEFT || (game.getInput().isPressed() && getState() == State_Jump_move && direction == State_Move_LEFT))
		{
			getMarioBody().applyForce(new Vector2(-685,0), getMarioBody().getWorldCenter(), true);
		}
		
		// The jump impulse is applied once until jumping is cleared through setJumping(false). It
		// is skipped while the lava flag is set, because Update handles the lava bounce.
		if(stateA == State_Jump_move && !lava)
		{
			if(!jumping)
			{
				marioBody.applyLinearImpulse(new Vector2(0, 645), getMarioBody().getWorldCenter(), true);
				jumping = true;
			}
		}
	}
	
	/**
	 * Copies StateEspecial into State_Tronco and zeroes the secondary timer on each change, so the
	 * torso animation restarts.
	 */
	private void verifica_mudanca_estado_sec(short state_Actual_Sec)
	{
		if(this.State_Tronco != state_Actual_Sec)
		{
			this.StateTimeSecundario = 0.0f;
			this.State_Tronco = state_Actual_Sec;	
		}
	}
	
	
	/*Esta função verifica se mudamos de estado.*/
	public void verifica_mudanca_estado(short State_Actual)
	{
		// A new leg state zeroes the main timer. On a change to Stop, direction takes the previous
		// leg state; for example, going from Move_LEFT (3) to Stop sets direction to 3.
		if(State_Actual!=State_Pernas)
		{
			this.Last_State_Pernas=State_Pernas;
			this.StateTimePrincipal = 0.0f;
			
			if(State_Actual == State_Stop)
			{
				this.direction = State_Pernas; // olhar utlimo estado.
			}
			
			this.State_Pernas = State_Actual;
		}
	}
	
	/**
	 * The second argument is false only for Shotgun and true for M3 and Pistol.
	 */
	private void shootBullet()
	{
		if(canShot())
		{
			if(arma instanceof Shotgun)
			{
				getArma().shootBullet(State, false, getMarioBody().getPosition(), getDirection(),"Mario");
			}
			
			if(arma instanceof M3)
			{
				getArma().shootBullet(State, true, getMarioBody().getPosition(), getDirection(),"Mario");
			}
			
			if(arma instanceof Pistol)
			{
				getArma().shootBullet(State, true, getMarioBody().getPosition(), getDirection(),"Mario");
			}
		}
	}
	
	private boolean canShot()
	{
		// True only when the current weapon is one of the three classes and its own counter is
		// above zero.
		return ((getArma() instanceof Pistol && getnPbullets() > 0) ||
				(getArma() instanceof M3 && getnMbullets() > 0) || (getArma() instanceof Shotgun && getnSbullets() > 0));
	}

	public Weapon getArma() {
		return arma;
	}

	public void setArma(Weapon arma) {
		this.arma = arma;
	}

	/*State pernas*/
	private short State_Pernas;
	private short State_Tronco;
	
	private short Last_State_Pernas;
	
	/**
	 * These codes are shared by State, StateEspecial, State_Pernas, State_Tronco and direction,
	 * and the values 0 to 13 are distinct.
	 */
	public static final  short State_Move_RIGHT = 2;
	public static final  short State_Move_LEFT = 3;
	public static final  short State_Jump = 1;
	public static final  short State_Move = 0;
	public static final  short State_Stop = 4;
	public static final  short State_Disparar = 5;
	public static final  short State_N_Disparar = 6;
	public static final  short State_Dead = 7;
	public static final  short State_Jump_move = 8;
	public static final  short State_Knife = 9;
	public static final  short State_Sleep = 10;
	public static final  short State_Drink = 11;
	public static final  short State_Revive = 12;
	public static final  short State_Win = 13;
	
	public Body getMarioBody() {
		return marioBody;
	}
	public void setMarioBody(Body marioBody) {
		this.marioBody = marioBody;
	}
	public short getW() {
		return W;
	}
	public void setW(short w) {
		this.W = w;
	}
	public short getH() {
		return H;
	}
	public void setH(short h) {
		this.H = h;
	}
	public short getState() {
		return State;
	}
	public void setState(short state) {
		
		// Only a Dead state raises auxDrawDead; other states leave it as it is.
		if(state ==  State_Dead)
		{
			this.auxDrawDead = true;
		}
		
		this.State = state;
	}
	public short getPoints() {
		return Points;
	}
	public void setPoints(short Points) {
		this.Points = Points;
	}
	public short getCarriedPoints() {
		return carriedPoints;
	}
	public void setCarriedPoints(short carriedPoints) {
		this.carriedPoints = carriedPoints;
	}
	public short getState_Pernas() {
		return State_Pernas;
	}
	public void setState_Pernas(short state_Pernas) {
		this.State_Pernas = state_Pernas;
	}
	public short getState_Tronco() {
		return State_Tronco;
	}
	public void setState_Tronco(short state_Tronco) {
		this.State_Tronco = state_Tronco;
	}
	public short getLast_State_Pernas() {
		return Last_State_Pernas;
	}
	public void setLast_State_Pernas(short last_State_Pernas) {
		this.Last_State_Pernas = last_State_Pernas;
	}
	public short getDirection() {
		return direction;
	}
	public void setDirection(short direction) {
		this.direction = direction;
	}
	public float getStateTimePrincipal() {
		return StateTimePrincipal;
	}
	public void setStateTimePrincipal(float stateTimePrincipal) {
		StateTimePrincipal = stateTimePrincipal;
	}
	public float getStateTimeSecundario() {
		return StateTimeSecundario;
	}
	public void setStateTimeSecundario(float stateTimeSecundario) {
		StateTimeSecundario = stateTimeSecundario;
	}
	public GameWorld getGame() {
		return game;
	}
	public void setGame(GameWorld game) {
		this.game = game;
	}
	public static short getStateMove() {
		return State_Move;
	}
	public static short getStateJump() {
		return State_Jump;
	}
	public static short getStateStop() {
		return State_Stop;
	}
	public static short getStateMoveRight() {
		return State_Move_RIGHT;
	}
	public short getStateMoveLeft() {
		return State_Move_LEFT;
	}
	public static short getStateDisparar() {
		return State_Disparar;
	}
	public static short getStateNDisparar() {
		return State_N_Disparar;
	}
	public short getLife() {
		return life;
	}
	public void setLife(short life) {
		this.life = life;
	}

	public short getLifebar() {
		// Hides a negative bar by reporting 0.
		if(lifebar <= 0)
		{
			return 0;
		}
		return lifebar;
	}

	public void setLifebar(short lifebar) {
		
		if(this.lifebar - lifebar <= 0)
		{
			SoundAssets.playSounds("marcodie");
		}else
		{
			this.lifebar += lifebar;
		}
	}
	
	public void addLifetoBar(short lifebar)
	{
		// Caps the bar at 100; for example, 80 plus 40 gives 100.
		this.lifebar += lifebar;
		
		if(this.lifebar > 100)
		{
			this.lifebar = 100;
		}
	}

	public short getStateEspecial() {
		return StateEspecial;
	}

	public void setStateEspecial(short stateEspecial) {
		StateEspecial = stateEspecial;
	}

	public short getnSbullets() {
		return nSbullets;
	}

	public void setnSbullets(short nSbullets) {
		this.nSbullets = nSbullets;
	}

	public short getnMbullets() {
		return nMbullets;
	}

	public void setnMbullets(short nMbullets) {
		this.nMbullets = nMbullets;
	}

	public short getnPbullets() {
		return nPbullets;
	}

	public void setnPbullets(short nPbullets) {
		this.nPbullets = nPbullets;
	}

	public boolean isBlood() {
		return blood;
	}

	public void setBlood(boolean blood) {
		this.blood = blood;
	}

	public short getCountBlood() {
		return countBlood;
	}

	public void setCountBlood(short countBlood) {
		this.countBlood = countBlood;
	}

	public boolean isLava() {
		return lava;
	}

	public void setLava(boolean lava) {
		this.lava = lava;
	}

	public boolean isJumping() {
		return jumping;
	}

	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}
	
	/**
	 * Ignored while Mario is dead or the enemy is already dead. Setting Enemy.State_Dead makes
	 * repeated calls for the same enemy do nothing.
	 */
	public void HandleEnemy(Enemy enemy)
	{
		if(enemy.getState() != Enemy.State_Dead && State !=  State_Dead)
		{
			// nextInt(3) returns 0 to 2, so one of the three sounds always plays.
			switch(r.nextInt(3))
			{
				case 0: SoundAssets.playSounds("Allen1");break;
				case 1: SoundAssets.playSounds("Allen2");break;
				case 2: SoundAssets.playSounds("Allen3");break;
			}
	
			// Shows the knife pose, which Update ends after 20 updates.
			this.setStateEspecial(State_Knife);
			
			enemy.setState(Enemy.State_Dead);
		}
	}

	public boolean isAuxDrawDead() {
		return auxDrawDead;
	}

	public void setAuxDrawDead(boolean auxDrawDead) {
		this.auxDrawDead = auxDrawDead;
	}
	
	
}

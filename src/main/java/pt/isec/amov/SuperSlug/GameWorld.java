/*
 * Runs one level of the platform game. It holds the Box2D world, Mario and one list per kind of
 * level object, and advances them all once per Update call. Update checks for game over, reads
 * input while Mario can play, and updates each object. It then installs a contact listener that
 * turns Box2D contacts into game events by looking at the user data on each body, destroys the
 * bodies of dead or distant objects, and steps the world. resetLevel empties every list and body
 * and builds a new GameWorldRender for Current_Level, so calling update_Level first makes the
 * reset load the next level.
 */
package pt.isec.amov.SuperSlug;

import Bonus.Bonus_2;

import Eldalia.Barrel;
import Eldalia.Box;
import Eldalia.Bullet;
import Eldalia.Enemy;
import Eldalia.Explosion;
import Eldalia.Ground;
import Eldalia.Laser;
import Eldalia.Lava;
import Eldalia.Mario;
import Eldalia.Mine;
import Eldalia.Platforms;
import Eldalia.PowHomeless;
import Eldalia.Pows;
import Eldalia.Spyke;
import Eldalia.Teleport;

import Inpurts.Input;

import Renders.GameWorldRender;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.me.MaquinaEstados.State_Game_Over;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Apart from pointsAnim, nothing in this class adds to the object lists. The constructor creates
 * them empty and they are filled from outside through the getters.
 */
public class GameWorld {
	public static final float PIXELS_PER_METER = 60.0F;

	private short CL_id;

	/**
	 * Last Checkpoint that Mario began touching, set from beginContact. It is null after
	 * construction and after resetLevel.
	 */
	private Checkpoint CheckPointActual;
	/**
	 * Name of the level that update_Level moves to, or the sentinel "Finished" once
	 * Settings.LevelInfo has no further entry.
	 */
	private String Next_Level;
	/**
	 * Update calls update on it every frame, so it must be set before the first Update and again
	 * after resetLevel, which nulls it.
	 */
	private Finish finishMap;
	/**
	 * Stored only. The death rule in beginContact tests body user data for Ground, not this field.
	 */
	private Ground ground;
	/**
	 * Defaults to 0 and is only read and written through its getter and setter here.
	 */
	private float jumpForce;
	/**
	 * The Mario that Update advances and that the contact rules change state on. resetLevel nulls
	 * it, so SetMario or setMario must run before the next Update.
	 */
	private Mario mario;
	private GameScreen gameSc;
	private World world;
	private String Current_Level;
	/**
	 * Index in Settings.LevelInfo of Next_Level. update_Level advances it.
	 */
	private short Nx_id;
	/**
	 * Reset to 0 by the constructor and by resetLevel.
	 */
	private int indexSelectedGun;
	private ArrayList<Box> boxes;
	private ArrayList<Bullet> bullets;
	private ArrayList<Bonus_2> bonus;
	private ArrayList<Teleport> teleports;
	private ArrayList<Checkpoint> checkPoints;
	/**
	 * Score and text popups. This is the only list this class adds to itself, from beginContact.
	 * Entries own no Box2D body and are dropped once isAlive is false.
	 */
	private ArrayList<PointsAnim> pointsAnim;
	private ArrayList<Enemy> Enemys;
	private ArrayList<Mine> mines;
	private ArrayList<Explosion> explosions;
	private ArrayList<Lava> lava;
	private ArrayList<Platforms> platforms;
	private ArrayList<Pows> pows;
	private ArrayList<Barrel> barrels;
	private ArrayList<Spyke> spykes;
	private ArrayList<Laser> lasers;

	/**
	 * the main renderer class
	 */
	private GameWorldRender render;
	/**
	 * processes the player input
	 */
	private Input input;


	/**
	 * The next level comes from Settings.Currente_Level_position, not from the Current_Level
	 * argument. With five entries in LevelInfo and position 4, Nx_id is 5, so Next_Level becomes
	 * "Finished". With position 1 it is LevelInfo[2].
	 */
	public GameWorld(World world, GameScreen gmSc, String Current_Level) {

		this.gameSc = gmSc;
		this.world = world;
		this.Current_Level = Current_Level;

		Nx_id = (short) (Settings.Currente_Level_position + 1);

		if (Nx_id >= Settings.LevelInfo.length)
			setNext_Level("Finished");
		else
			setNext_Level(Settings.LevelInfo[Nx_id]);

		this.indexSelectedGun = 0;
		this.boxes = new ArrayList<Box>();
		this.bullets = new ArrayList<Bullet>();
		this.bonus = new ArrayList<Bonus_2>();
		this.teleports = new ArrayList<Teleport>();
		this.checkPoints = new ArrayList<Checkpoint>();
		this.pointsAnim = new ArrayList<PointsAnim>();
		this.Enemys = new ArrayList<Enemy>();
		this.mines = new ArrayList<Mine>();
		this.explosions = new ArrayList<Explosion>();
		this.lava = new ArrayList<Lava>();
		this.platforms = new ArrayList<Platforms>();
		this.pows = new ArrayList<Pows>();
		this.barrels = new ArrayList<Barrel>();
		this.spykes = new ArrayList<Spyke>();
		this.lasers = new ArrayList<Laser>();

		// The renderer receives this instance while Mario, ground and finishMap are still null.
		// They stay null until assigned from outside.
		this.render = new GameWorldRender(this, Current_Level);

		// Bound to the GameScreen. Update calls parseInput on it each frame Mario is in a playable
		// state.
		input = new Input(this.getGameSc());

	}

	/**
	 * Same effect as setMario: both only store the reference.
	 */
	public void SetMario(Mario mario) {
		this.mario = mario;

	}

	public void Render() {
		render.Render();
	}

	/**
	 * Synchronized only for the read of the field. The returned list is the live one, not a copy.
	 */
	public synchronized ArrayList<Bonus_2> getBonus() {
		return bonus;
	}

	/**
	 * Advances one frame of delta seconds. The order is game-over check, input, per-object
	 * updates, listener install, removal of dead bodies, then world.step. Bodies destroyed this
	 * frame therefore never take part in the step, and the step's contacts go to the listener
	 * installed here.
	 */
	public void Update(float delta) {
		// Runs first. Update does not return early, so the rest of the frame still runs after the
		// screen is switched to game over.
		verifica_fim_jogo();
		// Input is not parsed while Mario is dead, drinking, reviving or winning. This class itself
		// sets State_Dead when Mario touches Ground and State_Win when he touches Finish, so those
		// contacts also stop player input.
		if (getGameSc().getGame().getMario().getState() != Mario.State_Dead
				&& getGameSc().getGame().getMario().getState() != Mario.State_Revive
				&& getGameSc().getGame().getMario().getState() != Mario.State_Drink
				&& getGameSc().getGame().getMario().getState() != Mario.State_Win) {
			input.parseInput();
		}

		// Enemies and lasers are updated before Mario, and every other kind of object after him.
		for (Enemy e : Enemys)
			e.update(delta);
		for (Laser l : lasers)
			l.update(delta);

		mario.Update(delta);

		for (Lava l : lava)
			l.update(delta);

		for (Pows p : pows)
			p.update(delta);

		for (Barrel b : barrels)
			b.update(delta);

		for (Platforms p : platforms)
			p.update(delta);

		for (Explosion exp : explosions)
			exp.update(delta);

		for (Teleport t : teleports)
			t.update(delta);

		// Throws NullPointerException if finishMap is null, as it is after resetLevel until
		// setFinishMap is called.
		finishMap.update(delta);

		for (Box bx : boxes)
			bx.update();

		for (Mine mi : mines)
			mi.update(delta);

		for (Bonus_2 bn : getBonus())
			bn.update(delta);

		for (Bullet b : bullets)
			b.update(delta);

		for (PointsAnim p : pointsAnim)
			p.update(delta);

		// A new anonymous listener replaces the previous one on every Update. It keeps no state of
		// its own and reads Mario through getMario(), so each frame's listener behaves the same.
		world.setContactListener(new ContactListener() {

			// Disabling a contact here stops the physical push for that step only, while
			// beginContact still fires. Pairs with a Bonus_2, Bullet, Explosion, Mine, Checkpoint
			// or Finish on either side pass through, and so do Mario with Pows, Barrel or Enemy.
			// For example, Mario running into an Enemy is not pushed back, yet beginContact still
			// calls HandleEnemy.
			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
				Body bodyA = contact.getFixtureA().getBody();
				Body bodyB = contact.getFixtureB().getBody();

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Bonus_2)
					contact.setEnabled(false);

				if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Bonus_2)
					contact.setEnabled(false);

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Bullet)
					contact.setEnabled(false);

				if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Bullet)
					contact.setEnabled(false);

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Bonus_2)
					contact.setEnabled(false);

				if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Explosion)
					contact.setEnabled(false);

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Explosion)
					contact.setEnabled(false);

				if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mine)
					contact.setEnabled(false);

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mine)
					contact.setEnabled(false);

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Checkpoint)
					contact.setEnabled(false);

				if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Checkpoint)
					contact.setEnabled(false);

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Finish)
					contact.setEnabled(false);

				if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Finish)
					contact.setEnabled(false);

				/// Pow inimigos
				if (bodyB.getUserData() != null && bodyA.getUserData() != null && bodyB.getUserData() instanceof Pows
						&& bodyA.getUserData() instanceof Mario)
					contact.setEnabled(false);

				if (bodyB.getUserData() != null && bodyA.getUserData() != null && bodyA.getUserData() instanceof Pows
						&& bodyB.getUserData() instanceof Mario)
					contact.setEnabled(false);
				/// Barril
				if (bodyB.getUserData() != null && bodyA.getUserData() != null && bodyA.getUserData() instanceof Barrel
						&& bodyB.getUserData() instanceof Mario)
					contact.setEnabled(false);

				if (bodyB.getUserData() != null && bodyA.getUserData() != null && bodyB.getUserData() instanceof Barrel
						&& bodyA.getUserData() instanceof Mario)
					contact.setEnabled(false);

				/// INIMIGOS
				if (bodyB.getUserData() != null && bodyA.getUserData() != null) {

					if (bodyB.getUserData() instanceof Enemy && bodyA.getUserData() instanceof Mario)
						contact.setEnabled(false);
					else if (bodyA.getUserData() instanceof Enemy && bodyB.getUserData() instanceof Mario)
						contact.setEnabled(false);
				}

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}

			@Override
			public void endContact(Contact contact) {

			}

			// Fires once when two fixtures start touching. Box2D gives no fixed order to fixtures
			// A and B, so most rules appear twice, once for each order. instanceof is false for
			// null, so bodies without user data match only rules that test for null or negate a
			// type.
			@Override
			public void beginContact(Contact contact) {

				Body bodyA = contact.getFixtureA().getBody();
				Body bodyB = contact.getFixtureB().getBody();

				// MARIO VS LASER
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario) {
					Mario Mario_aux = (Mario) bodyA.getUserData();
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Laser) {
						Laser laser = (Laser) bodyB.getUserData();
						laser.HandleCollision(Mario_aux);
					}

				}

				if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
					Mario Mario_aux = (Mario) bodyB.getUserData();
					if (bodyB.getUserData() != null && bodyA.getUserData() instanceof Laser) {
						Laser laser = (Laser) bodyA.getUserData();
						laser.HandleCollision(Mario_aux);
					}

				}

				// MARIO VS SPIKE
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario) {
					Mario Mario_aux = (Mario) bodyA.getUserData();
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Spyke) {
						Spyke spyke = (Spyke) bodyB.getUserData();
						spyke.HandleCollision(Mario_aux);
					}

				}

				if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
					Mario Mario_aux = (Mario) bodyB.getUserData();
					if (bodyB.getUserData() != null && bodyA.getUserData() instanceof Spyke) {
						Spyke spyke = (Spyke) bodyA.getUserData();
						spyke.HandleCollision(Mario_aux);
					}

				}

				// ATIVAR A ANIMACAO CORRER E SALTAR
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario)
					if (bodyB.getUserData() == null || bodyB.getUserData() instanceof Platforms
							|| !(bodyB.getUserData() instanceof Bonus_2) && !(bodyB.getUserData() instanceof Checkpoint)
							&& !(bodyB.getUserData() instanceof Pows)
							&& !(bodyB.getUserData() instanceof Finish) && !(bodyB.getUserData() instanceof Bullet))

						if (getMario().getState() == Mario.State_Jump
								|| getMario().getState() == Mario.State_Jump_move) {
							// Landing only switches from a jump to State_Stop. The other body must be
							// untagged, a Platforms, or none of the pass-through types. The legs
							// state is set too and jumping is cleared.
							getMario().setState(Mario.State_Stop);
							getMario().setState_Pernas(Mario.State_Stop);
							getMario().setJumping(false);
						}

				// Mirror of the landing rule, for Mario as bodyB. Java binds && tighter than ||,
				// so any type outside the excluded five also counts as ground. For example, Mario
				// jumping into a Box or an Enemy is set to State_Stop.
				if ((bodyA.getUserData() == null || bodyA.getUserData() instanceof Platforms
						|| !(bodyA.getUserData() instanceof Bonus_2) && !(bodyA.getUserData() instanceof Checkpoint)
						&& !(bodyA.getUserData() instanceof Pows)
						&& !(bodyA.getUserData() instanceof Finish) && !(bodyA.getUserData() instanceof Bullet))
						&& (getMario().getState() == Mario.State_Jump
								|| getMario().getState() == Mario.State_Jump_move)) {
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
						getMario().setState(Mario.State_Stop);
						getMario().setState_Pernas(Mario.State_Stop);
						getMario().setJumping(false);
					}

				}
				// COLLISION WITH ENEMIGOS
				if (bodyA.getUserData() != null && bodyB.getUserData() != null) {
					// Mario touching an Enemy is passed to Mario.HandleEnemy in both orders.
					// preSolve has already disabled the push for this pair.
					if (bodyA.getUserData() instanceof Mario && bodyB.getUserData() instanceof Enemy) {
						Mario mario = (Mario) bodyA.getUserData();
						Enemy enemy = (Enemy) bodyB.getUserData();
						mario.HandleEnemy(enemy);
					}

					if (bodyB.getUserData() instanceof Mario && bodyA.getUserData() instanceof Enemy) {
						Mario mario = (Mario) bodyB.getUserData();
						Enemy enemy = (Enemy) bodyA.getUserData();
						mario.HandleEnemy(enemy);
					}

				}

				// MARIO CAINDO NO CHAO
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario)
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Ground)
						getMario().setState(Mario.State_Dead);

				// Touching Ground forces State_Dead whatever Mario's current state is, unlike the
				// landing rule above, which only changes the jump states.
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Ground)

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario)
						getMario().setState(Mario.State_Dead);

				// Lava, like Teleport below, decides the effect on Mario itself. This class only
				// routes the pair.
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario) {
					Mario Mario_aux = (Mario) bodyA.getUserData();
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Lava) {
						Lava lava = (Lava) bodyB.getUserData();
						lava.HandleCollision(Mario_aux);
					}

				}

				if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
					Mario Mario_aux = (Mario) bodyB.getUserData();
					if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Lava) {
						Lava lava = (Lava) bodyA.getUserData();
						lava.HandleCollision(Mario_aux);
					}
				}

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario) {
					Mario Mario_aux = (Mario) bodyA.getUserData();
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Teleport) {
						Teleport teleport = (Teleport) bodyB.getUserData();

						teleport.handleMarioCollision(Mario_aux);

					}
				}

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Teleport) {
					Teleport teleport = (Teleport) bodyA.getUserData();
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
						Mario Mario_aux = (Mario) bodyB.getUserData();
						teleport.handleMarioCollision(Mario_aux);

					}
				}

				// BALA VS INIMGO
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Bullet) {
					// A bullet hitting an Enemy gets handleCollisionEnemy here and also
					// handleCollision from the catch-all rules further down, because Enemy is not
					// among the types those rules skip.
					Bullet Bul_aux = (Bullet) bodyA.getUserData();

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Enemy) {
						Enemy enemy = (Enemy) bodyB.getUserData();
						Bul_aux.handleCollisionEnemy(enemy);

					}

				}

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Enemy) {
					Enemy enemy = (Enemy) bodyA.getUserData();

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Bullet) {
						Bullet Bul_aux = (Bullet) bodyB.getUserData();
						Bul_aux.handleCollisionEnemy(enemy);

					}

				}

				// BALA VS POW HOMELESS
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Bullet) {
					Bullet Bul_aux = (Bullet) bodyA.getUserData();

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof PowHomeless) {
						PowHomeless homeless = (PowHomeless) bodyB.getUserData();
						Bul_aux.handleCollisionPow(homeless);

						// The score popup always shows 300 for a PowHomeless. The position is
						// truncated to short, so x = 12.7 gives 12.
						pointsAnim.add(new PointsAnim((short) homeless.getEnemyBody().getPosition().x,
								(short) homeless.getEnemyBody().getPosition().y, "300",
								(short) render.getTiledMapHelper().getMap().height, (short) 1));
					}
				}

				// Mirror of the rule above. Each bullet contact with a PowHomeless adds one "300"
				// popup, so two bullets touching it add two.
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof PowHomeless) {
					PowHomeless homeless = (PowHomeless) bodyA.getUserData();

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Bullet) {
						Bullet Bul_aux = (Bullet) bodyB.getUserData();
						Bul_aux.handleCollisionPow(homeless);

						pointsAnim.add(new PointsAnim((short) homeless.getEnemyBody().getPosition().x,
								(short) homeless.getEnemyBody().getPosition().y, "300",
								(short) render.getTiledMapHelper().getMap().height, (short) 1));

					}

				}

				// BALA VS BARRIL AKA GRANADA
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Bullet) {
					Bullet Bul_aux = (Bullet) bodyA.getUserData();

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Barrel) {
						Barrel barrel = (Barrel) bodyB.getUserData();
						// preSolve disables every Bullet contact, so the bullet passes through the
						// barrel and only handleCollisionBarrel reacts.
						Bul_aux.handleCollisionBarrel(barrel);

					}
				}

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Barrel) {
					Barrel barrel = (Barrel) bodyA.getUserData();
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Bullet) {
						Bullet Bul_aux = (Bullet) bodyB.getUserData();
						Bul_aux.handleCollisionBarrel(barrel);

					}

				}

				// BALA VS MArio
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Bullet) {
					Bullet Bul_aux = (Bullet) bodyA.getUserData();

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
						Mario mario = (Mario) bodyB.getUserData();
						Bul_aux.handleCollisionMario(mario);

					}

				}

				// BALA VS TUDO

				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Bullet) {
					// Catch-all for a bullet as bodyA. handleCollision runs for every other body
					// except Bonus_2, Checkpoint and Mine, including bodies with no user data. So
					// a bullet touching an untagged body gets only this call, and one touching
					// Mario gets both this and handleCollisionMario.
					Bullet Bul_aux = (Bullet) bodyA.getUserData();

					if (!(bodyB.getUserData() instanceof Bonus_2))
						if (!(bodyB.getUserData() instanceof Checkpoint))
							if (!(bodyB.getUserData() instanceof Mine))
								Bul_aux.handleCollision();

				}

				// No null check is needed, because instanceof is false for null. The bonus fixture
				// becomes a sensor on its first contact with any body, not only Mario. From then
				// on it still reports contacts but never pushes, and the pickup itself needs Mario
				// on the other side.
				if (bodyA.getUserData() instanceof Bonus_2) {
					Bonus_2 aux = (Bonus_2) bodyA.getUserData();
					contact.getFixtureA().setSensor(true);
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
						Mario mario = (Mario) bodyB.getUserData();
						aux.HandleCollision(mario);

						// The popup text is getValor, placed at the bonus body position truncated
						// to short, with the map height passed along.
						pointsAnim.add(new PointsAnim((short) aux.getBonus().getPosition().x,
								(short) aux.getBonus().getPosition().y, String.valueOf(aux.getValor()),
								(short) render.getTiledMapHelper().getMap().height, (short) 1));

						/// som
						SoundAssets.playSounds("coin");
					}

				}
				// The checkpoint turns into a sensor after any touch. Mario touching it replaces
				// CheckPointActual, so the last checkpoint touched wins even if it is an older
				// one. Each new contact with Mario adds another "CheckPoint" popup.
				if (bodyA.getUserData() instanceof Checkpoint) {

					Checkpoint aux = (Checkpoint) bodyA.getUserData();
					contact.getFixtureA().setSensor(true);

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
						setCheckPointActual(aux);

						pointsAnim.add(new PointsAnim((short) aux.getChecpointBody().getPosition().x,
								(short) aux.getChecpointBody().getPosition().y, "CheckPoint",
								(short) render.getTiledMapHelper().getMap().height, (short) 1));
					}

				}
				if (bodyA.getUserData() instanceof Finish) {

					// Setting the fixture as a sensor lets later contacts pass through it.
					// State_Win is set only when the other body is Mario.
					contact.getFixtureA().setSensor(true);

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario)
						getMario().setState(Mario.State_Win);

				}

				// preSolve does not disable Box contacts, so boxes stay solid. Only a contact with
				// Mario is forwarded.
				if (bodyA.getUserData() instanceof Box) {
					Box aux = (Box) bodyA.getUserData();
					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
						Mario mario = (Mario) bodyB.getUserData();
						aux.handleCollisionMario(mario);

					}

				}

				// MARIO VS BALAS
				if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario) {
					Mario mario = (Mario) bodyA.getUserData();

					if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Bullet) {
						Bullet Bul_aux = (Bullet) bodyB.getUserData();

						Bul_aux.handleCollisionMario(mario);

					}

				}

				// Every rule in this block needs bodyB to carry user data. The Mine and Explosion
				// pairs are handled only here, in both orders.
				if (bodyB.getUserData() != null) {

					if (bodyB.getUserData() instanceof Bullet) {
						Bullet Bul_aux = (Bullet) bodyB.getUserData();

						if (!(bodyA.getUserData() instanceof Bonus_2))
							if (!(bodyA.getUserData() instanceof Checkpoint))
								if (!(bodyA.getUserData() instanceof Mine))
									Bul_aux.handleCollision();

					}
					if (bodyB.getUserData() instanceof Bonus_2) {
						Bonus_2 aux = (Bonus_2) bodyB.getUserData();
						contact.getFixtureB().setSensor(true);
						if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario) {
							Mario mario = (Mario) bodyA.getUserData();
							aux.HandleCollision(mario);

							pointsAnim.add(new PointsAnim((short) aux.getBonus().getPosition().x,
									(short) aux.getBonus().getPosition().y, String.valueOf(aux.getValor()),
									(short) render.getTiledMapHelper().getMap().height, (short) 1));

							/// som
							SoundAssets.playSounds("coin");
						}

					}
					if (bodyA.getUserData() instanceof Mario) {
						// Mario touching a Mine only sets it active. Update destroys the mine body
						// later, once isAlive is false.
						if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mine) {
							Mine mine = (Mine) bodyB.getUserData();
							mine.setActive(true);

						}

					}

					if (bodyB.getUserData() instanceof Mario) {
						if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mine) {
							Mine mine = (Mine) bodyA.getUserData();
							mine.setActive(true);

						}

					}

					// An explosion reacts to Mario through handleCollisionMario in either order.
					// Its push was disabled in preSolve.
					if (bodyA.getUserData() instanceof Mario) {
						Mario mario = (Mario) bodyA.getUserData();
						if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Explosion) {
							Explosion explosion = (Explosion) bodyB.getUserData();
							explosion.handleCollisionMario(mario);

						}

					}

					if (bodyA.getUserData() instanceof Explosion) {
						Explosion explosion = (Explosion) bodyA.getUserData();
						if (bodyB.getUserData() != null && bodyB.getUserData() instanceof Mario) {
							Mario mario = (Mario) bodyB.getUserData();
							explosion.handleCollisionMario(mario);

						}

					}

					if (bodyB.getUserData() instanceof Checkpoint) {

						Checkpoint aux = (Checkpoint) bodyB.getUserData();
						contact.getFixtureB().setSensor(true);
						if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario) {
							setCheckPointActual(aux);
							pointsAnim.add(new PointsAnim((short) aux.getChecpointBody().getPosition().x,
									(short) aux.getChecpointBody().getPosition().y, "CheckPoint",
									(short) render.getTiledMapHelper().getMap().height, (short) 1));
						}

					}

					if (bodyB.getUserData() instanceof Finish) {

						contact.getFixtureB().setSensor(true);
						if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario)
							getMario().setState(Mario.State_Win);

					}

					if (bodyB.getUserData() instanceof Box) {
						Box aux = (Box) bodyB.getUserData();
						if (bodyA.getUserData() != null && bodyA.getUserData() instanceof Mario) {
							Mario mario = (Mario) bodyA.getUserData();
							aux.handleCollisionMario(mario);

						}

					}
				}

			}

		});

		// ver todas as bullets se nos chocaram com algo e eliminar
		for (int i = 0; i < bullets.size();) {
			// The index advances only when nothing is removed, because remove(i) shifts the next
			// element into slot i. Bodies are destroyed here, outside world.step, because Box2D
			// locks the world during the step and its callbacks. The body is destroyed before the
			// entry leaves the list so it is still reachable. Each loop below repeats this
			// pattern.
			if (!bullets.get(i).isAlive()) {
				world.destroyBody(bullets.get(i).getBulletBody());
				bullets.remove(i);
			} else
				i++;
		}

		// Ver todos os inimigos vivos ou mortos(para eliminar )

		for (int i = 0; i < getEnemys().size();) {
			if (!getEnemys().get(i).isAlive()) {
				world.destroyBody(getEnemys().get(i).getEnemyBody());
				getEnemys().remove(i);
			} else
				i++;
		}

		for (int i = 0; i < getPows().size();) {
			if (!getPows().get(i).isAlive()) {
				// A dead Pows is kept while its x lies within half the screen width of Mario, with
				// meters scaled by 32. With Mario at x = 10 (320) and gameSc.w = 800, the window
				// runs from -80 to 720. A dead Pows at x = 20 (640) stays; one at x = 25 (800) is
				// destroyed.
				if (getMario().getMarioBody().getPosition().x * 32.0F - gameSc.w / 2 <= getPows().get(i)
						.getEnemyBody().getPosition().x * 32.0F
						&& getMario().getMarioBody().getPosition().x * 32.0F
								+ gameSc.w / 2 >= getPows().get(i).getEnemyBody().getPosition().x * 32.0F)

				{

					// Kept for now: the index moves past it and the entry stays in the list.
					i++;
					continue;
				}
				world.destroyBody(getPows().get(i).getEnemyBody());
				getPows().remove(i);
			} else
				i++;
		}
		for (int i = 0; i < getBarrels().size();) {
			if (!getBarrels().get(i).isAlive()) {

				world.destroyBody(getBarrels().get(i).getBarrelBody());
				getBarrels().remove(i);
			} else
				i++;
		}

		// remove the bullets that left the visible area around Mario
		for (int i = 0; i < getBullets().size();) {

			// Same 32-per-meter window as the Pows loop, but applied to all bullets, alive or not.
			// Anything outside it is destroyed. With the numbers above, a bullet at x = 23 (736)
			// is removed.
			if (getMario().getMarioBody().getPosition().x * 32.0F - gameSc.w / 2 <= getBullets().get(i)
					.getBulletBody().getPosition().x * 32.0F
					&& getMario().getMarioBody().getPosition().x * 32.0F
							+ gameSc.w / 2 >= getBullets().get(i).getBulletBody().getPosition().x * 32.0F)

			{
				i++;
			} else {
				world.destroyBody(getBullets().get(i).getBulletBody());
				getBullets().remove(i);
			}
		}

		// eliminar os valores que ja nao estao activos
		for (int i = 0; i < getBonus().size();) {
			// Bonuses whose isAlive is false lose their Box2D body and leave the list.
			if (!getBonus().get(i).isAlive()) {
				world.destroyBody(getBonus().get(i).getBonus());
				getBonus().remove(i);
			} else
				i++;
		}

		for (int i = 0; i < getMines().size();) {
			if (!getMines().get(i).isAlive()) {
				world.destroyBody(getMines().get(i).getMineBody());
				getMines().remove(i);
			} else
				i++;

		}

		for (int i = 0; i < getExplosions().size();) {
			if (!getExplosions().get(i).isAlive()) {
				world.destroyBody(getExplosions().get(i).getExplosionBody());
				getExplosions().remove(i);
			} else
				i++;

		}

		// PointsAnim entries own no body, so they are only dropped from the list.
		for (int i = 0; i < getPointsAnim().size();) {
			if (!getPointsAnim().get(i).isAlive()) {
				getPointsAnim().remove(i);
			} else
				i++;

		}

		// Steps with 6 velocity and 2 position iterations, and the listener installed above
		// receives this step's contacts. clearForces then drops the forces applied before this
		// step so they do not carry into the next frame.
		getWorld().step(delta, 6, 2);
		getWorld().clearForces();

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	}

	/**
	 * Game over starts only when life is below zero, so Mario keeps playing with life 0.
	 */
	private void verifica_fim_jogo() {
		if (getMario().getLife() < 0)
			getGameSc().setState(new State_Game_Over(gameSc));

	}

	public ArrayList<PointsAnim> getPointsAnim() {
		return pointsAnim;
	}

	public Mario getMario() {
		return mario;
	}

	public void setMario(Mario mario) {
		this.mario = mario;
	}

	public ArrayList<Box> getBoxes() {
		return boxes;
	}

	/**
	 * Setters replace the list that the next Update iterates. The old list is neither cleared nor
	 * are its bodies destroyed here.
	 */
	public void setBoxes(ArrayList<Box> boxes) {
		this.boxes = boxes;
	}

	public ArrayList<Bullet> getBullets() {
		return bullets;
	}

	public void setBullets(ArrayList<Bullet> bullets) {
		this.bullets = bullets;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public GameWorldRender getRender() {
		return render;
	}

	public void setRender(GameWorldRender render) {
		this.render = render;
	}

	public float getJumpForce() {
		return jumpForce;
	}

	public void setJumpForce(float jumpForce) {
		this.jumpForce = jumpForce;
	}

	public void setBonus(ArrayList<Bonus_2> bonus) {
		this.bonus = bonus;
	}

	public Ground getGround() {
		return ground;
	}

	public void setGround(Ground ground) {
		this.ground = ground;
	}

	/**
	 * Tears the level down so it can be rebuilt from Current_Level. Lists are cleared, and Mario,
	 * ground, finishMap and CheckPointActual are set to null, so Mario and finishMap must be set
	 * again before Update runs. Every body still in the world is destroyed. Finally a new
	 * GameWorldRender is built and gameSc.mNextGameTick is set to the current time.
	 */
	public void resetLevel() {

		render.load = false;
		bonus.clear();
		mario = null;
		ground = null;
		boxes.clear();
		bullets.clear();
		pointsAnim.clear();
		checkPoints.clear();
		teleports.clear();
		Enemys.clear();
		CheckPointActual = null;
		finishMap = null;
		indexSelectedGun = 0;
		lava.clear();
		platforms.clear();
		mines.clear();
		explosions.clear();
		pows.clear();
		spykes.clear();
		barrels.clear();
		lasers.clear();

		// Bodies are first copied into a fresh Array, so the world's own body list is not walked
		// while bodies are destroyed.
		Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		Iterator<Body> itr = bodies.iterator();
		while (itr.hasNext()) {
			try {
				world.destroyBody(itr.next());
			} catch (NullPointerException npe) {
				itr.next();
			}
		}
		world.clearForces();

		// Built from Current_Level, so a prior update_Level makes this load the next level.
		render = new GameWorldRender(this, Current_Level);

		gameSc.mNextGameTick = System.nanoTime();
	}

	/**
	 * With three entries in LevelInfo and Nx_id 1, Current_Level becomes LevelInfo[1], Next_Level
	 * becomes LevelInfo[2] and Nx_id becomes 2. On the next call Current_Level becomes
	 * LevelInfo[2], 2 + 1 >= 3 holds, and Next_Level becomes "Finished".
	 */
	public void update_Level() {
		Current_Level = Next_Level;

		// Once Next_Level is "Finished", Current_Level becomes "Finished" too, and Next_Level and
		// Nx_id stay as they are.
		if (!Next_Level.equalsIgnoreCase("Finished"))
			if (Nx_id + 1 >= Settings.LevelInfo.length)
				setNext_Level("Finished");

			else {
				setNext_Level(Settings.LevelInfo[Nx_id + 1]);
				Nx_id++;
			}

	}

	public GameScreen getGameSc() {
		return gameSc;
	}

	public void setGameSc(GameScreen gameSc) {
		this.gameSc = gameSc;
	}

	public ArrayList<Checkpoint> getCheckPoints() {
		return checkPoints;
	}

	public void setCheckPoints(ArrayList<Checkpoint> checkPoints) {
		this.checkPoints = checkPoints;
	}

	public Checkpoint getCheckPointActual() {
		return CheckPointActual;
	}

	public void setCheckPointActual(Checkpoint checkPointActual) {
		CheckPointActual = checkPointActual;
	}

	public Finish getFinishMap() {
		return finishMap;
	}

	public void setFinishMap(Finish finishMap) {
		this.finishMap = finishMap;
	}

	public int getIndexSelectedGun() {
		return indexSelectedGun;
	}

	public void setIndexSelectedGun(int indexSelectedGun) {
		this.indexSelectedGun = indexSelectedGun;
	}

	public ArrayList<Enemy> getEnemys() {
		return Enemys;
	}

	public void setEnemys(ArrayList<Enemy> enemys) {
		Enemys = enemys;
	}

	public ArrayList<Teleport> getTeleports() {
		return teleports;
	}

	public void setTeleports(ArrayList<Teleport> teleports) {
		this.teleports = teleports;
	}

	public ArrayList<Mine> getMines() {
		return mines;
	}

	public void setMines(ArrayList<Mine> mines) {
		this.mines = mines;
	}

	public ArrayList<Explosion> getExplosions() {
		return explosions;
	}

	public void setExplosions(ArrayList<Explosion> explosions) {
		this.explosions = explosions;
	}

	public ArrayList<Lava> getLavas() {
		return lava;
	}

	public void setLavas(ArrayList<Lava> Lavas) {
		this.lava = Lavas;
	}

	/**
	 * getLava and getLavas return the same list, and setLava and setLavas both replace it.
	 */
	public ArrayList<Lava> getLava() {
		return lava;
	}

	public void setLava(ArrayList<Lava> lava) {
		this.lava = lava;
	}

	public ArrayList<Platforms> getPlatforms() {
		return platforms;
	}

	public void setPlatforms(ArrayList<Platforms> platforms) {
		this.platforms = platforms;
	}

	public String getNext_Level() {
		return Next_Level;
	}

	/**
	 * Storing "Finished" makes update_Level stop advancing Nx_id.
	 */
	public void setNext_Level(String next_Level) {
		Next_Level = next_Level;
	}

	public String getCurrent_Level() {
		return Current_Level;
	}

	public void setCurrent_Level(String current_Level) {
		Current_Level = current_Level;
	}

	public int getCL_id() {
		return CL_id;
	}

	public void setCL_id(short cL_id) {
		CL_id = cL_id;
	}

	/**
	 * Returns the short index widened to int. setNx_id takes a short.
	 */
	public int getNx_id() {
		return Nx_id;
	}

	public void setNx_id(short nx_id) {
		Nx_id = nx_id;
	}

	public ArrayList<Pows> getPows() {
		return pows;
	}

	public void setPows(ArrayList<Pows> pows) {
		this.pows = pows;
	}

	/**
	 * Replaces the list that beginContact adds popups to. Later contacts go to the new list.
	 */
	public void setPointsAnim(ArrayList<PointsAnim> pointsAnim) {
		this.pointsAnim = pointsAnim;
	}

	public Input getInput() {
		return input;
	}

	public void setInput(Input input) {
		this.input = input;
	}

	public ArrayList<Spyke> getSpykes() {
		return spykes;
	}

	public void setSpykes(ArrayList<Spyke> spykes) {
		this.spykes = spykes;
	}

	public ArrayList<Barrel> getBarrels() {
		return barrels;
	}

	public void setBarrels(ArrayList<Barrel> barrels) {
		this.barrels = barrels;
	}

	public ArrayList<Laser> getLasers() {
		return lasers;
	}

	public void setLasers(ArrayList<Laser> lasers) {
		this.lasers = lasers;
	}

}

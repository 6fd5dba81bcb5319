/*
 * Draws each frame of a side-scrolling level with libGDX: the camera follows the player's physics
 * body, the tiled map is drawn, then every game entity and the on-screen HUD are drawn in one
 * SpriteBatch pass. All entity state is read from the shared GameWorld, and physics positions in
 * metres are turned into pixels with PIXELS_PER_METER. The constructor loads the map on the
 * calling thread and starts a LevelLoader thread for objects, camera and collisions, which sets
 * load when done. Because HUD items are placed relative to the camera position under the camera
 * projection, they stay fixed on screen as the camera moves.
 */
package Renders;

import Bonus.Bonus_2;

import Eldalia.Barrel;
import Eldalia.Box;
import Eldalia.Bullet;
import Eldalia.Enemy;
import Eldalia.Laser;
import Eldalia.M3;
import Eldalia.Mario;
import Eldalia.Pistol;
import Eldalia.Pows;
import Eldalia.Shotgun;
import Eldalia.Teleport;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameWorld;
import pt.isec.amov.SuperSlug.TiledMapHelper;

public class GameWorldRender
{
	/**
	 * Source of every entity drawn here and of the physics world handed to the collision loader.
	 */
	private GameWorld game;
	private BitmapFont font;
	/**
	 * Width and height of the view, used to clamp the camera to the map edges and to place HUD
	 * items around the camera centre.
	 */
	private int screenWidth;
	private int screenHeight;
	private SpriteBatch spriteBatch;
	private TiledMapHelper tiledMapHelper; 
	/**
	 * Box2D body positions are in metres, so every draw multiplies them by 32 to get pixels, e.g.
	 * a body at x = 2.5 m is drawn around x = 80 px. The same scale is passed to the collision
	 * loader.
	 */
	public static final float PIXELS_PER_METER=32;
	
	/**
	 * Set to true only as the last step of LevelLoader.run, after objects, camera and collisions
	 * have all loaded. If any of those steps throws, the thread ends and this stays false.
	 */
	public boolean load = false;
	
	public GameWorldRender(GameWorld game, String level_Name)
	{
		this.game = game; 
		
		font = new BitmapFont(Gdx.files.internal("data/font1.fnt"), false);
		// A fixed 502x334 view is kept unless the display is larger than 480x320 in both
		// dimensions. An 800x480 display uses 800x480, while a 480x320 display keeps 502x334.
		screenWidth = 502; //mudar!
		screenHeight = 334; //mudar!
		if(Gdx.graphics.getHeight() > 320 && Gdx.graphics.getWidth() > 480)
		{
			screenWidth = Gdx.graphics.getWidth();
			screenHeight = Gdx.graphics.getHeight();
		}
		
		spriteBatch = new SpriteBatch(); 
		// The helper gets this renderer so it can reach back to the shared SpriteBatch, camera
		// sizes and game.
		tiledMapHelper = new TiledMapHelper(this, level_Name); 
		
		tiledMapHelper.setPackerDirectory("data/packer"+level_Name); 
		// The map file is loaded here on the calling thread, before the loader thread starts, so
		// the tiled map exists before any object or collision loading begins.
		tiledMapHelper.loadMap("data/world/"+level_Name+"/level.tmx");
		
		// Objetos, camera e colisoes sao carregados numa thread separada
		LevelLoader loader = new LevelLoader(level_Name); 
		// Screen sizes are already set above, which matters because the loader passes them to
		// prepareCamera.
		loader.start();

	}
	
	public int getScreenWidth() {return screenWidth;}

	public void setScreenWidth(int screenWidth) {this.screenWidth = screenWidth;}

	public int getScreenHeight() {return screenHeight;}

	public void setScreenHeight(int screenHeight) {this.screenHeight = screenHeight;}

	public void Render()
	{
		// Atualizar a pocição da camera
		tiledMapHelper.getCamera().position.x=game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER; 
		// Body position in metres times 32 gives the camera centre in pixels, so the camera
		// centres on the player.
		tiledMapHelper.getCamera().position.y=game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER; 
		
		// The clamps keep the view inside the map. Integer division is used: with screenWidth 502,
		// a player at 3 m (96 px) moves the camera to 251. The right clamp runs second, so on a
		// map narrower than the screen it wins: with map width 400, the centre ends at 400 - 251 =
		// 149.
		if (tiledMapHelper.getCamera().position.x<screenWidth/2)
			tiledMapHelper.getCamera().position.x=screenWidth/2; 
		if (tiledMapHelper.getCamera().position.x>=tiledMapHelper.getWidth()-screenWidth/2)
			tiledMapHelper.getCamera().position.x=tiledMapHelper.getWidth()-screenWidth/2; 
		
		if (tiledMapHelper.getCamera().position.y<screenHeight/2)
			tiledMapHelper.getCamera().position.y=screenHeight/2; 
		if (tiledMapHelper.getCamera().position.y>=tiledMapHelper.getHeight()-screenHeight/2)
			tiledMapHelper.getCamera().position.y=tiledMapHelper.getHeight()-screenHeight/2; 
		
		// Atualizar a camera
		tiledMapHelper.getCamera().update(); 
		
		// Desenhar o mapa
		tiledMapHelper.render(this); 
		

		// Desenhar os objetos
		spriteBatch.setProjectionMatrix(tiledMapHelper.getCamera().combined);  //definicao da projecao do mapa
		// Draw order sets overlap: later calls paint over earlier ones, so the player covers
		// enemies and boxes, while lava, HUD, points text and the blood overlay are drawn over the
		// player.
		spriteBatch.begin();
		
			//Desenhar as caixas
			renderBoxes();
		
			//Desenhar os Bonus
			renderBonus();
			
			//Desenhar os Bullets
			renderBullets();
			
			//Desenhar os POWS
			renderPows();
			
			//Desenhar os Barils
			renderBarrels();
			
			//Desenhar a FLAG
			renderFlag();
			
			//Desenhar o Enemy
			renderEnemys();
					
			//Desenhar o Teleport
			renderTeleports();
			
			// Redenrizar os checkpoints
			renderCheckPoints();
			
			//Desenhar as minas
			renderMines();
			
			//Desenhar as explosoes
			renderExplosions();
			
			//Desenhar as Platforms
			renderPlatforms();	
			
			// Remderizar Lasers
			renderLasers();
			
			// Leg frame chosen by the state switch and handed to renderMarioPernas, which also
			// draws the matching torso.
			TextureRegion t;

			//Desenhar o Mario, consoante seu estado
			switch(game.getMario().getState())
			{
				// Walking right and left draw the same leg animation. States not listed here draw no Mario
				// at all.
				case Mario.State_Move_RIGHT:	// Mario a andar
					// Walking uses the main state time to advance the leg animation. Stopped
					// always shows frame 0.
					t=Assets.Mario_Pernas_Movimento.getKeyFrame(game.getMario().getStateTimePrincipal(),0);
					renderMarioPernas(t);
					break;
				case Mario.State_Move_LEFT:	// Mario a andar
					t=Assets.Mario_Pernas_Movimento.getKeyFrame(game.getMario().getStateTimePrincipal(),0);
					renderMarioPernas(t);
					break;
				case Mario.State_Stop:	// Mario parado
					t=Assets.Mario_Pernas_Parado.getKeyFrame(0,0);
					renderMarioPernas(t);
					break;
				case Mario.State_Dead: // Mario morto
					// auxDrawDead picks between two heights for the death animation; when set, the
					// sprite is drawn 30 px lower (y - 50 instead of y - 20).
					if(!game.getMario().auxDrawDead)
					{
						spriteBatch.draw(Assets.Mario_Die.getKeyFrame(game.getMario().getStateTimePrincipal(),0),game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-32,game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-20,47,52);
					}
					else
					{
						spriteBatch.draw(Assets.Mario_Die.getKeyFrame(game.getMario().getStateTimePrincipal(),0),game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-32,game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-50,47,52);
					}
					break;
				case Mario.State_Jump_move:	// Mario salta direita
					t=Assets.Mario_Jump_Move.getKeyFrame(game.getMario().getStateTimePrincipal(),0);
					renderMarioPernas(t);
					break;
				case Mario.State_Revive: // Mario a revier
					// Revive and win poses are single full-body sprites, so they skip the leg and
					// torso helpers.
					spriteBatch.draw(Assets.Mario_Revive.getKeyFrame(game.getMario().getStateTimePrincipal(),0),game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-32,game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-20,57,52);
					break;
				case Mario.State_Win: // Mario Win Pistol
					spriteBatch.draw(Assets.Mario_Win_pistol.getKeyFrame(game.getMario().getStateTimePrincipal(),0),game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-32,game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-20,48,52);
					break;
			}
			
			// Renderizar lava
			renderLava();
			
			// Mostrar armas
			renderWeapons();
			
			// Mostrar a informacao
			renderInfo();
			
			// Renderizar os pontos
			renderPointsAnimation();
			
			// Renderizar borato
			renderBlood();
			
		spriteBatch.end(); 
	}
	
	/**
	 * Inactive lasers are skipped. An active one is 32 px wide, centred on its body by the -16,
	 * and as tall as its own h field.
	 */
	private void renderLasers() 
	{
		for(Laser l: game.getLasers())
		{
			if(l.isActive())
				spriteBatch.draw(Assets.laser,l.getLaserBody().getPosition().x*PIXELS_PER_METER-16,l.getLaserBody().getPosition().y*PIXELS_PER_METER-64,32,l.h);
		}
	}


	public TiledMapHelper getTiledMapHelper() {return tiledMapHelper;}

	public void setTiledMapHelper(TiledMapHelper tiledMapHelper) {this.tiledMapHelper = tiledMapHelper;}

	public SpriteBatch getSpriteBatch() {return spriteBatch;}

	public void setSpriteBatch(SpriteBatch spriteBatch) {this.spriteBatch = spriteBatch;}

	public BitmapFont getFont() {return font;}

	public void setFont(BitmapFont font) {this.font = font;}

	public GameWorld getGame() {return game;}

	public void setGame(GameWorld game) {this.game = game;}
	
	/**
	 * Two layouts are chosen by display size, with a different test from the constructor: this one
	 * takes the large layout when either dimension exceeds 334 high or 502 wide. A 500x330 display
	 * therefore keeps its own size but uses the small layout.
	 */
	private void renderInfo()
	{
		float x, y;
		// Trocar pelo offset
		
		if(Gdx.graphics.getHeight() > 334 || Gdx.graphics.getWidth() > 502)
		{
			x = tiledMapHelper.getCamera().position.x-screenWidth/2-4; 
			y = tiledMapHelper.getCamera().position.y+screenHeight/3-35;
			
			// In the large layout the life bar width is the life value scaled to 160 px, so a life
			// value of 50 draws an 80 px bar. The small layout uses the raw value as pixel width.
			float posx = (getGame().getMario().getLifebar()/100.0f)*160.0f;
			spriteBatch.draw(Assets.life, tiledMapHelper.getCamera().position.x-screenWidth/2+76, tiledMapHelper.getCamera().position.y+screenHeight/3+25, posx, 32);
			font.draw(spriteBatch,"Score: " + game.getMario().getPoints(), tiledMapHelper.getCamera().position.x-screenWidth/2+115, tiledMapHelper.getCamera().position.y+screenHeight/3+5);
		}
		else
		{
			x = tiledMapHelper.getCamera().position.x-screenWidth/2-25; 
			y = tiledMapHelper.getCamera().position.y+screenHeight/3-35;
			
			spriteBatch.draw(Assets.life, tiledMapHelper.getCamera().position.x-screenWidth/2+67, tiledMapHelper.getCamera().position.y+screenHeight/3+14, getGame().getMario().getLifebar(), 31);
			font.draw(spriteBatch,"Score: " + game.getMario().getPoints(), tiledMapHelper.getCamera().position.x-screenWidth/2+15, tiledMapHelper.getCamera().position.y+screenHeight/3-15);
		}
		
		// Remaining lives 0, 1 and 2 each pick a different icon at (x, y); any other count draws
		// no icon.
		switch(game.getMario().getLife())
		{
			case 0:
				spriteBatch.draw(Assets.lifebar1, x, y); //mudar
				break;
			case 1:
				spriteBatch.draw(Assets.lifebar2, x, y); //mudar
				break;
			case 2:
				spriteBatch.draw(Assets.lifebar3, x, y); //mudar
				break;
		}
		// mudar a altura
		spriteBatch.draw(Assets.leftc, tiledMapHelper.getCamera().position.x-screenWidth/2+(screenWidth/20),tiledMapHelper.getCamera().position.y-screenHeight/2-5,128,128);
		// The on-screen controls are 128x128 and placed from screenWidth/20. With width 502 that
		// is 25, so the left button is 25 px and the right button 90 px from the left edge,
		// measured from camera x - 251.
		spriteBatch.draw(Assets.rightc, tiledMapHelper.getCamera().position.x-screenWidth/2+(screenWidth/20)*4-10,tiledMapHelper.getCamera().position.y-screenHeight/2-5,128,128);
		// mudar a altura
		spriteBatch.draw(Assets.shootc, tiledMapHelper.getCamera().position.x-screenWidth/2+screenWidth-(screenWidth/20*4-10)-128,tiledMapHelper.getCamera().position.y-screenHeight/2-10,128,128);
		// mudar a altura
		spriteBatch.draw(Assets.upc, tiledMapHelper.getCamera().position.x-screenWidth/2+screenWidth-screenWidth/20-128,tiledMapHelper.getCamera().position.y-screenHeight/2+15 ,128,128);
	}
	
	/**
	 * Three ammo slots, 80 px apart, hang off the right half of the screen. Each count is drawn 15
	 * px right of its symbol. With height 334, symbols sit at camera y + 109 and counts at camera
	 * y + 121, since 334/10 is 33 in integer math.
	 */
	private void renderWeapons()
	{
		spriteBatch.draw(Assets.pistolSymbol, tiledMapHelper.getCamera().position.x+screenWidth/2-260,tiledMapHelper.getCamera().position.y+screenHeight/10*3+10); //mudar
		font.draw(spriteBatch, "" + game.getMario().getnPbullets(), tiledMapHelper.getCamera().position.x+screenWidth/2-260+15, tiledMapHelper.getCamera().position.y+screenHeight/10*2+55);
		spriteBatch.draw(Assets.m3Symbol, tiledMapHelper.getCamera().position.x+screenWidth/2-180,tiledMapHelper.getCamera().position.y+screenHeight/10*3+10); //mudar
		font.draw(spriteBatch, "" + game.getMario().getnMbullets(), tiledMapHelper.getCamera().position.x+screenWidth/2-180+15, tiledMapHelper.getCamera().position.y+screenHeight/10*2+55);
		spriteBatch.draw(Assets.shotgunSymbol, tiledMapHelper.getCamera().position.x+screenWidth/2-100,tiledMapHelper.getCamera().position.y+screenHeight/10*3+10);
		font.draw(spriteBatch, "" + game.getMario().getnSbullets(), tiledMapHelper.getCamera().position.x+screenWidth/2-100+15, tiledMapHelper.getCamera().position.y+screenHeight/10*2+55);
		// The selected-weapon overlay is drawn on the same spot as its symbol. An index other than
		// 0, 1 or 2 highlights nothing.
		switch(game.getIndexSelectedGun())
		{
			case 0:
				spriteBatch.draw(Assets.pistolSelected, tiledMapHelper.getCamera().position.x+screenWidth/2-260,tiledMapHelper.getCamera().position.y+screenHeight/10*3+10); //mudar
				break;
			case 1:
				spriteBatch.draw(Assets.m3Selected, tiledMapHelper.getCamera().position.x+screenWidth/2-180,tiledMapHelper.getCamera().position.y+screenHeight/10*3+10); //mudar
				break;
			case 2:
				spriteBatch.draw(Assets.shotgunSelected, tiledMapHelper.getCamera().position.x+screenWidth/2-100,tiledMapHelper.getCamera().position.y+screenHeight/10*3+10); //mudar
				break;
		}
	}
	
	private void renderBlood()
	{
		// Covers the whole view, anchored at the camera's lower-left corner, and is drawn last so
		// it tints everything.
		if(game.getMario().isBlood())
			spriteBatch.draw(Assets.blood,tiledMapHelper.getCamera().position.x-getScreenWidth()/2,tiledMapHelper.getCamera().position.y-getScreenHeight()/2, getScreenWidth(),getScreenHeight());
	}
	
	private void renderPointsAnimation()
	{
		for(int i = 0; i < game.getPointsAnim().size(); i++)
		{
			if(game.getPointsAnim().get(i).isAlive())
			{
				// Each live points popup fades by its own alpha. The font is shared, so its colour
				// is set back to opaque white right after, or later text would keep the fade.
				font.setColor(1 , 1, 1, game.getPointsAnim().get(i).getAlphaValue());
				// The text sits 1 m above the popup position and 18 px left of it.
				font.draw(spriteBatch, game.getPointsAnim().get(i).getTexto(), game.getPointsAnim().get(i).getX()*PIXELS_PER_METER-18, (game.getPointsAnim().get(i).getY()+1) * PIXELS_PER_METER);
				font.setColor(1 , 1, 1,1);
			}	
		}	
	}
	
	private void renderLava()
	{
		for(int i = 0; i < game.getLavas().size(); i++)
		{
			// Each lava strip is centred on its body by subtracting half its width and height,
			// then lifted 14 px. Its animation is driven by its own state time.
			spriteBatch.draw(Assets.lava_anim.getKeyFrame(game.getLavas().get(i).getStateTime(),0),game.getLavas().get(i).getLavaBody().getPosition().x*PIXELS_PER_METER -(game.getLavas().get(i).getW()/2),game.getLavas().get(i).getLavaBody().getPosition().y*PIXELS_PER_METER-(game.getLavas().get(i).getH()/2)+14,game.getLavas().get(i).getW(),game.getLavas().get(i).getH());
		}
	}
	
	/**
	 * A negative width mirrors a sprite about its x, so mirrored draws shift the anchor the other
	 * way. Walking right and the other listed direction values draw unmirrored.
	 */
	private void renderEnemys()
	{
		for(Enemy e: game.getEnemys())
		{
			if(e.getState()==Enemy.State_Move_LEFT || e.getState()==Enemy.State_Move_RIGHT)
			{
				if(e.getState()==Enemy.State_Move_RIGHT)
				{
					// Facing right draws from 1 m left of the body. For a body at x = 10 m (320
					// px) that spans 288 to 365 px.
					spriteBatch.draw(Assets.Enemy_Movimento.getKeyFrame(e.getStateTime(),0),
							(e.getEnemyBody().getPosition().x-1)*PIXELS_PER_METER, //x
							e.getEnemyBody().getPosition().y*PIXELS_PER_METER-18, //y
							77,67); //sprites size
				}
				else
					spriteBatch.draw(Assets.Enemy_Movimento.getKeyFrame(e.getStateTime(),0),
							(e.getEnemyBody().getPosition().x+1)*PIXELS_PER_METER, //x
							e.getEnemyBody().getPosition().y*PIXELS_PER_METER-18, //y
							-77,67); //sprites size
			}
			// The death sprite is drawn unmirrored only when facing right. For shooting below,
			// that direction value is State_Move_LEFT.
			if(e.getState() == Enemy.State_Dead){ //Estado de MORTE
				if(e.getDirection() == Enemy.State_Move_RIGHT)
					spriteBatch.draw(Assets.Enemy_Die.getKeyFrame(e.getStateTime(),0),
						(e.getEnemyBody().getPosition().x-1)*PIXELS_PER_METER, //x
						e.getEnemyBody().getPosition().y*PIXELS_PER_METER-18, //y
						113,67); //sprites size
				else
					spriteBatch.draw(Assets.Enemy_Die.getKeyFrame(e.getStateTime(),0),
							(e.getEnemyBody().getPosition().x+1)*PIXELS_PER_METER, //x
							e.getEnemyBody().getPosition().y*PIXELS_PER_METER-18, //y
							-113,67); //sprites size
			}
			// Shooting sprites are offset by 2.5 m (80 px) either side of the body and are taller
			// (80 px) than the walking ones.
			if(e.getState() == Enemy.State_Disparar){ //Estado de a disparar
				if(e.getDirection() == Enemy.State_Move_LEFT)
					spriteBatch.draw(Assets.Enemy_Disparar.getKeyFrame(e.getStateTime(),0),
							(e.getEnemyBody().getPosition().x-2.5f)*PIXELS_PER_METER, //x
							e.getEnemyBody().getPosition().y*PIXELS_PER_METER-18,//y
							103,80); //sprites size
				else
					spriteBatch.draw(Assets.Enemy_Disparar.getKeyFrame(e.getStateTime(),0),
							(e.getEnemyBody().getPosition().x+2.5f)*PIXELS_PER_METER, //x
							e.getEnemyBody().getPosition().y*PIXELS_PER_METER-18, //y
							-103,80);//sprites size
			}
		}
	}
	
	private void renderPlatforms()
	{
		for(int i = 0; i < game.getPlatforms().size(); i++)
		{
			// Each platform is a fixed 66x20 image, 32 px left of its body and 0.3 m (9.6 px)
			// below it.
			spriteBatch.draw(Assets.Platform_Reg,game.getPlatforms().get(i).getPlatformsBody().getPosition().x*PIXELS_PER_METER-32,(game.getPlatforms().get(i).getPlatformsBody().getPosition().y-0.3f) *PIXELS_PER_METER,66,20); 
		}
	}
	
	private void renderExplosions()
	{
		for(int i = 0; i < game.getExplosions().size(); i++)
		{
			// Explosions use their own state time, so each one runs its animation from when it was
			// created, independent of the others.
			spriteBatch.draw(Assets.mine_explosion_anim.getKeyFrame(game.getExplosions().get(i).getStateTime(),0),game.getExplosions().get(i).getExplosionBody().getPosition().x*PIXELS_PER_METER-32,(game.getExplosions().get(i).getExplosionBody().getPosition().y -0.5f)*PIXELS_PER_METER,72,88); 

		}
	}
	
	private void renderMines()
	{
		for(int i = 0; i < game.getMines().size(); i++)
		{
			// Mines are small 20x20 sprites, 9 px left of the body and half a metre below it.
			spriteBatch.draw(Assets.mine_anim.getKeyFrame(game.getMines().get(i).getStateTime(),0),game.getMines().get(i).getMineBody().getPosition().x*PIXELS_PER_METER-9,(game.getMines().get(i).getMineBody().getPosition().y-0.5f)*PIXELS_PER_METER,20,20);
		}
	}
	
	private void renderCheckPoints()
	{
		for(int i = 0; i < game.getCheckPoints().size(); i++)
		{
			// getX() is used as a pixel value directly, while y comes from the body in metres;
			// every checkpoint is first drawn with the inactive image.
			spriteBatch.draw(Assets.ckpVerm,game.getCheckPoints().get(i).getX()-16,(game.getCheckPoints().get(i).getChecpointBody().getPosition().y-2) *PIXELS_PER_METER-2,22,59);
		}
		// The current checkpoint is drawn a second time with the active image over its inactive
		// one. With no current checkpoint, only the inactive images show.
		if(game.getCheckPointActual()!=null)
			spriteBatch.draw(Assets.ckpVer,game.getCheckPointActual().getX()-16,(game.getCheckPointActual().getChecpointBody().getPosition().y-2) *PIXELS_PER_METER-2,22,59);
	}
	
	private void renderTeleports()
	{
		for(Teleport t: game.getTeleports())
		{
			// Portals are 64x64, centred horizontally on the body and half a metre below it, each
			// animated by its own state time.
			spriteBatch.draw(Assets.portal.getKeyFrame(t.getStateTime(),0),t.getTeleportBody().getPosition().x*PIXELS_PER_METER-32,(t.getTeleportBody().getPosition().y-0.5f)*PIXELS_PER_METER,64,64); // pos x -32
		}
	
	}
	
	private void renderFlag()
	{
		// There is one finish flag per level, drawn from its body x with no horizontal offset and
		// 1 m below the body.
		spriteBatch.draw(Assets.flag_anim.getKeyFrame(game.getFinishMap().getStateTime(),0),game.getFinishMap().getFinishBody().getPosition().x*PIXELS_PER_METER,(game.getFinishMap().getFinishBody().getPosition().y-1)*PIXELS_PER_METER,45,48);
	
	}
	
	private void renderBoxes()
	{
		for(Box b: game.getBoxes())
		{
			// Blocked and normal boxes share the same 32x32 placement; only the image differs.
			if(!b.isBloqued())
				spriteBatch.draw(Assets.box_normal,b.getBoxBody().getPosition().x*PIXELS_PER_METER-18,(b.getBoxBody().getPosition().y-0.5f)*PIXELS_PER_METER,32,32);
			else
				spriteBatch.draw(Assets.box_bloqued,b.getBoxBody().getPosition().x*PIXELS_PER_METER-18,(b.getBoxBody().getPosition().y-0.5f)*PIXELS_PER_METER,32,32);
		}
	}
	
	private void renderBonus()
	{
		for(Bonus_2 b: game.getBonus()){
			// Each bonus supplies its own frame and size, so different bonus kinds can differ in
			// look and size.
			spriteBatch.draw(b.getAnimKeyFrame(),b.getBonus().getPosition().x*PIXELS_PER_METER-9,(b.getBonus().getPosition().y-0.5f)*PIXELS_PER_METER,b.getW(),b.getH());
		}
	}
	
	private void renderBullets()
	{
		for(Bullet b: game.getBullets())
		{
			// Bullets whose ID matches "Enimigo", ignoring case, are enemy bullets. The direction
			// value scales both offset and width: with 1 the sprite starts 20 px left of the body
			// and is 32 wide, and with -1 it starts 20 px right and is flipped.
			if(b.getID().equalsIgnoreCase("Enimigo"))
				spriteBatch.draw(Assets.bullet,b.getBulletBody().getPosition().x*PIXELS_PER_METER-(b.getDirection()*20),b.getBulletBody().getPosition().y*PIXELS_PER_METER,b.getDirection()*32,32);
			else
			{
				// São balas do mario
				if(b.isHaveMove())
				{
					// The 10 px drop for moving bullets depends on the weapon the player holds
					// now, not on the weapon that fired the bullet.
					if(game.getMario().getArma() instanceof Pistol)
						spriteBatch.draw(Assets.bullet,b.getBulletBody().getPosition().x*PIXELS_PER_METER-(b.getDirection()*20),b.getBulletBody().getPosition().y*PIXELS_PER_METER,b.getDirection()*32,32);
					else
						spriteBatch.draw(Assets.bullet,b.getBulletBody().getPosition().x*PIXELS_PER_METER-(b.getDirection()*20),b.getBulletBody().getPosition().y*PIXELS_PER_METER-10,b.getDirection()*32,32);
				}
				else
				{
					// A bullet that has not moved draws its own animation frame at 96x65, 24 px
					// lower, still flipped by direction.
					spriteBatch.draw(b.getAnimKeyFrame(),b.getBulletBody().getPosition().x*PIXELS_PER_METER-(b.getDirection()*20),b.getBulletBody().getPosition().y*PIXELS_PER_METER-24,b.getDirection()*96,65);
				}
			}
		}
	}
	
	/**
	 * Only State_TIED to State_Bonus have an animation. Other states draw nothing.
	 */
	private void renderPows()
	{
		// Each of State_NO_TIED, State_TIED, State_Bonus and State_RUN picks its own animation,
		// all in the same 64x52 box 1 m left of the body and 18 px down, timed by the captive's
		// ticks.
		for(Pows p: game.getPows())
		{
			if(p.getState()==Pows.State_NO_TIED)
			{
				spriteBatch.draw(Assets.Pow_Homeless_No_Tied.getKeyFrame(p.getTicks(),0),
						(p.getEnemyBody().getPosition().x-1)*PIXELS_PER_METER, //x
						p.getEnemyBody().getPosition().y*PIXELS_PER_METER-18, //y
						64,52); //sprites size
			}
			if(p.getState()==Pows.State_TIED)
			{
				spriteBatch.draw(Assets.Pow_Homeless_Tied.getKeyFrame(p.getTicks(),0),
						(p.getEnemyBody().getPosition().x-1)*PIXELS_PER_METER, //x
						p.getEnemyBody().getPosition().y*PIXELS_PER_METER-18, //y
						64,52); //sprites size
				
			}
			if(p.getState()==Pows.State_Bonus)
			{
				spriteBatch.draw(Assets.Pow_Homeless_UP.getKeyFrame(p.getTicks(),0),
						(p.getEnemyBody().getPosition().x-1)*PIXELS_PER_METER, //x
						p.getEnemyBody().getPosition().y*PIXELS_PER_METER-18, //y
						64,52); //sprites size
			}
			if(p.getState()==Pows.State_RUN)
			{
				spriteBatch.draw(Assets.Pow_Homeless_RUN.getKeyFrame(p.getTicks(),0),
						(p.getEnemyBody().getPosition().x-1)*PIXELS_PER_METER, //x
						p.getEnemyBody().getPosition().y*PIXELS_PER_METER-18, //y
						64,52); //sprites size
			}
		}
	}
	
	private void renderBarrels()
	{
		for(Barrel b: game.getBarrels())
		{
			// State_Stop shows the first barrel frame still. State_Explosion animates by ticks.
			if(b.getState()==Barrel.State_Stop)
			{
				// A barrel that has not exploded always shows frame 0. Any state other than these
				// two draws nothing.
				spriteBatch.draw(Assets.barrelAnim.getKeyFrame(0,0)
						,(b.getBarrelBody().getPosition().x-1)*PIXELS_PER_METER //x
						,b.getBarrelBody().getPosition().y*PIXELS_PER_METER-18 //y
						,49,43);//size 
			}
			if(b.getState()==Barrel.State_Explosion)
			{
				spriteBatch.draw(Assets.barrelAnim.getKeyFrame(b.getTicks(),0)
						,(b.getBarrelBody().getPosition().x-1)*PIXELS_PER_METER //x
						,b.getBarrelBody().getPosition().y*PIXELS_PER_METER-18 //y
						,49,43);//size 
				
			}
		}
	}
	
	/**
	 * State_Move_RIGHT draws the legs facing right. Any other value mirrors them from the +18 anchor.
	 * The torso helpers get 1 or -1 as a sign for their offsets and widths.
	 */
	private void renderMarioPernas(TextureRegion t)
	{
		//x,y,w,h
		if(game.getMario().getDirection()==Mario.State_Move_RIGHT)//direita
			{
				// When stopped (State_Stop), the legs sit 6 px lower and the torso comes from the
				// standing variant.
				if(getGame().getMario().getState()==Mario.State_Stop)//parado
					{
					// Facing right, the 39x28 legs start 18 px left of the body. At x = 5 m (160
					// px) they span 142 to 181 px.
					spriteBatch.draw(t, game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-18, 
							game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-24,
							39,28);
					renderMarioTroncoParado(1);
					}
				else//a mexer
					{
					spriteBatch.draw(t, game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-18, 
							game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-18,
							39,28);
					renderMarioTronco(1);
					}
			}
		else//esquerda
		{
			if(getGame().getMario().getState()==Mario.State_Stop)//parado
				{
				// Facing left, the legs use width -39 from 18 px right of the body. At x = 5 m
				// that spans 139 to 178 px, mirrored about the body centre.
				spriteBatch.draw(t, game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER+18, 
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-24,
					-39,28);
				renderMarioTroncoParado(-1);
				}
			else//a mexer
			{
				spriteBatch.draw(t, game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER+18, 
				game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-18,
				-39,28);
				renderMarioTronco(-1);
			}
		}
	}
	
	/**
	 * dir is 1 or -1 and multiplies both the x offset and the width, so each case flips about the
	 * body when facing left. For the idle pistol torso with dir -1, the sprite starts 14 px right
	 * of the body with width -40.
	 */
	private void renderMarioTronco(int dir)
	{
		TextureRegion t;
		// Torso State_N_Disparar uses frame set 0 of the weapon, and State_Knife the knife animations.
		// Anything else is drawn as running with the weapon.
		if(game.getMario().getState_Tronco()==Mario.State_N_Disparar )
		{
			// Frame set 0 is the idle torso; the pistol gets a 40x40 box and other weapons 52x37.
			t = game.getMario().getArma().getKeyFrame((short)0, game.getMario().getStateTimeSecundario());//parado
			if(game.getMario().getArma() instanceof Pistol)
				spriteBatch.draw(t,  
						game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*14,
						game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER
						,dir*40,40);
			else
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*16,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER
					,dir*52,37);
		}
		else if (game.getMario().getState_Tronco()==Mario.State_Knife )//a correr com faca
		{
			// The knife animation comes from the pistol set only for the Pistol; every other
			// weapon uses the shotgun knife animation, which is larger and set further out.
			if(game.getMario().getArma() instanceof Pistol)
			{
				t = Assets.Mario_Knife_pistol.getKeyFrame(game.getMario().getStateTimeSecundario(), 0);
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*24,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-4
					,dir*54,57); 
			}
			else
			{
				t = Assets.Mario_Knife_shoutgun.getKeyFrame(game.getMario().getStateTimeSecundario(), 0);
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*32,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-6
					,dir*64,60); 
			}
		}
		else//a correr com arma
		{
			// While running, Pistol and M3 use frame set 1 with their own sizes, and any other
			// weapon falls back to frame set 0 at 52x37.
			if(game.getMario().getArma() instanceof Pistol)
			{
				t = game.getMario().getArma().getKeyFrame((short)1, game.getMario().getStateTimeSecundario());
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*14,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER+4
					,dir*62,33);
			}
			else if(game.getMario().getArma() instanceof M3 )
			{
				t = game.getMario().getArma().getKeyFrame((short)1, game.getMario().getStateTimeSecundario());
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*17,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-4
					,dir*78,44);
			}
			else
			{
				t = game.getMario().getArma().getKeyFrame((short)0, game.getMario().getStateTimeSecundario());
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*16,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER
					,dir*52,37);
			}
		}
	}
	
	/**
	 * Standing torso. Here State_N_Disparar uses frame set 2.
	 */
	private void renderMarioTroncoParado(int dir)
	{
		TextureRegion t;
		if(game.getMario().getState_Tronco()==Mario.State_N_Disparar )
		{
			// Frame set 2 holds the standing idle torso; the pistol is 39x39 and 6 px lower, and
			// other weapons 52x37 and 4 px lower.
			t = game.getMario().getArma().getKeyFrame((short)2, game.getMario().getStateTimeSecundario());//parado
			if(game.getMario().getArma() instanceof Pistol)
				spriteBatch.draw(t,  
						game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*12,
						game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-6
						,dir*39,39);
			else
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*16,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-4
					,dir*52,37);
		}
		else//a correr com arma
		{
			// Frame set 1 is fetched before the weapon checks. The three checks are separate ifs,
			// so a weapon that is none of Shotgun, M3 or Pistol draws no torso here.
			t = game.getMario().getArma().getKeyFrame((short)1, game.getMario().getStateTimeSecundario());
			if(game.getMario().getArma() instanceof Shotgun)
			{
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*17,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-9
					,dir*44,40);
			}
			if(game.getMario().getArma() instanceof M3)
			{
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*17,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER-4
					,dir*78,44);
			}
			if(game.getMario().getArma() instanceof Pistol)
			{
				spriteBatch.draw(t,  
					game.getMario().getMarioBody().getPosition().x*PIXELS_PER_METER-dir*14,
					game.getMario().getMarioBody().getPosition().y*PIXELS_PER_METER+2
					,dir*62,33);
			}
		
		}
		
	}
	
	/**
	 * Runs the slower level setup off the calling thread. The order matters: objects first, then
	 * the camera sized to the view, then collisions added to the game's physics world at the same
	 * pixel scale.
	 */
	public class LevelLoader extends Thread
	{
		String level_Name;
		public LevelLoader(String level_Name)
		{
			this.level_Name = level_Name;
		}
		@Override
		public void run()
		{
			tiledMapHelper.loadObjects(); 
			tiledMapHelper.prepareCamera(screenWidth, screenHeight); 
			tiledMapHelper.loadCollisions("data/world/"+level_Name+"/collisions.txt",game.getWorld(),PIXELS_PER_METER); 
			// Set last, so it turns true only after all three loading steps have returned.
			load = true; 
		}
	}
}

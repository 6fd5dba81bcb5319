/*
 * Level-complete screen: the constructor plays the jingle and snapshots the player's points, lives
 * and three bullet counts. It also adds the level's points to the stored HighScore and may raise
 * the stored CompletedLevels count. If the next level is "Finished", it also switches the screen
 * to the game-complete state. Updates draw the overlay with a counting-up score and poll finger 0.
 * Tapping next level reloads the game, and once the renderer's load flag is up, the snapshot is
 * restored onto the player and play resumes; tapping out returns to the activities.
 */
package com.me.MaquinaEstados;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameScreen;
import pt.isec.amov.SuperSlug.Settings;
import pt.isec.amov.SuperSlug.SoundAssets;
import pt.isec.amov.SuperSlug.SuperSlugGame;

public class State_Level_Completed extends State {

	public boolean touched=false;

	private Vector3 touchPoint;

	private Rectangle nextlevel;
	private Rectangle out;

	/**
	 * count and score are static, so they are shared by every instance; each new screen counts up
	 * from 0.
	 */
	private static int count = 0, score;
	
	/**
	 * Player stats taken when the level ends, written back onto the player after the next level
	 * loads.
	 */
	private int tmpPoints,tmpLives,tmpnMBullets,tmpnPBullets,tmpnSBullets;


	public State_Level_Completed(GameScreen gameSc) {
		super(gameSc);
		SoundAssets.stopMusic();
		SoundAssets.playMusic("levelcomplete", false);
		// Over 480x320 the buttons are 128 pixels, else 64; e.g. on 800x480, next level spans x
		// 252–380 and out spans x 420–548, both starting at y 40.
		if (Gdx.graphics.getHeight()>320 && Gdx.graphics.getWidth()>480){
			nextlevel = new Rectangle(gameSc.w/2 - 128 - 20, gameSc.h/2 - 200, 128, 128);
			out = new Rectangle(gameSc.w/2 + 20, gameSc.h/2 - 200, 128, 128);
			touchPoint = new Vector3();			
		}else{
			nextlevel = new Rectangle(gameSc.w/2 - 64 - 64, gameSc.h/2 - 120, 64, 64);
			out = new Rectangle(gameSc.w/2 + 60, gameSc.h/2 - 120, 64, 64);
			touchPoint = new Vector3();
		}

		count = 0;
		score = getGScreen().getGame().getMario().getPoints();
		tmpPoints=getGScreen().getGame().getMario().getPoints();
		tmpLives=getGScreen().getGame().getMario().getLife();
		tmpnMBullets=getGScreen().getGame().getMario().getnMbullets();
		tmpnPBullets=getGScreen().getGame().getMario().getnPbullets();
		tmpnSBullets=getGScreen().getGame().getMario().getnSbullets();
		// The points won in this level are added to the stored HighScore and committed at once,
		// making it a running total across levels; points carried in are already counted.
		Settings.HighScore +=tmpPoints - getGScreen().getGame().getMario().getCarriedPoints();
		SharedPreferences.Editor editor = Settings.pref.edit();
		editor.putInt("HighScore", Settings.HighScore);
		editor.commit();

		// CompletedLevels grows by one only when a next level exists and its id exceeds the stored
		// count; e.g. stored 2 with next id 3 gives 3, while replaying with next id 2 leaves it at
		// 2.
		if(!getGScreen().getGame().getNext_Level().equals("Finished") && (getGScreen().getGame().getNx_id() >Settings.pref.getInt("CompletedLevels", 0))){		

			int aux = Settings.pref.getInt("CompletedLevels", 0);		
			editor=Settings.pref.edit();
			editor.putInt("CompletedLevels", aux + 1);
			editor.commit();
		}
		if(getGScreen().getGame().getNext_Level().equalsIgnoreCase("Finished")) {
			getGScreen().setState(new State_Game_Complete(getGScreen()));
		}
		// update_Level runs in both cases, after any switch to the game-complete state.
		getGScreen().getGame().update_Level();
	}

	@Override
	public void updateState(float deltaTime) {

		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		getGScreen().getSpriteBatch().setProjectionMatrix(getGScreen().getGuicam().combined);
		getGScreen().getSpriteBatch().begin();
		if (Gdx.graphics.getHeight()>320  && Gdx.graphics.getWidth()>480){
			getGScreen().getSpriteBatch().draw(Assets.statesScreen, getGScreen().getGuicam().position.x-getGScreen().w/2,getGScreen().getGuicam().position.y-getGScreen().h/2,getGScreen().w,getGScreen().h);
			getGScreen().getSpriteBatch().draw(Assets.levelcomplete, getGScreen().getGuicam().position.x-256,getGScreen().getGuicam().position.y+70);
			getGScreen().getSpriteBatch().draw(Assets.iconOut, getGScreen().getGuicam().position.x + 20, getGScreen().getGuicam().position.y - 200);
			getGScreen().getSpriteBatch().draw(Assets.iconNextLevel, getGScreen().getGuicam().position.x - 128 - 20, getGScreen().getGuicam().position.y -200);

		}else{
			getGScreen().getSpriteBatch().draw(Assets.statesScreen, getGScreen().getGuicam().position.x-getGScreen().w/2,getGScreen().getGuicam().position.y-getGScreen().h/2,getGScreen().w,getGScreen().h);
			getGScreen().getSpriteBatch().draw(Assets.levelcomplete, getGScreen().w/2-120,getGScreen().getGuicam().position.y +50);
			getGScreen().getSpriteBatch().draw(Assets.iconOut,getGScreen().w/2 + 60, getGScreen().h/2 - 120);
			getGScreen().getSpriteBatch().draw(Assets.iconNextLevel,getGScreen().w/2 - 64 - 64, getGScreen().h/2 - 120);
		}	
		// count is drawn before it is advanced, so the shown score trails by one frame; e.g. a
		// score of 25 reads 0, 10, 20, then 21 through 25 over successive frames.
		getGScreen().getFont().draw(getGScreen().getSpriteBatch(), "LEVEL SCORE: " +count  , getGScreen().getGuicam().position.x - 120, getGScreen().getGuicam().position.y );

		// count the displayed score up towards the level score
		if (count <score){
			if(score-count >10)
				count+=10;
			else 
				count +=1;
		}

		getGScreen().getSpriteBatch().end();

		// touched is set only by a next-level hit, so once that happens further taps are ignored
		// while the level reloads.
		if( Gdx.input.isTouched(0) && !touched) {		

			getGScreen().getGuicam().unproject(touchPoint.set(Gdx.input.getX(0),Gdx.input.getY(0), 0));
			// A 32x32 box cornered at the unprojected touch counts as a hit if it overlaps a
			// button.
			Rectangle t = new Rectangle(touchPoint.x, touchPoint.y, 32, 32);
			if(nextlevel.overlaps(t)) {		

				getGScreen().getGame().resetLevel();
				touched=true;
		

			}
			if(out.overlaps(t)) {		

				SuperSlugGame.goBackToActivities();

			}	

		}

		// once the next level has loaded, restore the player's stats and resume play
		if(getGScreen().getGame().getRender().load && touched){
			count=0;	
			touched=false;
			
			// Setting carried points to the total makes the next HighScore update count only new
			// points; e.g. ending at 500 with 200 carried adds 300, and ending the next level at
			// 800 adds another 300.
			getGScreen().getGame().getMario().setPoints((short) tmpPoints);
			getGScreen().getGame().getMario().setCarriedPoints((short) tmpPoints);
			getGScreen().getGame().getMario().setLife((short) tmpLives);
			getGScreen().getGame().getMario().setnMbullets((short) tmpnMBullets);
			getGScreen().getGame().getMario().setnPbullets((short) tmpnPBullets);
			getGScreen().getGame().getMario().setnSbullets((short) tmpnSBullets);
			SoundAssets.stopMusic();
			SoundAssets.playMusic(getGScreen().getGame().getCurrent_Level(),true);

			// Clearing the load flag keeps a later screen that waits on it from acting on this
			// load.
			getGScreen().getGame().getRender().load=false;
			getGScreen().getGame().setGameSc(getGScreen());
			getGScreen().setState(new State_Game_Runing(getGScreen()));
		}

	}
	@Override
	public void renderState() {

	}

}

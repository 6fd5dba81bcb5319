/*
 * Game-over screen: the constructor switches to the game-over music and lays out two hit
 * rectangles, then each update redraws the overlay and polls finger 0. Tapping reset asks the game
 * to reload its level and then waits, frame after frame, until the renderer's load flag goes up.
 * At that point it restarts the level music and hands the screen back to a running state. Tapping
 * out disposes the screen and returns to the activities.
 */
package com.me.MaquinaEstados;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameScreen;
import pt.isec.amov.SuperSlug.SoundAssets;
import pt.isec.amov.SuperSlug.SuperSlugGame;

public class State_Game_Over extends State {
	
	private boolean touched = false;

	private Vector3 touchPoint;

	private Rectangle reset;
	private Rectangle out;

	public State_Game_Over(GameScreen gameSc) {
		
		super(gameSc);		
		SoundAssets.stopMusic();
		SoundAssets.playMusic("gameover", false);
		
		// Screens larger than 480x320 get 128-pixel buttons and smaller ones get 64-pixel buttons;
		// e.g. on 800x480, reset spans x 252–380 and out spans x 420–548, both starting at y 215.
		if (Gdx.graphics.getHeight()>320 && Gdx.graphics.getWidth()>480){
			reset = new Rectangle(gameSc.w/2 - 128 - 20, gameSc.h/2 - 25, 128, 128);
			out = new Rectangle(gameSc.w/2 + 20, gameSc.h/2 - 25, 128, 128);
			touchPoint = new Vector3();			
		}else{
			reset = new Rectangle(gameSc.w/2 - 64 - 64, gameSc.h/2 - 100, 64, 64);
			out = new Rectangle(gameSc.w/2 + 60, gameSc.h/2 - 100, 64, 64);
			touchPoint = new Vector3();
		}
	}

	@Override
	public void updateState(float deltaTime) {
		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (Gdx.graphics.getHeight()>320 && Gdx.graphics.getWidth()>480){
			getGScreen().getSpriteBatch().setProjectionMatrix(getGScreen().getGuicam().combined);
			getGScreen().getSpriteBatch().begin();
			getGScreen().getSpriteBatch().draw(Assets.statesScreen, getGScreen().getGuicam().position.x-getGScreen().w/2,getGScreen().getGuicam().position.y-getGScreen().h/2,getGScreen().w,getGScreen().h);
			getGScreen().getSpriteBatch().draw(Assets.gameover, getGScreen().getGuicam().position.x-256, getGScreen().getGuicam().position.y+100);
			getGScreen().getSpriteBatch().draw(Assets.iconOut, getGScreen().getGuicam().position.x + 20, getGScreen().getGuicam().position.y - 100);
			getGScreen().getSpriteBatch().draw(Assets.iconReset, getGScreen().getGuicam().position.x - 128 - 20, getGScreen().getGuicam().position.y - 100);
		}else{
			getGScreen().getSpriteBatch().setProjectionMatrix(getGScreen().getGuicam().combined);
			getGScreen().getSpriteBatch().begin();		
			getGScreen().getSpriteBatch().draw(Assets.statesScreen, getGScreen().getGuicam().position.x-getGScreen().w/2,getGScreen().getGuicam().position.y-getGScreen().h/2,getGScreen().w,getGScreen().h);
			getGScreen().getSpriteBatch().draw(Assets.gameover, getGScreen().w/2-120,getGScreen().getGuicam().position.y +50);
			getGScreen().getSpriteBatch().draw(Assets.iconOut,getGScreen().w/2 + 60, getGScreen().h/2 - 100);
			getGScreen().getSpriteBatch().draw(Assets.iconReset,getGScreen().w/2 - 64 - 64, getGScreen().h/2 - 100);
		}
		getGScreen().getSpriteBatch().end();



		// Reacts only when finger 0 goes down while touched is false; touched becomes true only on
		// a reset hit, so later taps are ignored while the level reloads.
		if( Gdx.input.isTouched(0) && !touched) {		

			getGScreen().getGuicam().unproject(touchPoint.set(Gdx.input.getX(0),Gdx.input.getY(0), 0));
			// The touch becomes a 32x32 box with its corner at the unprojected point, so a tap
			// counts if any part of that box overlaps a button.
			Rectangle t = new Rectangle(touchPoint.x, touchPoint.y, 32, 32);
			
			if(reset.overlaps(t)) {

				getGScreen().getGame().resetLevel();
				touched=true;
			}
			if(out.overlaps(t)) {

				getGScreen().dispose();

				SuperSlugGame.goBackToActivities();

			}	

		}

		// once the level has finished reloading, resume play
		if(getGScreen().getGame().getRender().load && touched){		
			SoundAssets.stopMusic();
			SoundAssets.playMusic(getGScreen().getGame().getCurrent_Level(),true);

			getGScreen().getGame().getRender().load=false;
			getGScreen().getGame().setGameSc(getGScreen());
			getGScreen().setState(new State_Game_Runing(getGScreen()));
		}
	}

	@Override
	public void renderState() {
	}
}

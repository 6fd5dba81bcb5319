package com.me.MaquinaEstados;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameScreen;
import pt.isec.amov.SuperSlug.SoundAssets;
import pt.isec.amov.SuperSlug.SuperSlugGame;

public class State_Game_Complete extends State {

	private boolean touched;

	private Vector3 touchPoint;

	private Rectangle reset;
	private Rectangle out;
	

	public State_Game_Complete(GameScreen gameSc) {
		super(gameSc);
		// Stops the level music before starting this screen's own track.
		SoundAssets.stopMusic();
		SoundAssets.playMusic("gamecomplete", false);
		// A finger still down from play is not a touch on this screen.
		touched=Gdx.input.isTouched(0);
	}

	@Override
	public void updateState(float deltaTime) {
		
		// This state clears and draws in updateState; renderState is left empty.
		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		getGScreen().getSpriteBatch().setProjectionMatrix(getGScreen().getGuicam().combined);
		getGScreen().getSpriteBatch().begin();
		if (Gdx.graphics.getHeight()>320 && Gdx.graphics.getWidth()>480){
			getGScreen().getSpriteBatch().draw(Assets.stateScreenGameComplete, getGScreen().getGuicam().position.x-getGScreen().w/2,getGScreen().getGuicam().position.y-getGScreen().h/2,getGScreen().w,getGScreen().h);

		}else{
			getGScreen().getSpriteBatch().draw(Assets.stateScreenGameComplete, getGScreen().getGuicam().position.x-getGScreen().w/2,getGScreen().getGuicam().position.y-getGScreen().h/2,getGScreen().w,getGScreen().h);
		}
		getGScreen().getSpriteBatch().end();

		// A new touch on finger 0 stops the music, disposes the screen and returns to the
		// activities, once while the finger stays down; this is the only way out of this state.
		if(Gdx.input.isTouched(0) && !touched ){
			SoundAssets.stopMusic();
			getGScreen().dispose();
			SuperSlugGame.goBackToActivities();

		}
		touched=Gdx.input.isTouched(0);
	}

	@Override
	public void renderState() {
		
	}

}

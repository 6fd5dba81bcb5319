/*
 * Pause screen: draws the pause overlay and, once a touch lands on the play rectangle, hands the
 * screen back to a new running state.
 */
package com.me.MaquinaEstados;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameScreen;

public class State_Game_Paused extends State {
	private Vector3 touchPoint;

	private Rectangle play;

	private boolean touched=false;
	public  State_Game_Paused(GameScreen gameSc) {
		
		super(gameSc);
		
		// The play area is a 64x64 square whose lower-left corner is the screen centre, e.g. x
		// 400–464 and y 240–304 on an 800x480 screen.
		play = new Rectangle(gameSc.w/2, gameSc.h/2, 64, 64);		
		touchPoint = new Vector3();
	}
	
	@Override
	public void updateState(float deltaTime) {
		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		getGScreen().getSpriteBatch().setProjectionMatrix(getGScreen().getGuicam().combined);

		getGScreen().getSpriteBatch().begin();

		getGScreen().getSpriteBatch().draw(Assets.statesScreen, getGScreen().getGuicam().position.x-getGScreen().w/2,getGScreen().getGuicam().position.y-getGScreen().h/2,getGScreen().w,getGScreen().h);
		getGScreen().getSpriteBatch().draw(Assets.iconPause, getGScreen().getGuicam().position.x, getGScreen().getGuicam().position.y);
		getGScreen().getSpriteBatch().end();


		// Unlike the other menus, any held touch is checked, so a finger kept down from an earlier
		// screen also resumes play if it lies on the play area.
		if( Gdx.input.isTouched(0)) {

			getGScreen().getGuicam().unproject(touchPoint.set(Gdx.input.getX(0),Gdx.input.getY(0), 0));
			Rectangle t = new Rectangle(touchPoint.x, touchPoint.y, 32, 32);

			if(play.overlaps(t)) {

				touched=true;
			}

		}
		if(touched){

			getGScreen().getGame().setGameSc(getGScreen());
			getGScreen().setState(new State_Game_Runing(getGScreen()));
		}
	}

	@Override
	public void renderState() {

	}

}

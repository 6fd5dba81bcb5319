/*
 * Running state: each update advances the game by the frame time, and render draws the game only
 * while the screen's state is still a running one.
 */
package com.me.MaquinaEstados;

import pt.isec.amov.SuperSlug.GameScreen;

public class State_Game_Runing extends State {


	public  State_Game_Runing(GameScreen gameSc) {
		super(gameSc);

	}

	@Override
	public void updateState(float deltaTime) {
		getGScreen().getGame().Update(deltaTime);
	}

	@Override
	public void renderState() {
		if(getGScreen().getState() instanceof  State_Game_Runing) {
			getGScreen().getGame().Render();
		}
	}

}

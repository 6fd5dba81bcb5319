/*
 * Base of the game screen's state machine: each state keeps the GameScreen it draws on and
 * implements a per-frame update and render.
 */
package com.me.MaquinaEstados;

import pt.isec.amov.SuperSlug.GameScreen;

public abstract class State {

	GameScreen GScreen;

	

	public State(GameScreen gameSc) {
		this.GScreen= gameSc;		
	}	

	public GameScreen getGScreen() {
		return GScreen;
	}

	public void setGScreen(GameScreen gScreen) {
		GScreen = gScreen;
	}
	
	public abstract void updateState(float deltaTime);
	public abstract void renderState();
}

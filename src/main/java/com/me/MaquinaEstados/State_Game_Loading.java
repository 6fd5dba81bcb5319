/*
 * Level-loading state: updateState does nothing, and each renderState call builds a new GameWorld
 * for Settings.leveToLoad on the current screen.
 */
package com.me.MaquinaEstados;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import pt.isec.amov.SuperSlug.GameScreen;
import pt.isec.amov.SuperSlug.GameWorld;
import pt.isec.amov.SuperSlug.Settings;

public class State_Game_Loading extends State {

	
	public State_Game_Loading(GameScreen gameSc) {
		super(gameSc);
	}


	@Override
	public void updateState(float deltaTime) {

	}

	@Override
	public void renderState() {
		
		// The Box2D world's gravity points straight down at 30 units per second squared, and true
		// lets idle bodies sleep.
		getGScreen().setGame(new GameWorld(new World(new Vector2(0, -30), true), getGScreen(), Settings.leveToLoad));
	}

}

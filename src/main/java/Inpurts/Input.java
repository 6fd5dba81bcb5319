/*
 * Turns each frame's touches and the Back key into Mario's direction, movement state, firing state
 * and weapon. The constructor lays out the hit rectangles once, from the GameScreen's w and h.
 * parseInput then unprojects every pointer through the guicam, collects flags and applies them to
 * Mario in a fixed order, while touches on the weapon symbols go straight to selectGun. isPressed
 * reports the side-pad result of the latest parseInput call.
 */
package Inpurts;

import Eldalia.M3;
import Eldalia.Mario;
import Eldalia.Pistol;
import Eldalia.Shotgun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.me.MaquinaEstados.State_Game_Paused;

import pt.isec.amov.SuperSlug.Assets;
import pt.isec.amov.SuperSlug.GameScreen;
import pt.isec.amov.SuperSlug.GameWorld;

/**
 * Turns the touches on the on-screen controls into Mario's states. The hit areas sit where
 * GameWorldRender draws the controls, in the screen coordinates of the GameScreen's guicam.
 */
public class Input {

	private GameScreen gameSc;
	private Vector3 touchPoint = new Vector3();
	private Rectangle left, right, shoot, up, pistol, m3, shotgun;
	private boolean pressed = false;

	public Input(GameScreen gameSc) {
		this.gameSc = gameSc;
		int w = gameSc.w, h = gameSc.h;
		// The 128-pixel pads of renderInfo overlap, so each hit area is the 64-pixel square at
		// the centre of its pad.
		left = pad(w / 20, -5);
		// At w = 800, integer division gives 40 * 4 - 10 = 150, so right covers (182, 27, 64, 64),
		// centred on (214, 59), and left covers (72, 27), centred on (104, 59).
		right = pad(w / 20 * 4 - 10, -5);
		// Mirrors the right pad from the right edge: 800 - 150 - 128 = 522, so the hit area starts
		// at (554, 22).
		shoot = pad(w - (w / 20 * 4 - 10) - 128, -10);
		up = pad(w - w / 20 - 128, 15);
		// The weapon symbols of renderWeapons, at their own size.
		pistol = symbol(Assets.pistolSymbol, w - 260, h / 2 + h / 10 * 3 + 10);
		m3 = symbol(Assets.m3Symbol, w - 180, h / 2 + h / 10 * 3 + 10);
		shotgun = symbol(Assets.shotgunSymbol, w - 100, h / 2 + h / 10 * 3 + 10);
		// Back pauses the game instead of closing the activity.
		Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, true);
	}

	private Rectangle pad(float x, float y) {
		return new Rectangle(x + 32, y + 32, 64, 64);
	}

	private Rectangle symbol(Texture texture, float x, float y) {
		return new Rectangle(x, y, texture.getWidth(), texture.getHeight());
	}

	public void parseInput() {
		GameWorld game = gameSc.getGame();
		Mario mario = game.getMario();

		// Back returns before any touch is read, so on that frame Mario's states stay as they
		// were.
		if (Gdx.input.isKeyPressed(com.badlogic.gdx.Input.Keys.BACK)) {
			gameSc.setState(new State_Game_Paused(gameSc));
			return;
		}

		boolean moveRight = false, moveLeft = false, jump = false, fire = false;
		// Several fingers can combine controls, such as right and jump, but each finger counts
		// only for the first rectangle it lies in, in this order.
		for (int i = 0; i < Gdx.input.getMaxPointers(); i++) {
			if (!Gdx.input.isTouched(i))
				continue;
			gameSc.getGuicam().unproject(touchPoint.set(Gdx.input.getX(i), Gdx.input.getY(i), 0));
			float x = touchPoint.x, y = touchPoint.y;
			if (right.contains(x, y))
				moveRight = true;
			else if (left.contains(x, y))
				moveLeft = true;
			else if (up.contains(x, y))
				jump = true;
			else if (shoot.contains(x, y))
				fire = true;
			else if (pistol.contains(x, y))
				selectGun(game, 0);
			else if (m3.contains(x, y))
				selectGun(game, 1);
			else if (shotgun.contains(x, y))
				selectGun(game, 2);
		}

		pressed = moveRight || moveLeft;
		// With both side pads held, right wins for both direction and state, because it is tested
		// first.
		if (moveRight)
			mario.setDirection(Mario.State_Move_RIGHT);
		else if (moveLeft)
			mario.setDirection(Mario.State_Move_LEFT);

		// In the air he stays jumping, so the single impulse and the landing rule work; the side
		// controls then only turn him.
		if (jump || mario.isJumping())
			mario.setState(Mario.State_Jump_move);
		else if (moveRight)
			mario.setState(Mario.State_Move_RIGHT);
		else if (moveLeft)
			mario.setState(Mario.State_Move_LEFT);
		else
			mario.setState(Mario.State_Stop);

		// The knife pose ends by itself.
		if (mario.getStateEspecial() != Mario.State_Knife)
			mario.setStateEspecial(fire ? Mario.State_Disparar : Mario.State_N_Disparar);
	}

	/**
	 * A new weapon only when the symbol touched is not the one selected already.
	 */
	private void selectGun(GameWorld game, int index) {
		// A finger resting on a symbol hits it on every frame, so this keeps the current weapon
		// object instead of rebuilding it each time.
		if (game.getIndexSelectedGun() == index)
			return;
		game.setIndexSelectedGun(index);
		Mario mario = game.getMario();
		if (index == 0)
			mario.setArma(new Pistol(game, (short) 3, 500, "Mario"));
		else if (index == 1)
			mario.setArma(new M3(game));
		else
			mario.setArma(new Shotgun(game));
	}

	/**
	 * Whether a side control is held.
	 */
	public boolean isPressed() {
		return pressed;
	}
}

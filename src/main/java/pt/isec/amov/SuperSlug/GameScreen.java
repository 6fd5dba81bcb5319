/*
 * Screen that shows a loading animation until the level, sounds and texture regions report ready,
 * then runs the game at a fixed 40 updates per second. While loading it draws Assets.loading
 * full-screen. Once all three flags are set it starts the level music and switches to the running
 * state. From then on render runs up to three fixed 25 ms updates to catch up with wall time, then
 * renders once. show and resume reset the tick clock so time spent away is not replayed.
 */
package pt.isec.amov.SuperSlug;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.me.MaquinaEstados.State;
import com.me.MaquinaEstados.State_Game_Loading;
import com.me.MaquinaEstados.State_Game_Runing;

public class GameScreen implements Screen {

	public static final short TICKS_PER_SECOND = 40;
	/**
	 * 1,000,000,000 / 40 = 25,000,000 ns, or 25 ms per tick.
	 */
	public static final long SKIP_TICKS = 1000000000 / TICKS_PER_SECOND;
	/**
	 * Caps the updates run in one frame so a long stall cannot trigger an unbounded burst.
	 */
	private static final short MAX_FRAMESKIP = 3;

	private World world;
	private GameWorld game = null;
	/**
	 * System.nanoTime() value at which the next fixed update is due.
	 */
	public long mNextGameTick = 0;
	private int mLoops;
	private float deltatime;
	private float stateTime = 0;
	private OrthographicCamera guicam;
	private SpriteBatch spriteBatch;
	private BitmapFont font;
	private State state;
	private long lastRender;
	FPSLogger fpsLogger;
	/**
	 * Fallback size; it is replaced by the real screen size only when height exceeds 320 and width
	 * exceeds 480.
	 */
	public int h = 334;
	public int w = 502;

	public GameScreen() {
		// resolution fullscreen

		if (Gdx.graphics.getHeight() > 320 && Gdx.graphics.getWidth() > 480) {
			w = Gdx.graphics.getWidth();
			h = Gdx.graphics.getHeight();
		}

		guicam = new OrthographicCamera(w, h);
		// Centring the camera at half the size puts (0, 0) at the bottom-left corner.
		guicam.position.set(w / 2, h / 2, 0);

		spriteBatch = new SpriteBatch();

		spriteBatch.setProjectionMatrix(guicam.combined);
		font = new BitmapFont(Gdx.files.internal("data/font1.fnt"), false);
		state = new State_Game_Loading(this);

		lastRender = System.nanoTime();
		fpsLogger = new FPSLogger();
		state.renderState();
		// Set last, so time spent building the screen is not counted as owed ticks.
		mNextGameTick = System.nanoTime();
	}

	@Override
	public void render(float delta) {

		if (state instanceof State_Game_Loading) {
			// setGame must have been called before the first render, because game is read here.
			if (game.getRender().load && SoundAssets.load
					&& Assets.LoadRegions) {
				getGame().getRender().load = false;
				SoundAssets.playMusic(Settings.leveToLoad, true);
				// Restarts the clock so the time spent loading is not caught up as a burst of
				// updates.
				mNextGameTick = System.nanoTime();
				setState(new State_Game_Runing(this));
			}

			stateTime += delta;
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			guicam.update();
			spriteBatch.setProjectionMatrix(guicam.combined);
			spriteBatch.begin();

			spriteBatch.draw(Assets.loading.getKeyFrame(stateTime, 0),
					guicam.position.x - w / 2, guicam.position.y - h / 2, w, h);
			spriteBatch.end();
		} else {
			mLoops = 0;

			// fixed-step updates, catching up at most MAX_FRAMESKIP ticks per frame
			while (System.nanoTime() > mNextGameTick
					&& mLoops < MAX_FRAMESKIP) {

				// Fixed step matching SKIP_TICKS, so the simulation does not depend on the frame
				// rate.
				deltatime = 0.025f;
				state.updateState(deltatime);

				mNextGameTick += SKIP_TICKS;
				mLoops++;

				Log.i("deltatime", "" + deltatime);
				Log.i("mLoops", "" + mLoops);
				Log.i("NextGameTick", "" + mNextGameTick);

			}

			// Renders once per frame even when no tick was due.
			getState().renderState();
		}
	}

	/**
	 * Leaves mNextGameTick untouched, so any pending catch-up still applies.
	 */
	public void reset() {

		mLoops = 0;
		stateTime = 0;

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		mNextGameTick = System.nanoTime();
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// Without this, the paused time would be replayed as MAX_FRAMESKIP ticks per frame until
		// caught up.
		mNextGameTick = System.nanoTime();
	}

	@Override
	public void dispose() {

	}

	public long getLastRender() {
		return lastRender;
	}

	public void setLastRender(long lastRender) {
		this.lastRender = lastRender;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public GameWorld getGame() {
		return game;
	}

	public void setGame(GameWorld game) {
		this.game = game;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public OrthographicCamera getGuicam() {
		return guicam;
	}

	public void setGuicam(OrthographicCamera guicam) {
		this.guicam = guicam;
	}

	public SpriteBatch getSpriteBatch() {
		return spriteBatch;
	}

	public void setSpriteBatch(SpriteBatch spriteBatch) {
		this.spriteBatch = spriteBatch;
	}

	public BitmapFont getFont() {
		return font;
	}

	public void setFont(BitmapFont font) {
		this.font = font;
	}

	public float getStateTime() {
		return stateTime;
	}

	public void setStateTime(float stateTime) {
		this.stateTime = stateTime;
	}

	public int getmLoops() {
		return mLoops;
	}

	public void setmLoops(int mLoops) {
		this.mLoops = mLoops;
	}

}

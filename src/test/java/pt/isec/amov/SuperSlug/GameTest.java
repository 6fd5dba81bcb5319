/*
 * Base for the game tests. Before each test it puts a headless libGDX app, mocks for GL, graphics
 * and input into the Gdx statics, and a mocked AndroidBridge. Tests then start a level through
 * activities built by Robolectric, feed touches by restubbing the input mock, and advance the game
 * one update at a time with tick. The Gdx and Settings state is static, so each test must start
 * its level through startLevel or chooseLevel after startGdx has run.
 */
package pt.isec.amov.SuperSlug;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import Eldalia.Mario;

import android.widget.GridView;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.me.MaquinaEstados.State_Game_Runing;

import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.mockito.stubbing.Answer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the game as the app starts it, on libGDX's headless backend standing in for the device: an
 * 800x480 screen, a GL20 that draws nothing, and touches given through Gdx.input.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected static final int WIDTH = 800, HEIGHT = 480;
	/** Centres of the on-screen controls at 800x480, as GameWorldRender draws them. */
	protected static final float[] LEFT = { 104, 59 }, RIGHT = { 214, 59 }, SHOOT = { 586, 54 }, JUMP = { 696, 79 },
			PISTOL = { 572, 414 }, M3 = { 652, 414 }, SHOTGUN = { 732, 414 };

	protected Input input;
	protected AndroidBridge bridge;
	protected SuperSlugGame game;
	protected GameScreen screen;

	@Before
	public void startGdx() {
		// Gdx.app is static and survives from one test to the next, so the headless app is built
		// only once. An updatesPerSecond of -1 stops its own loop from rendering and leaves every
		// frame to the test.
		if (!(Gdx.app instanceof HeadlessApplication)) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
		}
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Shader compile and program link queries report success by writing 1 into the status
		// buffer, the call's third argument, so the shaders created during loading pass.
		Answer<Void> success = invocation -> {
			((IntBuffer) invocation.getArgument(2)).put(0, 1);
			return null;
		};
		doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(WIDTH);
		when(graphics.getHeight()).thenReturn(HEIGHT);
		Gdx.graphics = graphics;
		input = mock(Input.class);
		// Input checks pointers 0 to 4, and these helpers only ever touch pointer 0.
		when(input.getMaxPointers()).thenReturn(5);
		Gdx.input = input;
		bridge = mock(AndroidBridge.class);
	}

	/**
	 * The menu and the level chooser set Settings, then the game starts as GameAplication starts
	 * it, and runs until the level is playing.
	 */
	protected void startLevel(int position) {
		Robolectric.buildActivity(MainActivity.class).setup();
		chooseLevel(position);
	}

	protected void chooseLevel(int position) {
		Level chooser = Robolectric.buildActivity(Level.class).setup().get();
		GridView grid = (GridView) chooser.findViewById(R.id.Gridview);
		// The click runs Level's handler, which fills Settings with the level and its position
		// only when that level is open.
		grid.performItemClick(null, position, position);
		// as in a new process, nothing is loaded yet
		SoundAssets.load = false;
		Assets.LoadRegions = false;
		game = new SuperSlugGame(bridge);
		game.create();
		screen = (GameScreen) game.getScreen();
		// Loading goes on frame by frame until the running state appears, and then one normal
		// update follows.
		waitForRunning();
		tick(1);
	}

	protected void waitForRunning() {
		// Allows at most 500 renders with 10 ms sleeps, about five seconds, and does not fail by
		// itself if the state never changes.
		for (int i = 0; i < 500 && !(screen.getState() instanceof State_Game_Runing); i++) {
			game.render();
			sleep(10);
		}
	}

	/** Runs the game for that many of its fixed 25 ms updates. */
	protected void tick(int updates) {
		for (int i = 0; i < updates; i++) {
			// Setting the next tick time just before now makes each render treat an update as due,
			// whatever the real time is.
			screen.mNextGameTick = System.nanoTime() - 1;
			game.render();
		}
	}

	protected Mario mario() {
		return screen.getGame().getMario();
	}

	/** Puts Mario on the ground at x metres, standing still. */
	protected void placeMario(float x) {
		mario().getMarioBody().setTransform(x, 2.55f, 0);
		mario().getMarioBody().setLinearVelocity(0, 0);
		// Two updates let the body settle and let contacts fire at the new spot.
		tick(2);
	}

	protected void touch(float[] control) {
		touch(control[0], control[1]);
	}

	/** Runs the game until done, or fails after that many updates. */
	protected void tickUntil(int most, BooleanSupplier done) {
		for (int i = 0; i < most && !done.getAsBoolean(); i++)
			tick(1);
		assertTrue(done.getAsBoolean());
	}

	/** A finger on the screen at (x, y), y counted up from the bottom as the game draws. */
	protected void touch(float x, float y) {
		when(input.isTouched(0)).thenReturn(true);
		when(input.getX(0)).thenReturn((int) x);
		// Flips y into libGDX's top-down touch rows: the left pad's centre at y = 59 becomes row
		// 480 - 1 - 59 = 420, and the guicam's unproject maps it back to 480 - 420 - 1 = 59.
		when(input.getY(0)).thenReturn(HEIGHT - 1 - (int) y);
	}

	protected void release() {
		// Only pointer 0 is lifted; its stubbed x and y stay, but they are ignored while it is not
		// touched.
		when(input.isTouched(0)).thenReturn(false);
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag rather than losing it.
			Thread.currentThread().interrupt();
		}
	}
}

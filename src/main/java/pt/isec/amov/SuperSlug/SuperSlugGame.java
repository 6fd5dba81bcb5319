/*
 * Starts the game. create applies the sound settings and loads sounds on a background thread. It
 * then loads images on the calling thread with one retry, and builds regions on another thread
 * while GameScreen is set. The static bridge lets any code return to the menu activities.
 */
package pt.isec.amov.SuperSlug;

import android.util.Log;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class SuperSlugGame extends Game {
	
	/**
	 * Static and set by the constructor, so goBackToActivities works only after an instance has
	 * been built.
	 */
	private static AndroidBridge AndroidGameActivity;
	
	public SuperSlugGame(AndroidBridge gameAplication) {
		AndroidGameActivity = gameAplication;
	}

		
	@Override
	public void create() {
		SoundAssets.applySettings();
		
		LoadSounds loadSounds = new LoadSounds();
		loadSounds.start();
		
		// Retry the image loading once before giving up
		try {
			Assets.load();
		} catch (Exception e) {
			Log.i("Erro Imagens", "Erro a carregar as imagens");
			try {
				Assets.load();
			} catch (Exception e1) {
				Log.i("Erro Imagens", "Erro a carregar as imagens");
			}
		}
		
		CreatRegions creatRegions = new CreatRegions();
		creatRegions.start();
		setScreen(new GameScreen());
	}
	
	public static void goBackToActivities() {
		AndroidGameActivity.goBackToMenu();
	}
	
	public class CreatRegions extends Thread{
		
		@Override
		public void run() {
			Assets.creatRegions();
		}
		
	}
	
	public class LoadSounds extends Thread{
		
		@Override
		public void run() {
			try {
				SoundAssets.load();
			} catch (Exception e) {
				try {
					Gdx.app.log("Erro Sons", "Erro ao carregar Sons");
					SoundAssets.load();
				} catch (Exception e2) {
					Gdx.app.log("Erro Sons", "Erro ao carregar Sons (2 vez)");
					// After two failures, sounds are switched off and load is marked done, so the
					// flag does not stay false.
					SoundAssets.CanPlaySounds = false;
					SoundAssets.load = true;
				}
				
				
			}
		}
		
	}

}

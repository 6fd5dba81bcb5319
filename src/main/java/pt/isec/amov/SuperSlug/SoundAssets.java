/*
 * Holds the game's music and sound effects in static maps keyed by name and plays them at volumes
 * taken from the saved settings. applySettings must run before playback, because CanPlaySounds
 * starts false and blocks every play call. load must fill the maps first; a missing key or
 * unfilled map only logs an error. The load flag turns true once every file has been opened.
 */
package pt.isec.amov.SuperSlug;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class SoundAssets {
	
	/**
	 * Hold float volumes from 0.0 to 1.0 that applySettings derives from the stored percentages.
	 */
	public static float MusicVolume, SfxVolume;
	public static boolean CanPlaySounds;
	public static HashMap<String, Music> musics;
	public static HashMap<String, Sound> sounds;
	/**
	 * The track last passed to playMusic. stopMusic reaches only this one.
	 */
	public static Music mymusic;
	public static boolean load = false;
	
	//Function that load all the sounds
	public static void load () {
		
		// Some keys share a file: level7 to level10 reuse the tracks of levels 3, 2, 1 and 5, each
		// as its own Music instance.
		musics = new HashMap<String, Music>();
		musics.put("level1", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level1.ogg")));
		musics.put("level2", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level2.ogg")));
		musics.put("level3", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level3.ogg")));
		musics.put("level4", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level4.ogg")));
		musics.put("level5", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level5.ogg")));
		musics.put("level6", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level6.ogg")));
		musics.put("level7", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level3.ogg")));
		musics.put("level8", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level2.ogg")));
		musics.put("level9", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level1.ogg")));
		musics.put("level10", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/level5.ogg")));
		musics.put("gamecomplete", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/GameComplete.ogg")));
		musics.put("gameover", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/gameOver.ogg")));
		musics.put("levelcomplete", Gdx.audio.newMusic(Gdx.files.internal("data/Music_Sounds/Musics/levelComplete.ogg")));
		
		sounds = new HashMap<String, Sound>();
		sounds.put("mine", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/mine.ogg")));
		sounds.put("pistol", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/pistol.ogg")));
		sounds.put("shotgun", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/Shotgun.ogg")));
		sounds.put("machine", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/machine.ogg")));
		sounds.put("marcodie", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/Marcodie.ogg")));
		sounds.put("enemydie", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/Soldier.ogg")));
		sounds.put("coin", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/coin.ogg")));
		sounds.put("Allen1", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/Allen1.ogg")));
		sounds.put("Allen2", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/Allen2.ogg")));
		sounds.put("Allen3", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/Allen3.ogg")));
		sounds.put("WMachineGun", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/WMachineGun.ogg")));
		sounds.put("WShotgun", Gdx.audio.newSound(Gdx.files.internal("data/Music_Sounds/Sounds/WShotgun.ogg")));
		
		// Set last, so true here means every file above was opened without an exception.
		load = true;
	}
	
	//Function to apply Musics Settings
	public static void applySettings () {
		// Stored values are percentages from the seek bars. Dividing by 100.0f gives the float
		// volume, so the default 50 becomes 0.5.
		MusicVolume = Settings.pref.getInt("MusicVolume", 50)/100.0f;
		SfxVolume = Settings.pref.getInt("SfxVolume", 50)/100.0f;
		CanPlaySounds = Settings.pref.getBoolean("Som", true);
	}
	
	//Function to play the musics
	public static void playMusic (String music, boolean loop) {
		if (CanPlaySounds) {
			try {
				// get returns null for an unknown key, so the next call throws and is caught,
				// leaving mymusic null.
				mymusic = musics.get(music);
				mymusic.setVolume(MusicVolume);
				mymusic.setLooping(loop);
				mymusic.play();
			} catch (Exception e) {
				Log.i("Erro Som", "Erro a reproduzir");
			}
		}
	}
	
	//Function to stop the musics
	public static void stopMusic () {
		if (mymusic != null)
			mymusic.stop();
	}
	
	//Function to play the sounds
	public static void playSounds (String sound) {
		if (CanPlaySounds) {
			try {
				Sound mysound = sounds.get(sound);
				// An unknown key or unloaded map throws here, and the exception is only logged, so
				// a wrong key plays nothing without failing.
				mysound.play(SfxVolume);
			} catch (Exception e) {
				Log.i("Erro Som", "Erro a reproduzir");
			}
		}
	}

}

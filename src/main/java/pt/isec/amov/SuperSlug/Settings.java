/*
 * Plain static fields, so their values last only as long as the process. pref stays null until
 * MainActivity sets it.
 */
package pt.isec.amov.SuperSlug;

import android.content.SharedPreferences;

/**
 * What the menus hand to the game: the stored preferences, the levels in order, the level chosen
 * and the total score.
 */
public class Settings {

	public static SharedPreferences pref;

	/**
	 * Level names, as SoundAssets keys their music and as the folders under data/world/.
	 */
	public static String[] LevelInfo = { "level1", "level2", "level3", "level4", "level5", "level6",
			"level7", "level8", "level9", "level10" };

	public static String leveToLoad = LevelInfo[0];
	/**
	 * This is the index into LevelInfo that matches leveToLoad; Level sets the two together.
	 */
	public static int Currente_Level_position = 0;

	public static int HighScore = 0;
}

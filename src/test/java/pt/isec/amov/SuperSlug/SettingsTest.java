/*
 * Checks the settings screen opened from the menu: it shows the stored sound switch and two
 * volumes, button4 saves the controls to MainActivity.pref and closes, button5 closes without
 * writing, and the next level started uses what was saved. startLevel comes from GameTest.
 */
package pt.isec.amov.SuperSlug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends GameTest {

	private Settings_Andorid openSettings() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.button2).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(Settings_Andorid.class, intent).setup().get();
	}

	@Test
	public void theScreenShowsTheStoredSettingsAndSaveStoresTheControls() {
		Settings_Andorid settings = openSettings();
		CheckBox sound = (CheckBox) settings.findViewById(R.id.checkBox1);
		SeekBar music = (SeekBar) settings.findViewById(R.id.seekBar1);
		SeekBar effects = (SeekBar) settings.findViewById(R.id.seekBar2);
		// With nothing stored the screen shows sound on and both bars at 50.
		assertTrue(sound.isChecked());
		assertEquals(50, music.getProgress());
		assertEquals(50, effects.getProgress());

		sound.setChecked(false);
		music.setProgress(20);
		effects.setProgress(80);
		settings.findViewById(R.id.button4).performClick();
		assertTrue(settings.isFinishing());
		// The defaults given here differ from the values set above, so each assert passes only if
		// the value was actually written.
		assertFalse(MainActivity.pref.getBoolean("Som", true));
		assertEquals(20, MainActivity.pref.getInt("MusicVolume", 50));
		assertEquals(80, MainActivity.pref.getInt("SfxVolume", 50));

		// Reopening the screen shows that it reads the saved values back.
		settings = openSettings();
		assertFalse(((CheckBox) settings.findViewById(R.id.checkBox1)).isChecked());
		assertEquals(20, ((SeekBar) settings.findViewById(R.id.seekBar1)).getProgress());
	}

	@Test
	public void cancelStoresNothing() {
		Settings_Andorid settings = openSettings();
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(10);
		settings.findViewById(R.id.button5).performClick();
		assertTrue(settings.isFinishing());
		// Checks that the key is absent, not merely unchanged, so Cancel wrote nothing at all.
		assertFalse(MainActivity.pref.contains("MusicVolume"));
	}

	@Test
	public void theNextGameAppliesTheSettings() {
		Settings_Andorid settings = openSettings();
		((CheckBox) settings.findViewById(R.id.checkBox1)).setChecked(false);
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(30);
		((SeekBar) settings.findViewById(R.id.seekBar2)).setProgress(70);
		settings.findViewById(R.id.button4).performClick();

		startLevel(0);
		// Bar progress becomes a volume out of 100: 30 gives 0.3 and 70 gives 0.7.
		assertEquals(0.3f, SoundAssets.MusicVolume, 0.001f);
		assertEquals(0.7f, SoundAssets.SfxVolume, 0.001f);
		assertFalse(SoundAssets.CanPlaySounds);
	}
}

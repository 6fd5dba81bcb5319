/*
 * Edits the sound settings. onCreate loads the sound switch and both volume bars from the shared
 * preferences, Gravar writes them back and closes, and Cancelar closes without writing.
 */
package pt.isec.amov.SuperSlug;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

public class Settings_Andorid extends Activity {
	
	private CheckBox chkbox;
	private SeekBar sbar,sbar1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings); 
		chkbox =(CheckBox)findViewById(R.id.checkBox1); 
		sbar =(SeekBar)findViewById(R.id.seekBar1); 
        // The defaults 50, 50 and true match those SoundAssets.applySettings uses for the same
        // keys, so unsaved settings look the same here and in the game.
        sbar.setProgress(MainActivity.pref.getInt("MusicVolume", 50));
        sbar1 =(SeekBar)findViewById(R.id.seekBar2); 
        sbar1.setProgress(MainActivity.pref.getInt("SfxVolume", 50));
        chkbox.setChecked(MainActivity.pref.getBoolean("Som", true));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_settings, menu);
		return true;
	}
	
	public void Gravar(View v) {
		SharedPreferences.Editor editor = MainActivity.pref.edit();
		editor.putBoolean("Som", chkbox.isChecked());
		editor.putInt("MusicVolume", sbar.getProgress());
		editor.putInt("SfxVolume", sbar1.getProgress());
		// commit writes synchronously, so the values are stored before finish returns to the
		// previous screen.
		editor.commit();
		finish();
	}
	
	public void Cancelar(View v) {
		finish();
	}


}

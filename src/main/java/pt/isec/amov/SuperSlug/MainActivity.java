/*
 * Menu activity: it opens the "SuperSlug" preferences, publishes them and the stored high score
 * through Settings for the other screens, and starts the level chooser, settings and scores
 * screens.
 */
package pt.isec.amov.SuperSlug;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

	public static SharedPreferences pref;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Level reads Settings.pref to decide which levels are open, so this must run before the
		// chooser opens.
		pref = getSharedPreferences("SuperSlug", MODE_PRIVATE);
		Settings.pref = pref;
		Settings.HighScore = pref.getInt("HighScore", 0);
	}

	public void NovoJogo(View v) {
		startActivity(new Intent(this, Level.class));
	}

	public void Definicoes(View v) {
		startActivity(new Intent(this, Settings_Andorid.class));
	}

	public void Pontuacoes(View v) {
		startActivity(new Intent(this, Scores.class));
	}
}

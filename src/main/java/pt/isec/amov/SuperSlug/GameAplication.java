/*
 * Android activity that runs SuperSlugGame with itself as the bridge, so goBackToMenu finishes the
 * game and uncovers the menu, since Level has already finished itself.
 */
package pt.isec.amov.SuperSlug;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class GameAplication extends AndroidApplication implements AndroidBridge {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new SuperSlugGame(this));
	}

	@Override
	public void goBackToMenu() {
		finish();
	}
}

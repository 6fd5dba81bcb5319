/*
 * Grid of level thumbnails built from Settings.LevelInfo, where a locked level shows its "_locked"
 * image and ignores clicks. A click on an open level writes the level's name and position into
 * Settings before the game activity starts.
 */
package pt.isec.amov.SuperSlug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The level chooser. A level is open when its index is at most the stored "CompletedLevels".
 */
public class Level extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		GridView grid = (GridView) findViewById(R.id.Gridview);
		grid.setAdapter(new LevelAdapter());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (isOpen(position)) {
					Settings.leveToLoad = Settings.LevelInfo[position];
					Settings.Currente_Level_position = position;
					startActivity(new Intent(Level.this, GameAplication.class));
					// the game goes back to the menu when it ends
					finish();
				}
			}
		});
	}

	private boolean isOpen(int position) {
		// With CompletedLevels stored as 1, positions 0 and 1 are open; with nothing stored, the
		// default of 0 opens only the first level.
		return position <= Settings.pref.getInt("CompletedLevels", 0);
	}

	class LevelAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return Settings.LevelInfo.length;
		}

		@Override
		public Object getItem(int position) {
			return Settings.LevelInfo[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image = convertView == null ? new ImageView(Level.this) : (ImageView) convertView;
			// A locked level3 looks up the drawable named "level3_locked". getIdentifier resolves
			// the name at runtime, so every level name and its locked form need a matching
			// drawable resource.
			String drawable = Settings.LevelInfo[position] + (isOpen(position) ? "" : "_locked");
			image.setImageResource(getResources().getIdentifier(drawable, "drawable", getPackageName()));
			return image;
		}
	}
}

/*
 * Stand-in for the tiled-map API that older libGDX releases held and no registry serves: the
 * map's tileset image, found in the pack directory, cut into one region per tile id.
 */
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntMap;

public class TileAtlas {

	private Texture texture;
	private IntMap<TextureRegion> regions = new IntMap<TextureRegion>();

	public TileAtlas(TiledMap map, FileHandle packDirectory) {
		texture = new Texture(packDirectory.child(map.tileSetImage));
		int columns = texture.getWidth() / map.tileWidth;
		int rows = texture.getHeight() / map.tileHeight;
		for (int row = 0; row < rows; row++)
			for (int column = 0; column < columns; column++)
				regions.put(map.firstGid + row * columns + column, new TextureRegion(texture,
						column * map.tileWidth, row * map.tileHeight, map.tileWidth, map.tileHeight));
	}

	public TextureRegion getRegion(int id) {
		return regions.get(id);
	}

	public void dispose() {
		texture.dispose();
	}
}

/*
 * Stand-in for the tiled-map API that older libGDX releases held and no registry serves: draws
 * the tiles of a TiledMap that fall in a view, with its own SpriteBatch.
 */
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

public class TileMapRenderer {

	private TiledMap map;
	private TileAtlas atlas;
	private SpriteBatch spriteBatch = new SpriteBatch();

	/**
	 * tilesPerBlockX and tilesPerBlockY are ignored in this stub and tiles are drawn one by one
	 * each frame, unlike libGDX's old renderer, which cached the map in blocks of that size.
	 */
	public TileMapRenderer(TiledMap map, TileAtlas atlas, int tilesPerBlockX, int tilesPerBlockY) {
		this.map = map;
		this.atlas = atlas;
	}

	public Matrix4 getProjectionMatrix() {
		return spriteBatch.getProjectionMatrix();
	}

	/**
	 * (x, y) is the view's top-left corner in map pixels, y counted up from the map's bottom.
	 */
	public void render(int x, int y, int width, int height, int[] layers) {
		int mapHeight = map.height * map.tileHeight;
		int firstColumn = Math.max(0, x / map.tileWidth);
		int lastColumn = Math.min(map.width - 1, (x + width) / map.tileWidth);
		int firstRow = Math.max(0, (mapHeight - y) / map.tileHeight);
		int lastRow = Math.min(map.height - 1, (mapHeight - y + height) / map.tileHeight);
		spriteBatch.begin();
		for (int layer : layers)
			for (int row = firstRow; row <= lastRow; row++)
				for (int column = firstColumn; column <= lastColumn; column++) {
					TextureRegion region = atlas.getRegion(map.layers.get(layer).tiles[row][column]);
					if (region != null)
						spriteBatch.draw(region, column * map.tileWidth, (map.height - 1 - row) * map.tileHeight);
				}
		spriteBatch.end();
	}

	public void dispose() {
		spriteBatch.dispose();
	}
}

/*
 * Stand-in for the tiled-map API that older libGDX releases held and no registry serves: a map
 * read from a TMX file by TiledLoader, with the fields that TiledMapHelper reads.
 */
package com.badlogic.gdx.graphics.g2d.tiled;

import java.util.ArrayList;
import java.util.HashMap;

public class TiledMap {

	/** Size in tiles, and of one tile in pixels. */
	public int width, height, tileWidth, tileHeight;
	public HashMap<String, String> properties = new HashMap<String, String>();
	public ArrayList<Layer> layers = new ArrayList<Layer>();
	public ArrayList<ObjectGroup> objectGroups = new ArrayList<ObjectGroup>();

	/** The tileset's image file name and the id of its first tile. */
	public String tileSetImage;
	public int firstGid;

	public static class Layer {
		/** Tile ids by row, top row first, then by column; 0 is an empty cell. */
		public int[][] tiles;
	}

	public static class ObjectGroup {
		public ArrayList<MapObject> objects = new ArrayList<MapObject>();
	}

	public static class MapObject {
		public String name;
		/** In map pixels, y counted from the top. */
		public int x, y, width, height;
		public HashMap<String, String> properties = new HashMap<String, String>();
	}
}

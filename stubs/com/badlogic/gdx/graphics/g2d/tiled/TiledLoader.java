/*
 * Stand-in for the tiled-map API that older libGDX releases held and no registry serves: reads a
 * TMX file as Tiled writes it (one tileset, layers in CSV, object groups) into a TiledMap.
 */
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import java.util.HashMap;

public class TiledLoader {

	public static TiledMap createMap(FileHandle tmxFile) {
		Element root = new XmlReader().parse(tmxFile);
		TiledMap map = new TiledMap();
		map.width = root.getIntAttribute("width");
		map.height = root.getIntAttribute("height");
		map.tileWidth = root.getIntAttribute("tilewidth");
		map.tileHeight = root.getIntAttribute("tileheight");
		readProperties(root, map.properties);

		Element tileset = root.getChildByName("tileset");
		map.firstGid = tileset.getIntAttribute("firstgid", 1);
		String source = tileset.getChildByName("image").getAttribute("source");
		map.tileSetImage = source.substring(source.lastIndexOf('/') + 1);

		for (Element layerElement : root.getChildrenByName("layer")) {
			// Only CSV layer data is read here; libGDX's old loader also decoded base64 data,
			// plain or compressed, which this stub would fail to parse.
			String[] cells = layerElement.getChildByName("data").getText().trim().split("\\s*,\\s*");
			TiledMap.Layer layer = new TiledMap.Layer();
			layer.tiles = new int[map.height][map.width];
			for (int i = 0; i < cells.length; i++)
				layer.tiles[i / map.width][i % map.width] = Integer.parseInt(cells[i]);
			map.layers.add(layer);
		}

		for (Element groupElement : root.getChildrenByName("objectgroup")) {
			TiledMap.ObjectGroup group = new TiledMap.ObjectGroup();
			for (Element objectElement : groupElement.getChildrenByName("object")) {
				TiledMap.MapObject object = new TiledMap.MapObject();
				object.name = objectElement.getAttribute("name", "");
				object.x = (int) objectElement.getFloatAttribute("x", 0);
				object.y = (int) objectElement.getFloatAttribute("y", 0);
				object.width = (int) objectElement.getFloatAttribute("width", 0);
				object.height = (int) objectElement.getFloatAttribute("height", 0);
				readProperties(objectElement, object.properties);
				group.objects.add(object);
			}
			map.objectGroups.add(group);
		}
		return map;
	}

	private static void readProperties(Element element, HashMap<String, String> properties) {
		Element propertiesElement = element.getChildByName("properties");
		if (propertiesElement != null)
			for (Element property : propertiesElement.getChildrenByName("property"))
				properties.put(property.getAttribute("name"), property.getAttribute("value"));
	}
}

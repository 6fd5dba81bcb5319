/*
 * Loads a tiled level, turns its objects and tile collision outlines into game entities and
 * physics bodies, and draws the map under a camera. Calls must come in order: setPackerDirectory,
 * then loadMap, then loadObjects and loadCollisions, with prepareCamera before any render or
 * getCamera. loadObjects reads map properties and object group 0 and hands each new entity to the
 * game reached through the GameWorldRender. loadCollisions pairs a per-tile outline file with tile
 * layer 0, merges touching segments, and attaches them plus four map-border edges to one static
 * Box2D body.
 */
package pt.isec.amov.SuperSlug;

import Bonus.Armor;
import Bonus.Chicken;
import Bonus.Coin;
import Bonus.Diamond;

import Eldalia.Barrel;
import Eldalia.Box;
import Eldalia.Enemy;
import Eldalia.Ground;
import Eldalia.Laser;
import Eldalia.Lava;
import Eldalia.Mario;
import Eldalia.Mine;
import Eldalia.Pistol;
import Eldalia.Platforms;
import Eldalia.PowHomeless;
import Eldalia.Spyke;
import Eldalia.Teleport;

import Renders.GameWorldRender;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.tiled.TileAtlas;
import com.badlogic.gdx.graphics.g2d.tiled.TileMapRenderer;
import com.badlogic.gdx.graphics.g2d.tiled.TiledLoader;
import com.badlogic.gdx.graphics.g2d.tiled.TiledMap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.HashMap;

public class TiledMapHelper {
	/**
	 * Only tile layer 0 is drawn; loadCollisions also reads only layer 0.
	 */
	private static final int[] layersList = new int[]{ 0 };
	private TiledMap map;
	private TileAtlas tileAtlas;
	private TileMapRenderer tileMapRenderer;
	private OrthographicCamera camera;
	private FileHandle packFileDirectory;
	/**
	 * Gives access to the game, its physics world and screen size; loadObjects and render depend
	 * on it being non-null.
	 */
	private GameWorldRender gameR;
	
	/**
	 * Background key read from the map's "background" property by loadObjects, so render needs
	 * loadObjects to have run first.
	 */
	String backinfo;

	/**
	 * Only stores the renderer; the map, atlas, renderer and camera stay null until the load and
	 * prepare methods run.
	 */
	public TiledMapHelper(GameWorldRender gameR, String level_folder) {
		this.gameR=gameR;
	}
	
	/**
	 * Draws the background image sized to the screen and centred on the camera, then the tile
	 * layer. The background batch is begun and ended before the tile renderer runs, since both
	 * draw with their own batches.
	 */
	public void render(GameWorldRender game) {

			tileMapRenderer.getProjectionMatrix().set(camera.combined);
			game.getSpriteBatch().setProjectionMatrix(getCamera().combined);
			game.getSpriteBatch().begin();
			game.getSpriteBatch().draw(Assets.background.get(backinfo), getCamera().position.x-game.getScreenWidth()/2,
                    getCamera().position.y-game.getScreenHeight()/2, game.getScreenWidth(), game.getScreenHeight());
			game.getSpriteBatch().end();	
			Vector3 tmp = new Vector3();
			// Unprojecting the zero vector gives the world point under screen corner (0,0); the
			// tile renderer draws the screen-sized area starting there.
			camera.unproject(tmp);
			tileMapRenderer.render((int) tmp.x, (int) tmp.y, gameR.getScreenWidth(),gameR.getScreenHeight(), layersList);
	}

	/**
	 * Map height in pixels, tile rows times tile height; for example 20 rows of 32 pixels gives
	 * 640.
	 */
	public int getHeight() {
		return (map.height * map.tileHeight);
	}
	
	public int getWidth() {
		return (map.width * map.tileWidth);
	}

	public TiledMap getMap() {
		return map;
	}
	
	/**
	 * Frees the atlas and tile renderer created in loadMap; calling it before loadMap fails
	 * because both are still null.
	 */
	public void dispose() {
		tileAtlas.dispose();
		tileMapRenderer.dispose();
	}
	
	public void setPackerDirectory(String packDirectory) {
		packFileDirectory = Gdx.files.internal(packDirectory);
	}
	
	
	/**
	 * Parses the TMX file, builds the tile atlas from the packer directory and a renderer that
	 * draws in blocks of 16 by 16 tiles. Each call replaces the previous map, atlas and renderer
	 * without disposing them.
	 */
	public void loadMap(String tmxFile) {
		if (packFileDirectory == null) {
			throw new IllegalStateException("loadMap() called out of sequence");
		}

		map = TiledLoader.createMap(Gdx.files.internal(tmxFile));
		tileAtlas = new TileAtlas(map, packFileDirectory);
		tileMapRenderer = new TileMapRenderer(map, tileAtlas, 16, 16);
	}
	
	
	/**
	 * Turns each named object of object group 0 into an entity and registers it with the game.
	 * Names are matched ignoring case; an object whose name matches none of the blocks is skipped.
	 * Positions and sizes are mostly cast to short, so values outside -32768 to 32767 wrap. The
	 * map height in tiles is passed to each entity along with the pixel coordinates. Calling it
	 * twice adds every entity again.
	 */
	public void loadObjects(){
		backinfo=map.properties.get("background");
		for(int i=0;i<map.objectGroups.get(0).objects.size();i++){
			
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Mario")){
				// Each Mario object builds a new Mario with its own Pistol and passes it to
				// SetMario.
				gameR.getGame().SetMario(new Mario(gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)getMap().height,new Pistol( gameR.getGame(),(short) 3,500, "Mario"),gameR.getGame()));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Box")){
				gameR.getGame().getBoxes().add(new Box( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)32,(short)32,(short)getMap().height, gameR.getGame()));
			}
			// The fourth short passed to each bonus differs by type: 10 for Coin, 40 for Chicken,
			// 100 for Diamonds, 50 for Armor.
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Coin")){
				gameR.getGame().getBonus().add(new Coin( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)10,(short)getMap().height,(short)0));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Chicken")){
				gameR.getGame().getBonus().add(new Chicken( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)40,(short)getMap().height,(short)0));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Diamonds")){
				gameR.getGame().getBonus().add(new Diamond( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)100,(short)getMap().height,(short)0));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Armor")){
				gameR.getGame().getBonus().add(new Armor( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)50,(short)getMap().height,(short)0));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Ground")){
				gameR.getGame().setGround(new Ground( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)map.objectGroups.get(0).objects.get(i).height,(short)map.objectGroups.get(0).objects.get(i).width,(short)getMap().height, gameR.getGame()));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("CheckPoint")){
				// Checkpoint and Finish receive the raw coordinates and sizes, without the short
				// casts used for the other entities.
				gameR.getGame().getCheckPoints().add(new Checkpoint( gameR.getGame().getWorld(),map.objectGroups.get(0).objects.get(i).x,map.objectGroups.get(0).objects.get(i).y,map.objectGroups.get(0).objects.get(i).height,map.objectGroups.get(0).objects.get(i).width,getMap().height, gameR.getGame()));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Finish")){
				gameR.getGame().setFinishMap(new Finish( gameR.getGame().getWorld(),map.objectGroups.get(0).objects.get(i).x,map.objectGroups.get(0).objects.get(i).y,map.objectGroups.get(0).objects.get(i).height,map.objectGroups.get(0).objects.get(i).width,getMap().height, gameR.getGame()));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Enemy")){
				gameR.getGame().getEnemys().add(new Enemy( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)map.objectGroups.get(0).objects.get(i).height,(short)map.objectGroups.get(0).objects.get(i).width,(short)getMap().height, gameR.getGame()));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Mine")){
				gameR.getGame().getMines().add(new Mine( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)map.objectGroups.get(0).objects.get(i).height,(short)map.objectGroups.get(0).objects.get(i).width,(short)getMap().height, gameR.getGame()));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Teleport")){
            // Teleport needs integer "id", "target" and "dir" properties; a missing one makes
            // Integer.parseInt throw NumberFormatException and stops the loop.
            int id = Integer.parseInt(map.objectGroups.get(0).objects.get(i).properties.get("id"));
            int target = Integer.parseInt(map.objectGroups.get(0).objects.get(i).properties.get("target"));
            int dir = Integer.parseInt(map.objectGroups.get(0).objects.get(i).properties.get("dir"));
            gameR.getGame().getTeleports().add(new Teleport(gameR.getGame().getWorld(), (short) map.objectGroups.get(0).objects.get(i).x, (short) map.objectGroups.get(0).objects.get(i).y, (short) map.objectGroups.get(0).objects.get(i).height, (short) map.objectGroups.get(0).objects.get(i).width, (short) getMap().height, gameR.getGame(),(short)id,(short)target,(short)dir));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Laser")){
			// Laser reads "Active", "Time" and a capital "Dir"; property keys are case-sensitive,
			// so this differs from the lowercase "dir" read for teleports and platforms.
			int Active = Integer.parseInt(map.objectGroups.get(0).objects.get(i).properties.get("Active"));
			int Time = Integer.parseInt(map.objectGroups.get(0).objects.get(i).properties.get("Time"));
			int dir = Integer.parseInt(map.objectGroups.get(0).objects.get(i).properties.get("Dir"));
			gameR.getGame().getLasers().add(new Laser(gameR.getGame().getWorld(), map.objectGroups.get(0).objects.get(i).x, map.objectGroups.get(0).objects.get(i).y, map.objectGroups.get(0).objects.get(i).height, map.objectGroups.get(0).objects.get(i).width, (short) getMap().height, gameR.getGame(),Active,Time,dir));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Lava")){
				gameR.getGame().getLavas().add(new Lava( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,map.objectGroups.get(0).objects.get(i).height,map.objectGroups.get(0).objects.get(i).width,(short)getMap().height, gameR.getGame()));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Platforms")){
				// Platforms also need a "dir" property, parsed and cast to short inline.
				gameR.getGame().getPlatforms().add(new Platforms( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)map.objectGroups.get(0).objects.get(i).height,(short)map.objectGroups.get(0).objects.get(i).width,(short)getMap().height,gameR.getGame(),(short)Integer.parseInt(map.objectGroups.get(0).objects.get(i).properties.get("dir"))));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Pow")){
				gameR.getGame().getPows().add(new PowHomeless( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)map.objectGroups.get(0).objects.get(i).height,(short)map.objectGroups.get(0).objects.get(i).width,(short)getMap().height, gameR.getGame()));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Barrel")){
				gameR.getGame().getBarrels().add(new Barrel( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)map.objectGroups.get(0).objects.get(i).height,(short)map.objectGroups.get(0).objects.get(i).width,(short)getMap().height, gameR.getGame()));
			}
			if(map.objectGroups.get(0).objects.get(i).name.equalsIgnoreCase("Spyke")){
				gameR.getGame().getSpykes().add(new Spyke( gameR.getGame().getWorld(),(short)map.objectGroups.get(0).objects.get(i).x,(short)map.objectGroups.get(0).objects.get(i).y,(short)map.objectGroups.get(0).objects.get(i).height,(short)map.objectGroups.get(0).objects.get(i).width,(short)getMap().height, gameR.getGame()));
			}
		}
	}

	 /**
	  * Builds static Box2D edges from tile outlines. Each line of the file is a tile number
	  * followed by space-separated segments written as x1xy1,x2xy2 in pixels within the tile, e.g.
	  * "5 0x0,32x0". Tile 0 starts with an empty list, so empty cells add nothing; any other tile
	  * type on layer 0 must have a line in the file, or the lookup returns null and the loop
	  * fails.
	  */
	 public void loadCollisions(String collisionsFile, World world, float pixelsPerMeter) {
	        FileHandle fh = Gdx.files.internal(collisionsFile);
	        String[] lines = fh.readString().split("\\r?\\n");
	        HashMap<Integer, ArrayList<LineSegment>> tileCollisionJoints = new HashMap<Integer, ArrayList<LineSegment>>();
	        tileCollisionJoints.put(0, new ArrayList<LineSegment>());
	        for (int n = 0; n < lines.length; n++) {
	            String[] cols = lines[n].split(" ");
	            int tileNo = Integer.parseInt(cols[0]);
	            ArrayList<LineSegment> tmp = new ArrayList<LineSegment>();
	            for (int m = 1; m < cols.length; m++) {
	                String[] coords = cols[m].split(",");
	                String[] start = coords[0].split("x");
	                String[] end = coords[1].split("x");
	                tmp.add(new LineSegment(Integer.parseInt(start[0]), Integer.parseInt(start[1]), Integer.parseInt(end[0]), Integer.parseInt(end[1])));
	            }
	            // A repeated tile number in the file replaces its earlier list.
	            tileCollisionJoints.put(tileNo, tmp);
	        }
	        ArrayList<LineSegment> collisionLineSegments = new ArrayList<LineSegment>();
	        for (int y = 0; y < getMap().height; y++) {
	            for (int x = 0; x < getMap().width; x++) {
	                // Tile rows are stored top row first, so row height-1-y is the row y counted
	                // up from the bottom.
	                int tileType = getMap().layers.get(0).tiles[getMap().height - 1 - y][x];
	                for (int n = 0; n < tileCollisionJoints.get(tileType).size(); n++) {
	                    LineSegment lineSeg = tileCollisionJoints.get(tileType).get(n);
	                    float tileOffsetX = (getMap().tileWidth * x);
	                    float startX = lineSeg.start().x + tileOffsetX;
	                    // Flips tile-local y, which grows downward, into world y growing upward.
	                    // With tileHeight 32, y=2 and a segment y of 0, startY = 32 + 64 - 0 = 96,
	                    // the top of the third row; a segment y of 32 gives 64, its bottom.
	                    float startY = 32.0f + (getMap().tileHeight * y - lineSeg.start().y);
	                    addOrExtendCollisionLineSegment(startX, startY, lineSeg.end().x + tileOffsetX, 32.0f + (getMap().tileHeight * y - lineSeg.end().y), collisionLineSegments);
	                }
	            }
	        }
	        // All merged segments and the four borders share one static body, with density 0.
	        BodyDef groundBodyDef = new BodyDef();
	        groundBodyDef.type = BodyDef.BodyType.StaticBody;
	        Body groundBody = world.createBody(groundBodyDef);
	        for (LineSegment lineSegment : collisionLineSegments) {
	            EdgeShape environmentShape = new EdgeShape();
	            // Vector2.scl scales the stored vectors in place, so after this loop the segments
	            // hold metres rather than pixels.
	            environmentShape.set(lineSegment.start().scl(1.0f / pixelsPerMeter), lineSegment.end().scl(1.0f / pixelsPerMeter));
	            groundBody.createFixture(environmentShape, 0.0f);
	            environmentShape.dispose();
	        }
	        // One EdgeShape is reused for the bottom, top, left and right map borders; each
	        // createFixture copies the current shape before set changes it.
	        EdgeShape mapBounds = new EdgeShape();
	        mapBounds.set(new Vector2(0, 0), new Vector2(getWidth() / pixelsPerMeter, 0));
	        groundBody.createFixture(mapBounds, 0.0f);
	        mapBounds.set(new Vector2(0, getHeight() / pixelsPerMeter), new Vector2(getWidth() / pixelsPerMeter, getHeight() / pixelsPerMeter));
	        groundBody.createFixture(mapBounds, 0.0f);
	        mapBounds.set(new Vector2(0,0), new Vector2(0, getHeight() / pixelsPerMeter));
	        groundBody.createFixture(mapBounds, 0.0f);
	        mapBounds.set(new Vector2((getWidth() / pixelsPerMeter), 0), new Vector2(getWidth()/ pixelsPerMeter, getHeight() / pixelsPerMeter));
	        groundBody.createFixture(mapBounds, 0.0f);
	        mapBounds.dispose();
	 }

	/**
	 * Merges the new segment into the first existing one that accepts it, otherwise appends it.
	 * Only one merge is tried, so two stored segments later bridged by a new one stay separate.
	 */
	private void addOrExtendCollisionLineSegment(float lsx1, float lsy1, float lsx2, float lsy2,
			ArrayList<LineSegment> collisionLineSegments) {
		LineSegment line = new LineSegment(lsx1, lsy1, lsx2, lsy2);
		boolean didextend = false;
		for (LineSegment test : collisionLineSegments) {
			if (test.extendIfPossible(line)) {
				didextend = true;
				break;
			}
		}
		if (!didextend) {
			collisionLineSegments.add(line);
		}
	}

	
	
	public void prepareCamera(int screenWidth, int screenHeight){
		camera = new OrthographicCamera(screenWidth, screenHeight);
		camera.position.set(0, 0, 0);
	}
	
	public OrthographicCamera getCamera() {
		if (camera == null) {
			throw new IllegalStateException("getCamera() called out of sequence");
		}

		return camera;
	}

	

	/**
	 * A pixel-space segment whose endpoints extendIfPossible can move when it absorbs a neighbour.
	 */
	private class LineSegment {
		private Vector2 start = new Vector2();
		private Vector2 end = new Vector2();

		public LineSegment(float x1, float y1, float x2, float y2) {
			start = new Vector2(x1, y1);
			end = new Vector2(x2, y2);
		}

		public Vector2 start() {
			return start;
		}

		public Vector2 end() {
			return end;
		}
		
		/**
		 * Joins a segment that points the same way and touches one end of this one. Directions
		 * come from atan2, so a segment drawn in the reverse direction differs by pi and is never
		 * joined. Ends count as touching within sqrt(2), one diagonal pixel. Example: this
		 * (0,0)->(32,0) and the other (32,0)->(64,0) have equal angles 0, end meets the other's
		 * start at distance 0, so end becomes (64,0), giving one 64-pixel edge.
		 */
		public boolean extendIfPossible(LineSegment lineSegment) {
			boolean extended = false;
			double slope1 = Math.atan2(end.y - start.y, end.x - start.x);
			double slope2 = Math.atan2(lineSegment.end.y - lineSegment.start.y, lineSegment.end.x - lineSegment.start.x);
			if (Math.abs(slope1- slope2) > 0.000000001) {
				// no sando porque têm slopes diferentes
			} else {
				// The four checks run in order and only the first match changes this segment.
				if (start.dst(lineSegment.start) <= Math.sqrt(2.0) + 0.000000001) {
					start.set(lineSegment.end);
					extended = true;
				} else if (end.dst(lineSegment.start) <= Math.sqrt(2.0) + 0.000000001) {
					end.set(lineSegment.end);
					extended = true;
				} else if (end.dst(lineSegment.end) <= Math.sqrt(2.0) + 0.000000001) {
					end.set(lineSegment.start);
					extended = true;
				} else if (start.dst(lineSegment.end) <= Math.sqrt(2.0) + 0.000000001) {
					start.set(lineSegment.start);
					extended = true;
				}
			}
			return extended;
		}

		@Override
		public String toString() {
			return "[" + start.x + "x" + start.y + "] -> [" + end.x + "x" + end.y + "]";
		}
	}
}

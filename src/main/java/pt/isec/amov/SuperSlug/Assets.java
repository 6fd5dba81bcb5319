/*
 * Holds the game's textures, regions and animations in public static fields and fills them in
 * three stages. preload queues music, sounds and some images in a shared AssetManager. load builds
 * textures straight from internal files and picks a full-size or a reduced set of button, bar and
 * screen images from the screen size. creatRegions then cuts those textures into TextureRegion
 * frames and Animation objects, and sets LoadRegions at the end. creatRegions reads textures that
 * load assigns, so load has to run first, and every field stays null until the stage that sets it
 * has run.
 */
package pt.isec.amov.SuperSlug;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

/**
 * All state is static, so every caller shares one set of assets; preload is the only instance
 * method.
 */
public class Assets {
	
	/**
	 * One manager is shared by every caller. AssetManager.load only enqueues a path, so nothing is
	 * read from disk until the manager is updated or told to finish loading.
	 */
	public static AssetManager manager = new AssetManager();
	/**
	 * Becomes true as the last statement of creatRegions, so true means every region and animation
	 * there was assigned. It stays false if creatRegions never runs or throws partway through.
	 */
	public static boolean LoadRegions = false;
	
	/**
	 * Built in load rather than creatRegions, so this animation is ready before the slicing step
	 * runs.
	 */
	public static Animation loading;
	/**
	 * Keyed by the names orange, ice, blue, green and desert; a get with any other key returns
	 * null.
	 */
	public static HashMap<String, Texture> background;
	public static Texture Checkpoint, fundoScreen;
    /**
     * Two 39x107 regions of the Checkpoint sheet, cut at x=1 and x=73. They are set in load,
     * unlike most regions.
     */
    public static TextureRegion ckpVerm,ckpVer;
    /**
     * Holds the standing-legs frame. The private Mario_Text_* sheets below are read only by
     * creatRegions, which cuts the public animations from them.
     */
    public static Texture Mario_Text     ;
    private static Texture Mario_Text_stopBodyShotgun ;
    private static Texture Mario_Text_walkBodyShotgun ;
    private static Texture Mario_Text_stopBodyPistol ;
    private static Texture Mario_Text_marcofire ;
    private static Texture Mario_Text_fireShotgunBody ;
    private static Texture Mario_Text_firePistolBody ;
    private static Texture Mario_Text_walkBodyPistol ;
    private static Texture Mario_Text_walkLegs      ;
    private static Texture Mario_Text_faca_pistol44x45;
    private static Texture Mario_Text_faca_shoutgun54x48; 
    private static Texture Mario_Text_drinking35x37 ;
    private static Texture Mario_Text_sleeping_pistol29x35 ;
    private static Texture Mario_Text_sleeping_shotgun39x36 ;
    private static Texture Mario_Text_revive47x40 ;
    private static Texture Mario_Text_final_pistol38x43;
    private static Texture Mario_Text_final_shoutgun39x39 ;

    
    /**
     * Assigned in creatRegions and null before it. Each one wraps frames cut from a single one of
     * the Mario_Text sheets.
     */
    public static Animation 
    Mario_Pernas_Parado,
    Mario_Tronco_Shotgun_Parado,
    Mario_Tronco_Shotgun_Normal,
    Mario_Tronco_Pistol_Parado,
    Mario_Tronco_M3_Disparar,
    Mario_Tronco_Shotgun_Disparar,
    Mario_Tronco_Pistol_Disparar,
    Mario_Tronco_Pistol_Normal,
    Mario_Pernas_Movimento,
    Mario_Jump_Move,
    Mario_Knife_pistol,
    Mario_Knife_shoutgun,
    Mario_Drinking,
    Mario_Sleeping_pistol,
    Mario_Sleeping_shoutgun,
    Mario_Revive,
    Mario_Win_pistol,
    Mario_Win_shoutgun;
    
    public static Texture                  shotgunShoot;
    public static  Animation shotgun_shoot_anim;
    
    public static  Texture back,boxes;
    public  static Texture gameover;
    
    /**
     * bullet is cut from _bullet, and the three box_* regions are cut from boxes, all in
     * creatRegions.
     */
    public static  TextureRegion tubo, bullet,box_normal,box_bloqued,box_question;
    
	/**
	 * Queues four music tracks, a set of sound effects and several textures by internal path.
	 * Queuing does no I/O; each asset can be fetched from the manager only after the manager has
	 * finished loading it. This is an instance method, so it needs an Assets object even though it
	 * touches only the static manager.
	 */
	public void preload(){		
		// In libGDX, Music assets stream from the file when played. The Sound assets queued below
		// are decoded fully into memory.
		manager.load("data/Music_Sounds/Musics/level1.ogg",Music.class);
		manager.load("data/Music_Sounds/Musics/level2.ogg",Music.class);
		manager.load("data/Music_Sounds/Musics/level3.ogg",Music.class);
		manager.load("data/Music_Sounds/Musics/level4.ogg",Music.class);
		
		manager.load("data/Music_Sounds/Sounds/mine.mp3",Sound.class);
		manager.load("data/Music_Sounds/Sounds/pistol.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/Shotgun.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/machine.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/Marcodie.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/Soldier.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/coin.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/Allen1.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/Allen2.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/Allen3.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/WMachineGun.ogg",Sound.class);
		manager.load("data/Music_Sounds/Sounds/WShotgun.ogg",Sound.class);
		
		// Several of these paths, such as checkpoint.png and portal64x64.png, are also opened by
		// load with new Texture. Those are separate objects from the ones the manager will hold.
		manager.load("data/screenmarco_.png",Texture.class);
		manager.load("data/blood42.png",Texture.class);
		manager.load("data/checkpoint.png",Texture.class);
		manager.load("data/screenfundo.png",Texture.class);
		manager.load("data/armor32x29.png",Texture.class);
		manager.load("data/blood42.png",Texture.class);
		manager.load("data/screenmarco_.png",Texture.class);
		manager.load("data/blood42.png",Texture.class);
		manager.load("data/screenmarco_.png",Texture.class);
		manager.load("data/blood42.png",Texture.class);
		
		manager.load("data/portal64x64.png",Texture.class);
		manager.load("data/diamonds.png",Texture.class);
	}
	

	/**
	 * Set in load. The button, pad, life-bar, icon and result-screen textures among them come from
	 * either the plain or the _s file set, depending on screen size.
	 */
	public static  Texture	  shotgunSelected, pistolSymbol, m3Symbol, shotgunSymbol, pistolSelected, m3Selected,    rightc, shootc,   flag, leftc, upc, life, lifebar3, lifebar2, lifebar1, iconOut, iconReset, iconNextLevel, statesScreen, Coins,Portal ;
	private static Texture armortxt;
	/**
	 * Diamonds, chickenTexture and barrelTexture are sprite sheets that creatRegions slices into
	 * animations.
	 */
	public static  Texture	     levelcomplete,Diamonds, stateScreenGameComplete, _bullet,laser,chickenTexture,barrelTexture,blood,Enemy_Text;
	
	/**
	 * Built in creatRegions from the sheets assigned in load; null until it runs.
	 */
	public static Animation flag_anim,armor,portal,coins_anim,Diamonds_purpel,lava_anim;
	public static Texture Lava;
	public static TextureRegion Platform_Reg;
	public static Texture Platform_Txt; 
	public static Texture Mine_Txt,Mine_explosion;
	
	
	/**
	 * Enemy_Die, Enemy_Disparar and Enemy_Movimento come from the private soldier sheets on the
	 * next line, and Enemy_Parado comes from Enemy_Text.
	 */
	public static Animation chickenAnim,barrelAnim,mine_explosion_anim,mine_anim,Enemy_Parado,Enemy_Disparar,Enemy_Movimento,Enemy_Die;
	private static Texture Enemy_Text_soldierShoot87x64,Enemy_Text_soldierWalk61x51,Enemy_Text_soldierDie97x46;
	public static Texture Pows_Txt;
	private static Texture Mario_Text_die38x40,Pows_Txt_up44x38,Pows_Txt_run42x42 ;
	/**
	 * The four Pow_Homeless animations use three sheets. Tied and No_Tied split Pows_Txt between
	 * them, while UP and RUN each have their own sheet.
	 */
	public static Animation Mario_Die,Mario_Jump,Pow_Homeless_Tied,Pow_Homeless_RUN,Pow_Homeless_UP,Pow_Homeless_No_Tied;
	public static Texture tuboTxt;

	public static Texture iconPause;
	public static Texture comandos;
	
	/**
	 * Creates every Texture directly from internal files and fills the fields that depend on
	 * resolution. Constructing a libGDX Texture uploads it to the GPU, so this has to run on the
	 * render thread after graphics are set up. It must also run before creatRegions, which slices
	 * the textures assigned here.
	 */
	public static void load() {
		// The fallback 502x334 sits just under the 504x336 test further down. So whenever this
		// fallback is kept, the reduced _s images are the ones selected.
		int  auxW = 502;
		int  auxH = 334;
		// The real screen size is adopted only when it is above 480x320. For example, a 480x320
		// screen keeps 502x334, and a 500x330 screen becomes 500x330; both then fail the full-size
		// test.
		if(Gdx.graphics.getHeight()>320 && Gdx.graphics.getWidth() >480){
			 auxW=Gdx.graphics.getWidth(); 
			 auxH=Gdx.graphics.getHeight();
		}
		// Twelve separate 1024x512 frame files, each cut at (1,1). The leading 0.05f is handed to
		// Animation along with them.
		loading = new Animation(0.05f, new TextureRegion(new Texture(
				Gdx.files.internal("data/Loading/Frame0.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame1.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame2.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame3.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame4.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame5.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame6.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame7.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame8.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame9.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame10.png")),1,1,1024,512),
				new TextureRegion(new Texture(Gdx.files.internal("data/Loading/Frame11.png")),1,1,1024,512));
		// A fresh map is made on each call, so calling load again replaces it with new Texture
		// objects for the same five keys.
		background = new HashMap<String, Texture>();
		background.put("orange", new Texture(Gdx.files.internal("data/backs/orange.png")));
		background.put("ice", new Texture(Gdx.files.internal("data/backs/ice.png")));
		background.put("blue", new Texture(Gdx.files.internal("data/backs/blue.png")));
		background.put("green", new Texture(Gdx.files.internal("data/backs/green.png")));
		background.put("desert", new Texture(Gdx.files.internal("data/backs/desert.png")));
		
		blood			  = new Texture(Gdx.files.internal("data/blood42.png"));
		
		// ckpVerm and ckpVer are cut right after Checkpoint is created, so both regions exist as
		// soon as load returns.
		Checkpoint        = new Texture(Gdx.files.internal("data/checkpoint.png"));
		fundoScreen       = new Texture(Gdx.files.internal("data/screenfundo.png"));
		ckpVerm=new TextureRegion(Checkpoint, 1 ,1 ,39,107);
		ckpVer =new TextureRegion(Checkpoint, 73,1 ,39,107);
		
		
		//Textures do jogo
		armortxt  		  = new Texture(Gdx.files.internal("data/armor32x29.png"));
		// Portal and Diamonds, like armortxt above, are files that preload also queues. These are
		// independent Texture objects that creatRegions slices.
		Portal			  = new Texture(Gdx.files.internal("data/portal64x64.png"));
		Diamonds		  = new Texture(Gdx.files.internal("data/diamonds.png"));
		chickenTexture    = new Texture(Gdx.files.internal("data/chicken28x32.png"));
		barrelTexture     = new Texture(Gdx.files.internal("data/food49x43.png"));
		
		
		
		// The full-size set is used only when both sides exceed 504x336. For example, 800x480 gets
		// the plain files, while 480x320 or 1024x300 get the _s files.
		if (auxH>336 && auxW>504){
			//Textures dos comandos (Normal)
			pistolSymbol   = new Texture(Gdx.files.internal("data/Buttons/pistol.png"));
			m3Symbol	   = new Texture(Gdx.files.internal("data/Buttons/m3.png"));
			shotgunSymbol  = new Texture(Gdx.files.internal("data/Buttons/shotgun.png"));
			pistolSelected = new Texture(Gdx.files.internal("data/Buttons/pistolSelected.png"));
			m3Selected	   = new Texture(Gdx.files.internal("data/Buttons/m3Selected.png"));
			shotgunSelected= new Texture(Gdx.files.internal("data/Buttons/shotgunSelected.png"));
			rightc    	   = new Texture(Gdx.files.internal("data/Buttons/pad_right.png"));
			leftc     	   = new Texture(Gdx.files.internal("data/Buttons/pad_left.png"));
			upc       	   = new Texture(Gdx.files.internal("data/Buttons/pad_b.png"));
			shootc    	   = new Texture(Gdx.files.internal("data/Buttons/pad_a.png"));
			
		
			life      	   = new Texture(Gdx.files.internal("data/Bars/life.png"));
			lifebar3  	   = new Texture(Gdx.files.internal("data/Bars/lifebar3.png"));
			lifebar2  	   = new Texture(Gdx.files.internal("data/Bars/lifebar2.png"));
			lifebar1  	   = new Texture(Gdx.files.internal("data/Bars/lifebar1.png"));
		
			
			iconOut        = new Texture(Gdx.files.internal("data/out.png"));
			iconReset      = new Texture(Gdx.files.internal("data/reset.png"));
			iconNextLevel  = new Texture(Gdx.files.internal("data/nextlevel.png"));
		
			// statesScreen.png is the one file both branches load, so that screen has no reduced
			// variant.
			statesScreen   = new Texture(Gdx.files.internal("data/statesScreen.png"));
			gameover  	   =  new Texture(Gdx.files.internal("data/gameover.png"));
			levelcomplete  =  new Texture(Gdx.files.internal("data/levelcomplete.png"));
			
			
		}else {
			
			//Textures dos comandos (MENOR)
			pistolSymbol   = new Texture(Gdx.files.internal("data/Buttons/pistol_s.png"));
			// Reduced branch: every file here carries the _s marker except statesScreen.png.
			m3Symbol	   = new Texture(Gdx.files.internal("data/Buttons/m3_s.png"));
			shotgunSymbol  = new Texture(Gdx.files.internal("data/Buttons/shotgun_s.png"));
			
			pistolSelected = new Texture(Gdx.files.internal("data/Buttons/pistolSelected_s.png"));
			m3Selected	   = new Texture(Gdx.files.internal("data/Buttons/m3Selected_s.png"));
			shotgunSelected= new Texture(Gdx.files.internal("data/Buttons/shotgunSelected_s.png"));
			
			rightc    	   = new Texture(Gdx.files.internal("data/Buttons/pad_right_s.png"));
			leftc     	   = new Texture(Gdx.files.internal("data/Buttons/pad_left_s.png"));
			upc       	   = new Texture(Gdx.files.internal("data/Buttons/pad_b_s.png"));
			shootc    	   = new Texture(Gdx.files.internal("data/Buttons/pad_a_s.png"));
			
			
			life     	   = new Texture(Gdx.files.internal("data/Bars/life_s.png"));
			lifebar3  	   = new Texture(Gdx.files.internal("data/Bars/lifebar_s3.png"));
			lifebar2       = new Texture(Gdx.files.internal("data/Bars/lifebar_s2.png"));
			lifebar1       = new Texture(Gdx.files.internal("data/Bars/lifebar_s1.png"));
			
			iconOut        = new Texture(Gdx.files.internal("data/out_s.png"));
			iconReset      = new Texture(Gdx.files.internal("data/reset_s.png"));
			iconNextLevel  = new Texture(Gdx.files.internal("data/nextlevel_s.png"));
			
			statesScreen   = new Texture(Gdx.files.internal("data/statesScreen.png"));
			gameover  	   =  new Texture(Gdx.files.internal("data/gameover_s.png"));
			levelcomplete  =  new Texture(Gdx.files.internal("data/levelcomplete_s.png"));
		}
		
		
		
		
		
		//nao depende das resolucoes
		stateScreenGameComplete    = new Texture(Gdx.files.internal("data/gameComplete_.png"));
		iconPause      = new Texture(Gdx.files.internal("data/pause.png"));
		_bullet        = new Texture(Gdx.files.internal("data/shoot.png"));
		boxes          = new Texture(Gdx.files.internal("data/Boxes.png"));
		laser          = new Texture(Gdx.files.internal("data/laser1.png"));
		
		
		// The single frame creatRegions cuts from this sheet is 31x20 at (1,1). That matches the
		// size of each walking-leg frame.
		Mario_Text     = new Texture(Gdx.files.internal("data/stopLegs.png"));
		
		Mario_Text_stopBodyShotgun = new Texture(Gdx.files.internal("data/stopBodyShotgun.png"));
		Mario_Text_walkBodyShotgun = new Texture(Gdx.files.internal("data/walkBodyShotgun.png"));
		
		Mario_Text_stopBodyPistol = new Texture(Gdx.files.internal("data/stopBodyPistol.png"));
		Mario_Text_marcofire = new Texture(Gdx.files.internal("data/marcofire.png"));
		Mario_Text_fireShotgunBody = new Texture(Gdx.files.internal("data/fireShotgunBody.png"));
		Mario_Text_firePistolBody  = new Texture(Gdx.files.internal("data/firePistolBody.png"));
		Mario_Text_walkBodyPistol  = new Texture(Gdx.files.internal("data/walkBodyPistol.png"));
		
		Mario_Text_stopBodyPistol  = new Texture(Gdx.files.internal("data/stopBodyPistol.png"));
		
		Mario_Text_walkLegs        = new Texture(Gdx.files.internal("data/walkLegs.png"));
		Mario_Text_walkLegs        = new Texture(Gdx.files.internal("data/walkLegs.png"));
		
		// The sizes in these sheet names match the frames creatRegions cuts from them. For
		// example, faca_pistol44x45 yields 44x45 frames.
		Mario_Text_faca_pistol44x45 = new Texture(Gdx.files.internal("data/faca_pistol44x45.png"));
		Mario_Text_faca_shoutgun54x48 = new Texture(Gdx.files.internal("data/faca_shoutgun54x48.png"));
		
		Mario_Text_drinking35x37 = new Texture(Gdx.files.internal("data/drinking35x37.png"));

		Mario_Text_sleeping_pistol29x35 = new Texture(Gdx.files.internal("data/sleeping_pistol29x35.png"));
        Mario_Text_sleeping_shotgun39x36 = new Texture(Gdx.files.internal("data/sleeping_shotgun39x36.png"));
        
        Mario_Text_revive47x40 = new Texture(Gdx.files.internal("data/revive47x40.png"));
        Mario_Text_final_pistol38x43  = new Texture(Gdx.files.internal("data/final_pistol38x43.png"));
        Mario_Text_final_shoutgun39x39= new Texture(Gdx.files.internal("data/final_shoutgun39x39.png"));
		
		Coins		   = new Texture(Gdx.files.internal("data/coins.png"));
		shotgunShoot	   = new Texture(Gdx.files.internal("data/shotgunShoot.png"));
		flag    	   = new Texture(Gdx.files.internal("data/flag45x48.png"));
		
		//Enemy
		Enemy_Text_soldierDie97x46   =new Texture(Gdx.files.internal("data/soldierDie97x46.png"));
		Enemy_Text_soldierShoot87x64 =new Texture(Gdx.files.internal("data/soldierShoot87x64.png"));
		Enemy_Text_soldierWalk61x51  =new Texture(Gdx.files.internal("data/soldierWalk61x51.png"));
		Enemy_Text= new Texture(Gdx.files.internal("data/soldierIdle55x43.png"));
		// Mine_Txt packs four 16x16 floor frames edge to edge. Mine_explosion holds ten 46x56
		// frames.
		Mine_Txt=new Texture(Gdx.files.internal("data/mine_floor.png"));
		Mine_explosion=new Texture(Gdx.files.internal("data/mine_explosion46x56.png"));
		Mario_Text_die38x40=new Texture(Gdx.files.internal("data/die38x40.png"));
		
				
		//Plataformas
				Lava=new Texture(Gdx.files.internal("data/lava.png"));
				// Only a single 135x24 region, Platform_Reg, is taken from this texture.
				Platform_Txt=new Texture(Gdx.files.internal("data/plataforma.png"));
		//pow		
				Pows_Txt=new Texture(Gdx.files.internal("data/sit43x35.png"));
				Pows_Txt_up44x38=new Texture(Gdx.files.internal("data/up44x38.png"));
				Pows_Txt_run42x42=new Texture(Gdx.files.internal("data/run42x42.png"));
				
				
	}
			
    
	
	/**
	 * Cuts the textures from load into regions and animations, using libGDX TextureRegion pixel
	 * coordinates (x, y, width, height) measured from the sheet's top-left. Most sheets lay their
	 * frames in one row with a 1-pixel gap, so consecutive x values step by the frame width plus
	 * one. Lava is read row by row from a two-column grid of 324x109 tiles. Calling this before
	 * load leaves every source field null.
	 */
	public static void creatRegions() {
		
		
	
	// Six 32x29 frames at x = 1 + 33*i for i = 0..5. The step of 33 is the 32-pixel width plus a
	// 1-pixel gap.
	armor	= new Animation(0.05f,								
				new TextureRegion(armortxt,1 	,1	,32,29),
				new TextureRegion(armortxt,34	,1	,32,29),
				new TextureRegion(armortxt,67	,1	,32,29),
				new TextureRegion(armortxt,100	,1	,32,29),
				new TextureRegion(armortxt,133	,1	,32,29),
				new TextureRegion(armortxt,166	,1	,32,29)
			 );	
	
	// A seven-column grid of 64x64 cells stepping 65 in both x and y, read row by row. Five full
	// rows plus six cells of a sixth row give 41 frames, the last at (326,326).
	portal	= new Animation(0.05f,
				
			new TextureRegion(Portal,1	,1	,64,64),
			new TextureRegion(Portal,66	,1	,64,64),
			new TextureRegion(Portal,131,1	,64,64),
			new TextureRegion(Portal,196,1	,64,64),
			new TextureRegion(Portal,261,1	,64,64),
			new TextureRegion(Portal,326,1	,64,64),
			new TextureRegion(Portal,391,1	,64,64),
			new TextureRegion(Portal,1	,66	,64,64),
			new TextureRegion(Portal,66	,66	,64,64),
			new TextureRegion(Portal,131,66	,64,64),
			new TextureRegion(Portal,196,66	,64,64),
			new TextureRegion(Portal,261,66	,64,64),
			new TextureRegion(Portal,326,66	,64,64),
			new TextureRegion(Portal,391,66	,64,64),
			new TextureRegion(Portal,1	,131,64,64),
			new TextureRegion(Portal,66	,131,64,64),
			new TextureRegion(Portal,131,131,64,64),
			new TextureRegion(Portal,196,131,64,64),
			new TextureRegion(Portal,261,131,64,64),
			new TextureRegion(Portal,326,131,64,64),
			new TextureRegion(Portal,391,131,64,64),
			new TextureRegion(Portal,1	,196,64,64),
			new TextureRegion(Portal,66	,196,64,64),
			new TextureRegion(Portal,131,196,64,64),
			new TextureRegion(Portal,196,196,64,64),
			new TextureRegion(Portal,261,196,64,64),
			new TextureRegion(Portal,326,196,64,64),
			new TextureRegion(Portal,391,196,64,64),
			new TextureRegion(Portal,1	,261,64,64),
			new TextureRegion(Portal,66	,261,64,64),
			new TextureRegion(Portal,131,261,64,64),
			new TextureRegion(Portal,196,261,64,64),
			new TextureRegion(Portal,261,261,64,64),
			new TextureRegion(Portal,326,261,64,64),
			new TextureRegion(Portal,391,261,64,64),
			new TextureRegion(Portal,1	,326,64,64),
			new TextureRegion(Portal,66	,326,64,64),
			new TextureRegion(Portal,131,326,64,64),
			new TextureRegion(Portal,196,326,64,64),
			new TextureRegion(Portal,261,326,64,64),
			new TextureRegion(Portal,326,326,64,64)
			);
	
	// Four 47x37 frames starting at (2,2), with x steps of 50, then 49 and 49.
	Diamonds_purpel = new  Animation(0.1f,
					new TextureRegion(Diamonds,2	,2	,47,37),
					new TextureRegion(Diamonds,52	,2	,47,37),
					new TextureRegion(Diamonds,101	,2	,47,37),
					new TextureRegion(Diamonds,150	,2	,47,37)
					
			);
	// Eleven 28x32 frames stepping 29. The last starts at x=291, so the sheet spans at least 319
	// pixels.
	chickenAnim = new  Animation(.1f, 
					new TextureRegion (chickenTexture,1,1,28,32),
					new TextureRegion (chickenTexture,30,1,28,32),
				    new TextureRegion (chickenTexture,59,1,28,32),		
				    new TextureRegion (chickenTexture,88,1,28,32),
				    new TextureRegion (chickenTexture,117,1,28,32),
				    new TextureRegion (chickenTexture,146,1,28,32),	
				    new TextureRegion (chickenTexture,175,1,28,32),
				    new TextureRegion (chickenTexture,204,1,28,32),
				    new TextureRegion (chickenTexture,233,1,28,32),		
				    new TextureRegion (chickenTexture,262,1,28,32),
				    new TextureRegion (chickenTexture,291,1,28,32)
				    
			);	
	// Nine 49x43 frames stepping 50, the last at x=401.
	barrelAnim = new  Animation(.1f, 
			new TextureRegion (barrelTexture,1,1,49,43),
			new TextureRegion (barrelTexture,51,1,49,43),
		    new TextureRegion (barrelTexture,101,1,49,43),		
		    new TextureRegion (barrelTexture,151,1,49,43),
		    new TextureRegion (barrelTexture,201,1,49,43),
		    new TextureRegion (barrelTexture,251,1,49,43),	
		    new TextureRegion (barrelTexture,301,1,49,43),
		    new TextureRegion (barrelTexture,351,1,49,43),
		    new TextureRegion (barrelTexture,401,1,49,43)
		    
	);		
			
		
	// bullet is the top-left 32x32 of shoot.png.
	bullet     = new TextureRegion(_bullet,0,0,32,32);
		
	// The three box regions sit side by side at x=0, 49 and 98, each 48x49, so the step equals the
	// 49-pixel spacing.
	box_normal = new TextureRegion(boxes,0,0,48,49);
	
    box_bloqued = new TextureRegion(boxes,49,0,48,49);
	
	box_question = new TextureRegion(boxes,98,0,48,49);
	
	// Wrapped as a one-frame Animation so the standing legs have the same type as
	// Mario_Pernas_Movimento.
	Mario_Pernas_Parado = new Animation(0.1f,
		    new TextureRegion(Mario_Text,1,1,31,20)
		    );
	
	
	// The shotgun torso idle and walk sets share a 44x29 frame size and a step of 45. Idle uses
	// four cells of its sheet, and walk uses twelve, up to x=496.
	Mario_Tronco_Shotgun_Parado = new Animation(0.12f,
		    new TextureRegion(Mario_Text_stopBodyShotgun,1  ,1,44,29),
		    new TextureRegion(Mario_Text_stopBodyShotgun,46 ,1,44,29),
		    new TextureRegion(Mario_Text_stopBodyShotgun,91 ,1,44,29),
		    new TextureRegion(Mario_Text_stopBodyShotgun,136,1,44,29)
		    );
	
	
	Mario_Tronco_Shotgun_Normal = new Animation(0.06f,
		    new TextureRegion(Mario_Text_walkBodyShotgun,1  ,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,46 ,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,91 ,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,136,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,181,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,226,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,271,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,316,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,361,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,406,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,451,1,44,29),
		    new TextureRegion(Mario_Text_walkBodyShotgun,496,1,44,29)
		    );
	
	
	// Four 31x29 pistol-torso frames stepping 32.
	Mario_Tronco_Pistol_Parado = new Animation(0.12f,
		    new TextureRegion(Mario_Text_stopBodyPistol,1  ,1,31,29),
		    new TextureRegion(Mario_Text_stopBodyPistol,33 ,1,31,29),
		    new TextureRegion(Mario_Text_stopBodyPistol,65 ,1,31,29),
		    new TextureRegion(Mario_Text_stopBodyPistol,97 ,1,31,29)
		    );
	
	// Four 64x32 frames that start at x=3 and step by 63, taken at y=0 rather than y=1.
	Mario_Tronco_M3_Disparar = new Animation(0.08f,
		    new TextureRegion(Mario_Text_marcofire,3   ,0,64,32),
		    new TextureRegion(Mario_Text_marcofire,66  ,0,64,32),
		    new TextureRegion(Mario_Text_marcofire,129 ,0,64,32),
		    new TextureRegion(Mario_Text_marcofire,192 ,0,64,32)
		    );
	
	
	// Five 36x32 frames stepping 37.
	Mario_Tronco_Shotgun_Disparar = new Animation(0.115f,
		    new TextureRegion(Mario_Text_fireShotgunBody,1  ,1,36,32),
		    new TextureRegion(Mario_Text_fireShotgunBody,38 ,1,36,32),
		    new TextureRegion(Mario_Text_fireShotgunBody,75 ,1,36,32),
		    new TextureRegion(Mario_Text_fireShotgunBody,112,1,36,32),
		    new TextureRegion(Mario_Text_fireShotgunBody,149,1,36,32)
		    );
	
	
	
	// Seven 52x25 frames stepping 53. The region size therefore differs from the 31x29 frames of
	// Mario_Tronco_Pistol_Parado.
	Mario_Tronco_Pistol_Disparar = new Animation(0.08f,
		    new TextureRegion(Mario_Text_firePistolBody,1  ,1,52,25),
		    new TextureRegion(Mario_Text_firePistolBody,54 ,1,52,25),
		    new TextureRegion(Mario_Text_firePistolBody,107,1,52,25),
		    new TextureRegion(Mario_Text_firePistolBody,160,1,52,25),
		    new TextureRegion(Mario_Text_firePistolBody,213,1,52,25),
		    new TextureRegion(Mario_Text_firePistolBody,266,1,52,25),
		    new TextureRegion(Mario_Text_firePistolBody,319,1,52,25)
		    );
	
	// Frames start at y=2 and step 33 for a 31-pixel width, which leaves a 2-pixel gap. There are
	// twelve frames, up to x=364.
	Mario_Tronco_Pistol_Normal = new Animation(0.06f,
		    new TextureRegion(Mario_Text_walkBodyPistol,1  ,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,34 ,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,67 ,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,100,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,133,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,166,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,199,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,232,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,265,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,298,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,331,2,31,31),
		    new TextureRegion(Mario_Text_walkBodyPistol,364,2,31,31)
		   
		    );
	
	
	// Twelve 31x20 leg frames stepping 32, the same size as the single standing-legs frame.
	Mario_Pernas_Movimento = new Animation(0.06f,
			    new TextureRegion(Mario_Text_walkLegs,1  ,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,33 ,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,65 ,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,97 ,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,129,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,161,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,193,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,225,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,257,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,289,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,321,1,31,20),
			    new TextureRegion(Mario_Text_walkLegs,353,1,31,20)
			    );
	
	// The same twelve cells of the same sheet as Mario_Pernas_Movimento, built as separate
	// TextureRegion objects. It passes 0.17f instead of 0.06f as the leading Animation argument.
	Mario_Jump_Move   = new Animation(0.17f,
		    new TextureRegion(Mario_Text_walkLegs,1  ,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,33 ,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,65 ,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,97 ,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,129,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,161,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,193,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,225,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,257,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,289,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,321,1,31,20),
		    new TextureRegion(Mario_Text_walkLegs,353,1,31,20)
		    );
	
	// Six 44x45 frames stepping 45. The shotgun knife set below uses six 54x48 frames stepping 55.
	Mario_Knife_pistol   = new Animation(0.07f,
			new TextureRegion(Mario_Text_faca_pistol44x45,1  ,1,44,45),
			new TextureRegion(Mario_Text_faca_pistol44x45,46 ,1,44,45),
			new TextureRegion(Mario_Text_faca_pistol44x45,91 ,1,44,45),
			new TextureRegion(Mario_Text_faca_pistol44x45,136,1,44,45),
			new TextureRegion(Mario_Text_faca_pistol44x45,181,1,44,45),
			new TextureRegion(Mario_Text_faca_pistol44x45,226,1,44,45)
		    );
	
	Mario_Knife_shoutgun   = new Animation(0.1f,
			new TextureRegion(Mario_Text_faca_shoutgun54x48,1  ,1,54,48),
			new TextureRegion(Mario_Text_faca_shoutgun54x48,56 ,1,54,48),
			new TextureRegion(Mario_Text_faca_shoutgun54x48,111 ,1,54,48),
			new TextureRegion(Mario_Text_faca_shoutgun54x48,166,1,54,48),
			new TextureRegion(Mario_Text_faca_shoutgun54x48,221,1,54,48),
			new TextureRegion(Mario_Text_faca_shoutgun54x48,276,1,54,48)
		    );
	
	// Eight 35x37 frames stepping 36.
	Mario_Drinking   = new Animation(0.17f,
			new TextureRegion(Mario_Text_drinking35x37,1  ,1,35,37),
			new TextureRegion(Mario_Text_drinking35x37,37 ,1,35,37),
			new TextureRegion(Mario_Text_drinking35x37,73 ,1,35,37),
			new TextureRegion(Mario_Text_drinking35x37,109,1,35,37),
			new TextureRegion(Mario_Text_drinking35x37,145,1,35,37),
			new TextureRegion(Mario_Text_drinking35x37,181,1,35,37),
			new TextureRegion(Mario_Text_drinking35x37,217,1,35,37),
			new TextureRegion(Mario_Text_drinking35x37,253,1,35,37)
		    );
	
	// The two sleeping sets differ in count as well as size. There are eight 29x35 pistol frames
	// stepping 30, against twelve 39x36 shotgun frames stepping 40.
	Mario_Sleeping_pistol   = new Animation(0.17f,
			new TextureRegion(Mario_Text_sleeping_pistol29x35,1  ,1,29,35),
			new TextureRegion(Mario_Text_sleeping_pistol29x35,31 ,1,29,35),
			new TextureRegion(Mario_Text_sleeping_pistol29x35,61 ,1,29,35),
			new TextureRegion(Mario_Text_sleeping_pistol29x35,91 ,1,29,35),
			new TextureRegion(Mario_Text_sleeping_pistol29x35,121,1,29,35),
			new TextureRegion(Mario_Text_sleeping_pistol29x35,151,1,29,35),
			new TextureRegion(Mario_Text_sleeping_pistol29x35,181,1,29,35),
			new TextureRegion(Mario_Text_sleeping_pistol29x35,211,1,29,35)
		    );
	
	Mario_Sleeping_shoutgun   = new Animation(0.17f,
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,1  ,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,41 ,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,81 ,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,121,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,161,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,201,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,241,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,281,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,321,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,361,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,401,1,39,36),
			new TextureRegion(Mario_Text_sleeping_shotgun39x36,441,1,39,36)
		    );
	
	// Nineteen 47x40 frames at x = 1 + 48*i for i = 0..18, ending at x=865. That is the same frame
	// count as Mario_Die and Enemy_Die.
	Mario_Revive   = new Animation(0.08f,
			new TextureRegion(Mario_Text_revive47x40,1   ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,49  ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,97  ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,145 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,193 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,241 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,289 ,1,47,40),	
			new TextureRegion(Mario_Text_revive47x40,337 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,385 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,433 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,481 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,529 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,577 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,625 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,673 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,721 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,769 ,1,47,40),
			new TextureRegion(Mario_Text_revive47x40,817 ,1,47,40),	
			new TextureRegion(Mario_Text_revive47x40,865 ,1,47,40)
		    );
	
	// Four frames per weapon: pistol frames are 38x43 stepping 39, and the shotgun set below is
	// 39x39 stepping 40.
	Mario_Win_pistol   = new Animation(0.17f,
			new TextureRegion(Mario_Text_final_pistol38x43,1,1,38,43),
			new TextureRegion(Mario_Text_final_pistol38x43,40,1,38,43),
			new TextureRegion(Mario_Text_final_pistol38x43,79,1,38,43),
			new TextureRegion(Mario_Text_final_pistol38x43,118,1,38,43)
		    );
	
	Mario_Win_shoutgun   = new Animation(0.17f,
			new TextureRegion(Mario_Text_final_shoutgun39x39,1  ,1,39,39),
			new TextureRegion(Mario_Text_final_shoutgun39x39,41 ,1,39,39),
			new TextureRegion(Mario_Text_final_shoutgun39x39,81 ,1,39,39),
			new TextureRegion(Mario_Text_final_shoutgun39x39,121,1,39,39)
		    );
	
	// Nine frames of varying width (15 to 19 pixels) at uneven x positions, all 21 high and taken
	// at y=0. As a result, the region width changes from frame to frame.
	coins_anim = new Animation (0.1f,
			new TextureRegion (Coins,0,0,19,21),
			new TextureRegion (Coins,22,0,19,21),
			new TextureRegion (Coins,44,0,16,21),
			new TextureRegion (Coins,62,0,17,21),
			new TextureRegion (Coins,80,0,15,21),
			new TextureRegion (Coins,95,0,15,21),	
			new TextureRegion (Coins,113,0,17,21),
			new TextureRegion (Coins,133,0,16,21),
			new TextureRegion (Coins,150,0,16,21));
	
	
	// Thirteen 96x65 frames stepping 97. The last starts at x=1165, so the sheet is at least 1261
	// pixels wide.
	shotgun_shoot_anim=new Animation(0.05f,
			 new TextureRegion (shotgunShoot,1   ,1	,96,65),
           new TextureRegion (shotgunShoot,98  ,1	,96,65),
           new TextureRegion (shotgunShoot,195 ,1	,96,65),
           new TextureRegion (shotgunShoot,292 ,1	,96,65),
           new TextureRegion (shotgunShoot,389 ,1	,96,65),
           new TextureRegion (shotgunShoot,486 ,1	,96,65),
           new TextureRegion (shotgunShoot,583 ,1	,96,65),	
           new TextureRegion (shotgunShoot,680 ,1	,96,65),
           new TextureRegion (shotgunShoot,777 ,1	,96,65),
           new TextureRegion (shotgunShoot,874 ,1	,96,65),
           new TextureRegion (shotgunShoot,971 ,1	,96,65),
           new TextureRegion (shotgunShoot,1068,1	,96,65),
           new TextureRegion (shotgunShoot,1165,1	,96,65)
			);
	
	
	// Six 45x48 flag frames stepping 46.
	flag_anim = new Animation (0.05f,
			new TextureRegion (flag,1,1,45,48),
			new TextureRegion (flag,47,1,45,48),
			new TextureRegion (flag,93,1,45,48),
			new TextureRegion (flag,139,1,45,48),
			new TextureRegion (flag,185,1,45,48),
			new TextureRegion (flag,231,1,45,48)
			);
	////Animacoes do enemy	
	Enemy_Die=new Animation (0.07f,
			 new TextureRegion (Enemy_Text_soldierDie97x46,1,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,99,1,96,46),
	   		 new TextureRegion (Enemy_Text_soldierDie97x46,197,1,96,46),	
		 	 new TextureRegion (Enemy_Text_soldierDie97x46,295,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,393,1,96,46),	
			 new TextureRegion (Enemy_Text_soldierDie97x46,491,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,589,1,96,46),	
			 new TextureRegion (Enemy_Text_soldierDie97x46,687,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,785,1,96,46),	
			 new TextureRegion (Enemy_Text_soldierDie97x46,883,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,981,1,96,46),	
			 new TextureRegion (Enemy_Text_soldierDie97x46,1079,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,1177,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,1275,1,96,46),	
			 new TextureRegion (Enemy_Text_soldierDie97x46,1373,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,1471,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,1569,1,96,46),	
			 new TextureRegion (Enemy_Text_soldierDie97x46,1667,1,96,46),
			 new TextureRegion (Enemy_Text_soldierDie97x46,1765,1,96,46));
	
	
	// Like Enemy_Die just above (nineteen 96x46 frames stepping 98), the soldier frames leave a
	// 2-pixel gap. This set has ten 86x64 frames stepping 88.
	Enemy_Disparar=new Animation (.09f,
		     new TextureRegion (Enemy_Text_soldierShoot87x64,1,1,86,64),
	         new TextureRegion (Enemy_Text_soldierShoot87x64,89,1,86,64),
	         new TextureRegion (Enemy_Text_soldierShoot87x64,177,1,86,64),	
	         new TextureRegion (Enemy_Text_soldierShoot87x64,265,1,86,64),
	         new TextureRegion (Enemy_Text_soldierShoot87x64,353,1,86,64),	
	         new TextureRegion (Enemy_Text_soldierShoot87x64,441,1,86,64),
	         new TextureRegion (Enemy_Text_soldierShoot87x64,529,1,86,64),	
	         new TextureRegion (Enemy_Text_soldierShoot87x64,617,1,86,64),
	         new TextureRegion (Enemy_Text_soldierShoot87x64,705,1,86,64),	
	         new TextureRegion (Enemy_Text_soldierShoot87x64,793,1,86,64)
	         );
	
	
	// Ten 60x51 walking frames stepping 62.
	Enemy_Movimento=new Animation(0.09f,
			 new TextureRegion (Enemy_Text_soldierWalk61x51,1,1,60,51),
	         new TextureRegion (Enemy_Text_soldierWalk61x51,63,1,60,51),
	         new TextureRegion (Enemy_Text_soldierWalk61x51,125,1,60,51),	
		 	 new TextureRegion (Enemy_Text_soldierWalk61x51,187,1,60,51),
			 new TextureRegion (Enemy_Text_soldierWalk61x51,249,1,60,51),	
			 new TextureRegion (Enemy_Text_soldierWalk61x51,311,1,60,51),
			 new TextureRegion (Enemy_Text_soldierWalk61x51,373,1,60,51),	
			 new TextureRegion (Enemy_Text_soldierWalk61x51,435,1,60,51),
			 new TextureRegion (Enemy_Text_soldierWalk61x51,497,1,60,51),	
			 new TextureRegion (Enemy_Text_soldierWalk61x51,559,1,60,51)
			 );
	// Four 55x43 idle frames stepping 56, cut from Enemy_Text.
	Enemy_Parado= new Animation (.1f,
			new TextureRegion (Enemy_Text,1,1,55,43), 
			new TextureRegion (Enemy_Text,57,1,55,43),
			new TextureRegion (Enemy_Text,113,1,55,43),
			new TextureRegion (Enemy_Text,169,1,55,43)
			);
	
	// Four 16x16 frames stepping exactly 16, so the cells touch with no gap; starting at x=1
	// leaves a 1-pixel left margin.
	mine_anim = new Animation (.1f,
			new TextureRegion (Mine_Txt,1,1,16,16),
			new TextureRegion (Mine_Txt,17,1,16,16),
			new TextureRegion (Mine_Txt,33,1,16,16),
			new TextureRegion (Mine_Txt,49,1,16,16)
			);
	// Ten 46x56 explosion frames stepping 47.
	mine_explosion_anim = new Animation (.11f,
			new TextureRegion (Mine_explosion,1,1,46,56),
			new TextureRegion (Mine_explosion,48,1,46,56),
			new TextureRegion (Mine_explosion,95,1,46,56),
			new TextureRegion (Mine_explosion,142,1,46,56),
			new TextureRegion (Mine_explosion,189,1,46,56),
			new TextureRegion (Mine_explosion,236,1,46,56),
			new TextureRegion (Mine_explosion,283,1,46,56),
			new TextureRegion (Mine_explosion,330,1,46,56),
			new TextureRegion (Mine_explosion,377,1,46,56),
			new TextureRegion (Mine_explosion,424,1,46,56)
	        	);
	
	//Mario_Die
	
			Mario_Die=new Animation (.1f,
					new TextureRegion (Mario_Text_die38x40,1,1,37,40),
					new TextureRegion (Mario_Text_die38x40,41,1,37,40),
					new TextureRegion (Mario_Text_die38x40,80,1,37,40),
					new TextureRegion (Mario_Text_die38x40,118,1,37,40),
					new TextureRegion (Mario_Text_die38x40,158,1,37,40),
					new TextureRegion (Mario_Text_die38x40,197,1,37,40),
					new TextureRegion (Mario_Text_die38x40,236,1,37,40),
					new TextureRegion (Mario_Text_die38x40,275,1,37,40),
					new TextureRegion (Mario_Text_die38x40,314,1,37,40),
					new TextureRegion (Mario_Text_die38x40,353,1,37,40),
					new TextureRegion (Mario_Text_die38x40,392,1,37,40),
					new TextureRegion (Mario_Text_die38x40,431,1,37,40),
					new TextureRegion (Mario_Text_die38x40,470,1,37,40),
					new TextureRegion (Mario_Text_die38x40,509,1,37,40),
					new TextureRegion (Mario_Text_die38x40,548,1,37,40),
					new TextureRegion (Mario_Text_die38x40,587,1,37,40),
					new TextureRegion (Mario_Text_die38x40,626,1,37,40),
					new TextureRegion (Mario_Text_die38x40,665,1,37,40),
					new TextureRegion (Mario_Text_die38x40,704,1,37,40)
					);
					
			//Animacao of the Lava		
					lava_anim = new Animation (0.15f,
							new TextureRegion (Lava,6	,5,324,109),
							new TextureRegion (Lava,331	,5,324,109),
							new TextureRegion (Lava,6,114,324,109),
							new TextureRegion (Lava,331	,114,324,109),
							new TextureRegion (Lava,6	,219,324,109),
							new TextureRegion (Lava,331	,219,324,109),
							new TextureRegion (Lava,6	,328,324,109),
							new TextureRegion (Lava,331	,328,324,109)
					);
					
		//POW...
				
					Pow_Homeless_Tied = new Animation (8f , 
							new TextureRegion(Pows_Txt,1,1,43,35),
							new TextureRegion(Pows_Txt,45,1,43,35),
							new TextureRegion(Pows_Txt,89,1,43,35),	
							new TextureRegion(Pows_Txt,133,1,43,35),
							new TextureRegion(Pows_Txt,177,1,43,35)			
							);
					// No_Tied continues along Pows_Txt where Tied stops. Tied takes the five cells
					// at x=1 to 177, and No_Tied takes the four at x=221 to 353, all 43x35
					// stepping 44. These two, like UP and RUN, pass leading floats (8, 8, 3.6, 5)
					// well above the 0.05 to 0.17 used elsewhere.
					Pow_Homeless_No_Tied = new Animation (8f,
							new TextureRegion(Pows_Txt,221,1,43,35),
							new TextureRegion(Pows_Txt,265,1,43,35),
							new TextureRegion(Pows_Txt,309,1,43,35),
							new TextureRegion(Pows_Txt,353,1,43,35)  
							);
					// Eleven 44x38 frames stepping 45.
					Pow_Homeless_UP   = new Animation(3.6f,
							new TextureRegion(Pows_Txt_up44x38,1,1,44,38),
							new TextureRegion(Pows_Txt_up44x38,46,1,44,38),
							new TextureRegion(Pows_Txt_up44x38,91,1,44,38),	
							new TextureRegion(Pows_Txt_up44x38,136,1,44,38),
							new TextureRegion(Pows_Txt_up44x38,181,1,44,38),
							new TextureRegion(Pows_Txt_up44x38,226,1,44,38),
							new TextureRegion(Pows_Txt_up44x38,271,1,44,38),	
							new TextureRegion(Pows_Txt_up44x38,316,1,44,38),
							new TextureRegion(Pows_Txt_up44x38,361,1,44,38),
							new TextureRegion(Pows_Txt_up44x38,406,1,44,38),
							new TextureRegion(Pows_Txt_up44x38,451,1,44,38)
							);
					// Eight 42x42 frames stepping 43.
					Pow_Homeless_RUN   = new Animation(5f,
							new TextureRegion(Pows_Txt_run42x42,1,1,42,42),
							new TextureRegion(Pows_Txt_run42x42,44,1,42,42),
							new TextureRegion(Pows_Txt_run42x42,87,1,42,42),	
							new TextureRegion(Pows_Txt_run42x42,130,1,42,42),
							new TextureRegion(Pows_Txt_run42x42,173,1,42,42),
							new TextureRegion(Pows_Txt_run42x42,216,1,42,42),
							new TextureRegion(Pows_Txt_run42x42,259,1,42,42),	
							new TextureRegion(Pows_Txt_run42x42,302,1,42,42)
							);		
					
					// A single region rather than an Animation, starting at y=2.
					Platform_Reg = new TextureRegion(Platform_Txt,1,2,135,24);
					// Kept as the final statement so the flag turns true only after every
					// assignment above has completed without an exception.
					LoadRegions = true;
		}
	
}

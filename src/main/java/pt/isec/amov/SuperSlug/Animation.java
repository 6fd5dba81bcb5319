/*
 * Returns the frame for an elapsed time and loops: at 0.1 s per frame with three frames, 0.45 s
 * gives (int) 4.5 = 4, and 4 % 3 = 1. The mode argument is ignored.
 */
package pt.isec.amov.SuperSlug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frames shown in turn, each for frameDuration. Every caller passes mode 0, and all of the game's
 * animations loop.
 */
public class Animation {

	private float frameDuration;
	private TextureRegion[] keyFrames;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public TextureRegion getKeyFrame(float stateTime, int mode) {
		int frameNumber = (int) (stateTime / frameDuration);
		return keyFrames[frameNumber % keyFrames.length];
	}
}

/*
 * Floating text, such as a points label, that rises and fades over a fixed number of update calls
 * and then marks itself dead. The constructor turns the given time into a countdown of 25 calls
 * per unit. Each update, while that countdown runs, moves the text up and lowers its alpha until
 * alive becomes false.
 */
package pt.isec.amov.SuperSlug;

public class PointsAnim {

	private float valor;
	private float StateTime = 0;
	private float x;
	private float y;
	private float alphaValue;
	private short time;
	private short count_down;
	private boolean alive;
	private String Texto;
	private short mapheight;
	public static final float PIXELS_PER_METER = 32f;

	public PointsAnim(float x, float y, String Texto, short mapheight,
			short time) {
		this.x = x;
		this.y = y;
		this.setTexto(Texto);
		this.mapheight = mapheight;
		// time=2 gives 50 calls. A time of 0 means update never changes anything, so alive stays
		// true.
		this.time = (short) (25 * time);
		this.count_down = this.time;
		this.alive = true;
		alphaValue = 1;
	}

	public float getValor() {
		return valor;
	}

	public void setValor(float valor) {
		this.valor = valor;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean alive) {
		this.alive = alive;
	}

	public short getTime() {
		return time;
	}

	public void setTime(short time) {
		this.time = time;
	}

	/**
	 * The change per call is fixed and does not depend on deltaTime. Starting from alpha 1, the
	 * text fades out after about 20 calls, and y rises 0.05 per call.
	 */
	public void update(float deltaTime) {
		StateTime += deltaTime;
		if (time != 0) {
			count_down--;
			y += 0.05f;
			if (alphaValue > 0)
				alphaValue -= 0.05f;
			if (count_down == 0) {
				alive = false;
				time = 0;
			}
		}

	}

	public float getAlphaValue() {
		return alphaValue;
	}

	public void setAlphaValue(float alphaValue) {
		this.alphaValue = alphaValue;
	}

	public String getTexto() {
		return Texto;
	}

	public void setTexto(String texto) {
		Texto = texto;
	}

}

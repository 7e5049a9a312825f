/*
 * Draws the game from drawables scaled to the view's size and turns each touch-down into a screen
 * change, the sound toggle, an ad call or a sound. onDraw and onTouchEvent share the quarter and
 * cell arithmetic, so a tap hits what was drawn at any size. They also share set and soundOn: a
 * tap changes them, and invalidate has the next onDraw show the change. play counts the sounds it
 * starts and casts its context to Glasssmasher, so the view must live in that activity.
 */
package com.dalsator.zombiesoundfree;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.ironsource.mobilcore.MobileCore;

/**
 * The game surface: a title bar, a volume bar, and below them either the select screen of the
 * four sound sets or the chosen set's nine buttons, each playing its own sound.
 */
public class Surface extends View {
	static final String[] SETS = { "Gentle", "Extreme", "Smash", "Toast" };
	// Each set's nine buttons and nine sounds follow its first one in R.
	private static final int[] FIRST_BUTTON = { R.drawable.gentle1, R.drawable.extreme1, R.drawable.smash1, R.drawable.toast1 };
	private static final int[] FIRST_SOUND = { R.raw.gentle1, R.raw.extreme1, R.raw.smash1, R.raw.toast1 };

	final SoundPool pool = new SoundPool.Builder().setMaxStreams(4).build();
	private final int[][] sounds = new int[SETS.length][9];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** The open set, or -1 on the select screen. */
	int set = -1;
	boolean soundOn = true;
	private int played;
	/**
	 * Only the latest stream's ID is kept, so stop ends that one sound and leaves older ones
	 * playing.
	 */
	private int stream;

	public Surface(Activity activity) {
		super(activity);
		// All 36 sounds load once, up front, and FIRST_SOUND[s] + n needs each set's raw IDs to be
		// consecutive: set 1, button 4 loads R.raw.extreme1 + 4, the sound the tests know as
		// extreme5.
		for (int s = 0; s < SETS.length; s++)
			for (int n = 0; n < 9; n++)
				sounds[s][n] = pool.load(activity, FIRST_SOUND[s] + n, 1);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void pause() {
		pool.autoPause();
	}

	public void resume() {
		pool.autoResume();
	}

	public void stop() {
		pool.stop(stream);
	}

	/** A quarter of a bar: column 0 to 3 of bar 0 (the title bar) or 1 (the volume bar). */
	private Rect quarter(int column, int bar) {
		int w = getWidth() / 4, h = getHeight() / 10;
		return new Rect(column * w, bar * h, (column + 1) * w, (bar + 1) * h);
	}

	/** A cell of a grid of columns x rows over the body, below the bars. */
	private Rect cell(int index, int columns, int rows) {
		// The body starts at a fifth of the height, just under the two tenth-high bars; on a 480 x
		// 800 view, cell(4, 3, 3) gets top 160, w 160 and h 213, and its corner before the inset
		// is (160, 373).
		int top = getHeight() / 5, w = getWidth() / columns, h = (getHeight() - top) / rows;
		int x = index % columns * w, y = top + index / columns * h;
		Rect rect = new Rect(x, y, x + w, y + h);
		// The inset, 13 by 17 pixels in that example, leaves gaps between cells where a tap hits
		// no button.
		rect.inset(w / 12, h / 12);
		return rect;
	}

	private Rect button(int index) {
		return set < 0 ? cell(index, 1, SETS.length) : cell(index, 3, 3);
	}

	private void draw(Canvas canvas, int drawable, Rect bounds) {
		Drawable d = getContext().getDrawable(drawable);
		d.setBounds(bounds);
		d.draw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		draw(canvas, R.drawable.titlebar, new Rect(0, 0, w, h / 10));
		draw(canvas, R.drawable.moregames_button, quarter(0, 0));
		draw(canvas, R.drawable.freegames_button, quarter(3, 0));
		draw(canvas, R.drawable.volumebar, new Rect(0, h / 10, w, h / 5));
		draw(canvas, soundOn ? R.drawable.mute : R.drawable.unmute, quarter(3, 1));
		if (set < 0) {
			paint.setTextSize(h / 20f);
			for (int s = 0; s < SETS.length; s++) {
				Rect r = button(s);
				draw(canvas, R.drawable.select, r);
				canvas.drawText(SETS[s], r.centerX(), r.centerY() + paint.getTextSize() / 3, paint);
			}
		} else {
			draw(canvas, R.drawable.back, quarter(0, 1));
			for (int n = 0; n < 9; n++)
				draw(canvas, FIRST_BUTTON[set] + n, button(n));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return true;
		int x = (int) event.getX(), y = (int) event.getY();
		// The bar buttons end above a fifth of the height, where no body cell reaches, so testing
		// them first never hides a button; the back quarter counts only while a set is open.
		if (quarter(0, 0).contains(x, y))
			Chartboost.showMoreApps("Default");
		else if (quarter(3, 0).contains(x, y))
			MobileCore.showOfferWall((Activity) getContext());
		else if (quarter(3, 1).contains(x, y))
			soundOn = !soundOn;
		else if (set >= 0 && quarter(0, 1).contains(x, y))
			set = -1;
		else
			for (int i = 0; i < (set < 0 ? SETS.length : 9); i++)
				if (button(i).contains(x, y)) {
					if (set < 0)
						set = i;
					else
						play(i);
					break;
				}
		invalidate();
		return true;
	}

	private void play(int n) {
		// A muted tap returns before the count, so it never brings an ad nearer.
		if (!soundOn)
			return;
		stream = pool.play(sounds[set][n], 1, 1, 1, 0, 1);
		// The integer must be positive, since 0 makes % throw; with 5, the 5th, 10th and 15th
		// sounds played each open an ad.
		if (++played % getResources().getInteger(R.integer.ad_shows_every_X_clicks) == 0)
			((Glasssmasher) getContext()).openAd();
	}
}

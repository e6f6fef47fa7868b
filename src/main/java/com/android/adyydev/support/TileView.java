/*
 * A game view that reads a raw resource of whitespace-separated note numbers, draws one tile for
 * each note in one of four columns, moves the tiles down on each animation frame and plays a sine
 * tone for each correct tap. A tap on the next tile starts or advances the game. After the start,
 * a tap anywhere else loses, and so does a tile reaching the bottom; hitting the last note wins.
 * Progress and results go to a GameListener. init must run before the view is drawn or touched,
 * since reset, onDraw and onTouchEvent use notes and the listener.
 */
package com.android.adyydev.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.*;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Scanner;

@SuppressWarnings("deprecation")
public class TileView extends View {
	private static final int RATE = 22050;
	private int[] notes;
	private int baseSpeed, next;
	private float speed, offset;
	private boolean started, over, paused;
	private Drawable tile;
	private GameListener listener;
	private AudioTrack track;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			// Speed is in dp per frame and is scaled by density, so tiles move at the same
			// physical rate on every screen.
			offset += speed * getResources().getDisplayMetrics().density;
			// top(next) is the top edge of the next untapped tile; once it reaches the bottom
			// edge, that tile was missed.
			if (top(next) >= getHeight()) end(true);
			invalidate();
			loop();
		}
	};
	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void init(int rawId, int speed, int tileDrawable, GameListener listener) {
		// The \A delimiter reads the whole stream as one token. Any word that is not an integer
		// throws NumberFormatException, and an empty resource makes next throw.
		String[] words = new Scanner(getResources().openRawResource(rawId)).useDelimiter("\\A").next().trim().split("\\s+");
		notes = new int[words.length];
		for (int i = 0; i < words.length; i++) notes[i] = Integer.parseInt(words[i]);
		baseSpeed = speed;
		tile = getContext().getDrawable(tileDrawable);
		this.listener = listener;
		reset();
	}
	public void reset() {
		next = 0;
		offset = 0;
		speed = baseSpeed;
		started = over = false;
		loop();
		invalidate();
		listener.onGameReset();
	}
	public void gainSpeedByPercent(float percent, int base) {
		// Adds a percentage of base to the current speed: 10 percent of base 20 adds 2 per frame.
		// Increases build up until reset restores baseSpeed.
		speed += base * percent / 100;
	}
	public void pause() {
		paused = true;
		loop();
	}
	public void resume() {
		paused = false;
		loop();
	}
	public void release() {
		over = true;
		loop();
		// Setting over ends the frame loop before the audio track is freed.
		if (track != null) track.release();
	}
	private void loop() {
		// Removing the pending frame first keeps at most one frame queued, so repeated calls do
		// not make frames run more often.
		removeCallbacks(frame);
		if (started && !over && !paused) postOnAnimation(frame);
	}
	private void end(boolean lost) {
		over = true;
		// The percentage uses integer division: 18 of 25 notes gives 72.
		listener.onGameOver(next, next * 100 / notes.length, lost);
	}
	private float top(int row) {
		// Height 800, offset 0: row 0 spans 600 to 800 and row 3 spans 0 to 200, so four rows fill
		// the view and row 4 starts at -200. A growing offset pushes every row down.
		return getHeight() - (row + 1) * getHeight() / 4f + offset;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth() / 4, height = getHeight() / 4;
		// Tapped rows are skipped, and drawing stops at the first row whose bottom edge is at or
		// above the top of the view.
		for (int i = next; i < notes.length && top(i) > -height; i++) {
			// The column is notes[i] % 4, so note 62 goes to column 2.
			int left = notes[i] % 4 * width, top = (int) top(i);
			tile.setBounds(left, top, left + width, top + height);
			tile.draw(canvas);
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first finger going down counts, and once the game is over every touch is
		// consumed without effect.
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN || over) return true;
		float y = event.getY() - top(next);
		// A hit must land in the note's column and inside the tile's height. For example, width
		// 400 and x 250 give column 2.
		if ((int) (event.getX() * 4 / getWidth()) != notes[next] % 4 || y < 0 || y >= getHeight() / 4f) {
			// Before the first hit a miss is ignored, so a stray tap cannot lose a game that has
			// not started.
			if (started) end(true);
			return true;
		}
		if (!started) listener.onGameStart();
		started = true;
		play(notes[next++]);
		listener.onGameUpdate(next, next * 100 / notes.length);
		if (next == notes.length) end(false);
		// The frame loop starts here on the first hit, because started has only just become true.
		loop();
		invalidate();
		return true;
	}
	private void play(int note) {
		if (track == null) {
			// Created on the first hit and kept until release. The 22050-byte buffer holds half a
			// second of 16-bit mono sound.
			track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, RATE, AudioTrack.MODE_STREAM);
			track.play();
		}
		// RATE / 8 is 2756 samples, about an eighth of a second.
		short[] samples = new short[RATE / 8];
		// Uses MIDI numbering: note 69 is 440 Hz and each step is a semitone, so note 81 gives 880
		// Hz. The amplitude of 8000 stays well inside the short range.
		double frequency = 440 * Math.pow(2, (note - 69) / 12.0);
		for (int i = 0; i < samples.length; i++) samples[i] = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * 8000);
		// A non-blocking write returns at once and takes only what fits in the track's buffer.
		track.write(samples, 0, samples.length, AudioTrack.WRITE_NON_BLOCKING);
	}
	public interface GameListener {
		void onGameReset();
		void onGameStart();
		void onGameUpdate(int score, int percent);
		void onGameOver(int score, int percent, boolean lost);
	}
}

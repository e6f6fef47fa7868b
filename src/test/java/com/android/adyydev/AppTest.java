/*
 * Robolectric tests that drive the real main and game screens. Each test builds a new MainActivity
 * in field initializers, and helpers idle the main looper, click list rows, answer dialogs and tap
 * tiles by position. The game tests open the first song, read the same note file, and tap at
 * computed points so a test can hit or miss a tile on purpose. Results are read back from views,
 * dialogs and the stored preferences.
 */
package com.android.adyydev;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.android.adyydev.model.Music;
import com.android.adyydev.utils.Constant;
import com.google.android.gms.ads.AdView;
import java.time.Duration;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	MainActivity main = controller.get();
	RecyclerView list = main.findViewById(R.id.list);
	ActivityController<GameActivity> gameController;
	GameActivity game;
	String[] notes;
	int id = R.raw.jingle_bells;
	/**
	 * Moves the main looper's clock forward by millis and runs every task due by then, including
	 * posted frames and delayed work.
	 */
	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
	View row(int position) {
		// Idling first lets the list lay out its rows. getChildAt counts visible children, so
		// indexes match positions only while the list has not scrolled.
		idle(0);
		return list.getChildAt(position);
	}
	void play(int position) {
		row(position).findViewById(R.id.play).performClick();
	}
	void answer(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
	}
	Intent started() {
		idle(0);
		return shadowOf(main).getNextStartedActivity();
	}
	String text(View view) {
		return ((TextView) view).getText().toString();
	}
	int star(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}
	void openFirstSong() {
		play(0);
		gameController = Robolectric.buildActivity(GameActivity.class, started()).setup();
		game = gameController.get();
		notes = new Scanner(game.getResources().openRawResource(id)).useDelimiter("\\A").next().trim().split(" ");
	}
	void tap(int tile, boolean onTile) {
		View tiles = game.findViewById(R.id.tileView);
		float width = tiles.getWidth() / 4f, height = tiles.getHeight() / 4f;
		// Adding 1 moves one column to the right and % 4 wraps around, so a miss lands in the next
		// column: note 62 gives column 2 on the tile and column 3 beside it.
		int column = (Integer.parseInt(notes[tile]) + (onTile ? 0 : 1)) % 4;
		// Y is the centre of row tile with the offset at zero: height 800 and tile 0 give y 700,
		// inside row 0's span of 600 to 800. Taps made without idling keep the offset at zero,
		// because frames run only when the looper is idled.
		tiles.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (column + 0.5f) * width, tiles.getHeight() - (tile + 0.5f) * height, 0));
	}
	String end() {
		return text(game.findViewById(R.id.endView));
	}
	Dialog finish() {
		// Lets 3000 ms of posted work run after the game ends, then takes the newest dialog.
		idle(3000);
		return ShadowDialog.getLatestDialog();
	}
	void assertStored() {
		// The keys are a prefix followed by the raw resource id of the song.
		assertEquals(3, App.getInt("stars" + id, 0));
		assertEquals(notes.length, App.getInt("best" + id, 0));
	}
	@Test
	public void startShowsDiscBannerAndSongsWithStoredScores() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		assertEquals(Constant.rotateSpeed, main.findViewById(R.id.image).getAnimation().getDuration());
		assertTrue(((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
		// Expects one list row for each field in R.raw.
		assertEquals(R.raw.class.getFields().length, list.getAdapter().getItemCount());
		App.put("best" + R.raw.ode_to_joy, 12);
		App.put("stars" + R.raw.ode_to_joy, 2);
		// The values are stored after setup; the rows are checked only after a pause and resume.
		controller.pause().resume();
		View row = row(1);
		assertEquals("2", text(row.findViewById(R.id.number)));
		assertEquals("Ode To Joy", text(row.findViewById(R.id.title)));
		assertEquals("Best Score: 12", text(row.findViewById(R.id.best)));
		assertEquals(R.drawable.ic_star_fill, star(row.findViewById(R.id.star2)));
		assertEquals(R.drawable.ic_star_border, star(row.findViewById(R.id.star3)));
	}
	@Test
	public void playOpensGameWithThatSong() {
		play(0);
		Intent intent = started();
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(id, ((Music) intent.getParcelableExtra("music")).id);
		play(1);
		// Row 1 opens a dialog instead of starting the game at once. The negative button starts
		// nothing, and the positive button starts ode_to_joy.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertNull(started());
		play(1);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(R.raw.ode_to_joy, ((Music) started().getParcelableExtra("music")).id);
	}
	@Test
	public void scrollingShowsHeader() {
		list.scrollBy(0, 100);
		// Drawing runs the decorations' onDrawOver, which reads the new scroll offset.
		list.draw(new Canvas());
		assertEquals(100, main.findViewById(R.id.header).getBackground().getAlpha(), 1.0);
	}
	@Test
	public void quitDialogRatesSharesAndQuits() {
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Called only to idle the looper before the clicks.
		row(0);
		dialog.findViewById(R.id.rate).performClick();
		assertEquals("market://details?id=com.android.adyydev", started().getDataString());
		dialog.findViewById(R.id.share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, started().getAction());
		dialog.findViewById(R.id.quit).performClick();
		assertTrue(main.isFinishing());
		main.openStore("pub:Dev");
		assertEquals("market://search?q=pub:Dev", started().getDataString());
	}
	@Test
	public void tappingEveryTileWinsAndReplayNeverLowersStoredResult() {
		openFirstSong();
		// Hits every note in order without idling, so the tiles never move.
		for (int i = 0; i < notes.length; i++) tap(i, true);
		assertEquals(String.valueOf(notes.length), text(game.findViewById(R.id.scoreView)));
		assertEquals(100, ((ProgressBar) game.findViewById(R.id.progress)).getProgress());
		assertEquals("GOOD JOB!", end());
		Dialog dialog = finish();
		assertEquals(3, game.findViewById(R.id.endView).getScaleX(), 0.01);
		assertEquals(String.valueOf(notes.length), text(dialog.findViewById(R.id.score)));
		assertEquals(R.drawable.ic_star_fill, star(dialog.findViewById(R.id.star3)));
		assertStored();
		dialog.findViewById(R.id.replay).performClick();
		idle(100);
		assertEquals(0, ((ProgressBar) game.findViewById(R.id.progress)).getProgress());
		assertEquals("Best Score: " + notes.length, text(game.findViewById(R.id.best)));
		assertEquals(View.INVISIBLE, game.findViewById(R.id.endView).getVisibility());
		tap(0, true);
		assertEquals("1", text(game.findViewById(R.id.scoreView)));
		// A miss after one hit ends the replay, and the stored best score and stars from the full
		// run must stay the same.
		tap(1, false);
		assertEquals("GAME OVER!", end());
		finish();
		assertStored();
	}
	@Test
	public void tapBesideTileLosesAndQuitLeaves() {
		openFirstSong();
		// TileView ignores a miss before the first hit, so no end text appears yet.
		tap(0, false);
		assertEquals("", end());
		for (int i = 0; i < 18; i++) tap(i, true);
		tap(18, false);
		assertEquals("SO CLOSE!", end());
		Dialog dialog = finish();
		assertEquals(R.drawable.ic_star_fill, star(dialog.findViewById(R.id.star2)));
		assertEquals(R.drawable.ic_star_border, star(dialog.findViewById(R.id.star3)));
		dialog.findViewById(R.id.quit).performClick();
		idle(0);
		assertTrue(game.isFinishing());
	}
	@Test
	public void untappedTileLosesOnlyWhileNotPaused() {
		openFirstSong();
		tap(0, true);
		// After one hit the tiles are moving. While paused, 5000 ms pass without an end, and after
		// resume the same wait lets the next tile fall past the bottom.
		gameController.pause();
		idle(5000);
		assertEquals("", end());
		gameController.resume();
		idle(5000);
		assertEquals("GAME OVER!", end());
	}
}

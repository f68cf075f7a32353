/*
 * Plays stages through the panel's event handlers, with time advanced one tick at a time. Enemies
 * and friends are pinned in place to force an echo hit or a collision, and passAll makes
 * everything leave the screen to end a stage. The tests check score, life, the self's down state,
 * and which stage, restart or title each click leads to.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class KubomakiPlayTest extends KubomakiTestBase {
	KubomakiPlay play;
	KubomakiData data;

	//タイトルからステージを選び、クリックで始める
	void startStage(int set) throws Exception {
		edt(() -> panel.goFromTitleToPlay(set));
		play = panel.actPlay;
		data = panel.data;
		click();
		assertEquals(KubomakiPlay.MP_PLAY, play.modePlay);
	}
	//敵を一体、止めて置く
	void enemyAt(int x, int y) throws Exception {
		edt(() -> {
			KubomakiEnemy e = play.enemy[0];
			e.px = x;
			e.py = y;
			e.dx = e.dy = 0;
		});
	}
	//自分に敵を当てる
	void hit() throws Exception {
		// An enemy ten pixels right of the self's a point collides on the next tick; it is then
		// parked far off so it cannot hit again.
		enemyAt(play.self.ax + 10, play.self.ay);
		tick();
		enemyAt(2000, 300);
	}
	@Test
	void echoScoresOnAnEnemyAndFreesAGreyFriend() throws Exception {
		startStage(1);
		enemyAt(play.self.bx, play.self.by);
		edt(() -> {
			KubomakiOthers o = play.others[0];
			// Starts the friend in mode 2 at the self's c point; the echo must turn it to mode 0.
			o.mode = 2;
			o.px = play.self.cx;
			o.py = play.self.cy;
			o.dx = o.dy = 0;
		});
		press(KeyEvent.VK_SHIFT);
		tick();
		// One echo on the enemy at the b point scores 60 and sets the enemy to mode 1.
		assertEquals(60, data.score);
		assertEquals(1, play.enemy[0].mode);
		assertEquals(0, play.others[0].mode);
	}
	@Test
	void aHitCostsHalfALifeAndGettingUpTheOtherHalf() throws Exception {
		startStage(1);
		// Stage set 1 starts at 4.5 lives; each hit and each getting up with Z takes 0.5.
		assertEquals(4.5, data.lifeNow);
		hit();
		assertEquals(4.0, data.lifeNow);
		assertEquals(KubomakiPlay.S_DEATH, play.self.mode);
		press(KeyEvent.VK_Z);
		assertEquals(3.5, data.lifeNow);
		assertEquals(KubomakiPlay.S_LIVE, play.self.mode);
		press(KeyEvent.VK_Z);	//倒れていなければZは何もしない
		assertEquals(3.5, data.lifeNow);
	}
	@Test
	void gameOverContinuesTheSameStageOrTheFirstOrGivesUp() throws Exception {
		startStage(KubomakiData.SETNUM_ALL);
		passAll();
		tick();
		click();
		// The first click leaves the clear screen for the 2/3 start, and the second begins play.
		click();	//2/3を開始
		edt(() -> data.lifeNow = 0.5);
		hit();
		assertEquals(KubomakiPlay.MP_GAMEOVER, play.modePlay);
		press(KeyEvent.VK_Z);	//ゲームオーバー中はキーを受けない
		assertEquals(0.0, data.lifeNow);
		// Shift continues the same stage with score reset and full life. Ctrl below restarts from
		// 1/3, and a plain click gives up to the title with the timer stopped.
		click(SHIFT);
		assertEquals(KubomakiPlay.MP_START, play.modePlay);
		assertEquals("2/3", data.stageName);
		assertEquals(0, data.score);
		assertEquals(4.5, data.lifeNow);
		click();
		edt(() -> data.lifeNow = 0.5);
		hit();
		click(CTRL);
		assertEquals("1/3", data.stageName);
		assertEquals(4.5, data.lifeNow);
		click();
		edt(() -> data.lifeNow = 0.5);
		hit();
		click();
		assertEquals(KubomakiPanel.M_TITLE, panel.mode);
		assertFalse(panel.playTimer.isRunning());
	}
	@Test
	void aStageEndsWhenAllHavePassedWhileAlive() throws Exception {
		startStage(2);
		press(KeyEvent.VK_SPACE);	//一時停止
		assertEquals(KubomakiPlay.MP_TEMPSTOP, play.modePlay);
		assertFalse(panel.playTimer.isRunning());
		press(KeyEvent.VK_SPACE);
		assertEquals(KubomakiPlay.MP_PLAY, play.modePlay);
		assertTrue(panel.playTimer.isRunning());
		edt(() -> play.self.mode = KubomakiPlay.S_DEATH);
		// Passes made while down do not count, so a second passAll is needed after getting up.
		passAll();	//倒れている間に抜けた分は数えない
		tick();
		assertEquals(KubomakiPlay.MP_PLAY, play.modePlay);
		press(KeyEvent.VK_Z);
		passAll();
		tick();
		assertEquals(KubomakiPlay.MP_ALLCLEAR, play.modePlay);
		click();
		assertEquals(KubomakiPanel.M_TITLE, panel.mode);
		assertFalse(panel.playTimer.isRunning());
	}
	@Test
	void allStagesInARowKeepScoreAndLifeUntilTheLast() throws Exception {
		startStage(KubomakiData.SETNUM_ALL);
		for (String next : new String[] {"2/3", "3/3"}) {
			passAll();
			tick();
			assertEquals(KubomakiPlay.MP_STAGECLEAR, play.modePlay);
			edt(() -> {
				data.score = 120;
				data.lifeNow = 3.5;
			});
			click();
			assertEquals(next, data.stageName);
			// Score and life set on the clear screen carry into the next stage unchanged.
			assertEquals(120, data.score);
			assertEquals(3.5, data.lifeNow);
			click();
		}
		passAll();
		tick();
		assertEquals(KubomakiPlay.MP_ALLCLEAR, play.modePlay);
		click(CTRL);	//もう一度最初から
		assertEquals("1/3", data.stageName);
		assertEquals(0, data.score);
	}
}

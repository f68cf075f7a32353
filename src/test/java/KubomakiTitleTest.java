/*
 * Checks title menu navigation: arrow keys wrap through items 0 to 8 and a no-selection stop, and
 * Enter or a click on an item starts play.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class KubomakiTitleTest extends KubomakiTestBase {
	@Test
	void arrowKeysWrapAndEnterStartsStageOne() throws Exception {
		release(KeyEvent.VK_UP);	//未選択から上で最後の項目へ
		assertEquals(8, panel.actTitle.select);
		release(KeyEvent.VK_DOWN);	//最後から下で未選択へ
		release(KeyEvent.VK_DOWN);
		// Selection runs 8, -1, 0, then 1; item 1 starts stage "1" on its start screen with the
		// timer running.
		release(KeyEvent.VK_RIGHT);
		release(KeyEvent.VK_ENTER);
		assertEquals(KubomakiPanel.M_PLAY, panel.mode);
		assertEquals("1", panel.data.stageName);
		assertEquals(KubomakiPlay.MP_START, panel.actPlay.modePlay);
		assertTrue(panel.playTimer.isRunning());
	}
	@Test
	void mouseSelectsAnItemAndClickRunsIt() throws Exception {
		move(10, 10);	//項目の外でクリックしても何も起きない
		click();
		assertEquals(KubomakiPanel.M_TITLE, panel.mode);
		// Item 7 starts the three-stage run at 1/3.
		Rectangle r = panel.actTitle.menuRectTITLE[7];
		move(r.x + 5, r.y + 5);
		click();
		assertEquals(KubomakiPanel.M_PLAY, panel.mode);
		assertEquals("1/3", panel.data.stageName);
	}
}

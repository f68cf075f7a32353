/*
 * Drives the story screen from the title menu by keys and mouse, painting each page into an
 * offscreen image, and checks the chapter, the page and the return to the title.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class KubomakiAdvTest extends KubomakiTestBase {
	//今のページを描けることを確かめる
	void paintPage() throws Exception {
		edt(() -> panel.paintComponent(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics()));
	}
	@Test
	void chapterOpensFromTitleAndItsPagesLeadBackToTitle() throws Exception {
		// From no selection, three presses of down choose title item 2, which opens chapter 1.
		for (int i = 0; i < 3; i++) release(KeyEvent.VK_DOWN);
		release(KeyEvent.VK_ENTER);	//承：決心
		assertEquals(KubomakiPanel.M_ADV, panel.mode);
		assertEquals(1, panel.actAdv.scenario);
		paintPage();
		release(KeyEvent.VK_DOWN);	//次へ
		release(KeyEvent.VK_ENTER);
		assertEquals(1, panel.actAdv.page);
		paintPage();
		press(KeyEvent.VK_SPACE);
		assertEquals(2, panel.actAdv.page);
		paintPage();
		// select still points at 次へ, so Enter on the third and last page leaves the chapter.
		release(KeyEvent.VK_ENTER);	//最後のページの次はタイトル
		assertEquals(KubomakiPanel.M_TITLE, panel.mode);
	}
	@Test
	void backLeavesTheChapterAtOnce() throws Exception {
		// Title item 6 opens chapter 3, as the asserts below show.
		Rectangle r = panel.actTitle.menuRectTITLE[6];
		move(r.x + 5, r.y + 5);
		click();	//結：大団円
		assertEquals(3, panel.actAdv.scenario);
		assertEquals(0, panel.actAdv.page);
		paintPage();
		r = panel.actAdv.menuRectADV[1];
		move(r.x + 5, r.y + 5);
		click();	//戻る
		assertEquals(KubomakiPanel.M_TITLE, panel.mode);
	}
}

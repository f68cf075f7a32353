/*
 * Shows the story chapters page by page on a black screen and lets the player step through them.
 * formatScenario picks a chapter and resets to its first page. paint then draws the heading, a
 * page counter and that page's lines from SCENARIO, plus the two menu items. Space, Enter on a
 * chosen item, or a click moves to the next page; past the last page, or on the back item, control
 * returns to the title through the parent panel. Keyboard and mouse share one select index, where
 * -1 means nothing is chosen.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

//ストーリー画面（起・承・転・結）
public class KubomakiAdv {
	//章ごとのページ、ページごとの行
	static final String[][][] SCENARIO = {
		{	//起：捕われ
			{"夕暮れの空を、クボマキは", "仲間たちと飛んでいた。", "そこへ灰色の敵が現れ、", "電波を浴びせてきた。"},
			{"電波に打たれた仲間は", "灰色に変えられ、", "敵に捕われてしまった。", "クボマキも捕われの身だ。"},
			{"だが、敵のすきを突いて", "クボマキは飛び出した。", "夕暮れの空を、", "逃げ切れるか――。"}
		},
		{	//承：決心
			{"逃げ切ったクボマキは、", "ひとり夜空を見上げた。", "仲間たちは、いまも", "敵に捕われたままだ。"},
			{"クボマキのエコーが", "届けば、灰色の仲間は", "もとの色を取り戻し、", "自由になれるはずだ。"},
			{"「みんなを助けに行く！」", "クボマキは決心した。", "真夜中の空へ、", "ふたたび飛び立つ。"}
		},
		{	//転：逆風の中で
			{"仲間を助けるたびに、", "敵の数は増えていった。", "電波はますます強く、", "向かい風が吹き荒れる。"},
			{"何度も打ち落とされ、", "そのたびに起き上がる。", "助けた仲間の声が、", "クボマキを支えていた。"},
			{"夜が明けはじめる。", "敵のすみかは、もう近い。", "明け方の空へ、", "最後の突入だ！"}
		},
		{	//結：大団円
			{"敵の電波は消え、", "空に静けさが戻った。", "灰色だった仲間たちも", "みな自由になった。"},
			{"朝日の中を、", "クボマキと仲間たちは", "並んで飛んでいく。"},
			{"クボマキの冒険は、", "これでおしまい。", "ありがとう！"}
		}
	};
	final String[] MENU_ADV = {"次へ", "戻る"};	////ストーリーメニュー
	Rectangle[] menuRectADV = new Rectangle[MENU_ADV.length];	////ストーリーメニューの座標
	KubomakiPanel panel;	////親の参照
	int select;	////選択しているメニュー
	int scenario, page;	////表示中の章とページ

	public KubomakiAdv(KubomakiPanel p) {
		panel = p;
		select = -1;
		menuRectADV[0] = new Rectangle(480, 500, 80, 40);
		menuRectADV[1] = new Rectangle(640, 500, 80, 40);
	}
	//章を最初のページから開く
	public void formatScenario(int n) {
		scenario = n;
		page = 0;
		panel.repaint();
	}
	public void paint(Graphics g) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, KubomakiPanel.F_WIDTH, KubomakiPanel.F_HEIGHT_PLUS);
		g.setFont(KubomakiPanel.FONT_L);
		// The heading is the title-menu entry at twice the chapter index; for example, chapter 1
		// shows entry 2.
		KubomakiPanel.paintDoubleString(g, panel.actTitle.MENU_TITLE[scenario * 2], 40, 100, Color.white, Color.DARK_GRAY, 2);
		g.setFont(KubomakiPanel.FONT_S);
		KubomakiPanel.paintDoubleString(g, (page + 1) + "/" + SCENARIO[scenario].length, 680, 100, Color.white, Color.DARK_GRAY, 1);
		g.setFont(KubomakiPanel.FONT_M);
		for (int l = 0; l < SCENARIO[scenario][page].length; l++) {
			KubomakiPanel.paintDoubleString(g, SCENARIO[scenario][page][l], 80, 200 + 60 * l, Color.white, Color.darkGray, 1);
		}
		for (int i = 0; i < MENU_ADV.length; i++) {
			if (select != i) KubomakiPanel.paintDoubleString(g, MENU_ADV[i], menuRectADV[i].x, menuRectADV[i].y + menuRectADV[i].height, Color.lightGray, Color.darkGray, 1);
			else             KubomakiPanel.paintDoubleString(g, MENU_ADV[i], menuRectADV[i].x, menuRectADV[i].y + menuRectADV[i].height, Color.orange, Color.white, 1);
		}
	}
	//次のページへ、最後のページの次はタイトルへ
	private void nextPage() {
		page++;
		// For example, a three-page chapter steps from page 2 to 3, which equals the length, so
		// control returns to the title.
		if (page >= SCENARIO[scenario].length) panel.backFromAdvToTitle();
		else panel.repaint();
	}
	private void changeADV() {
		switch (select) {
			case 0: nextPage(); break;
			case 1: panel.backFromAdvToTitle(); break;
		}
	}
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_SPACE) nextPage();
	}
	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
			case KeyEvent.VK_ENTER:
				// Returns early because nextPage repaints itself; with select at -1, Enter does
				// nothing.
				changeADV(); return;
			case KeyEvent.VK_UP: case KeyEvent.VK_LEFT:
				select--;
				// Going up cycles -1, 1, 0, -1 and going down cycles -1, 0, 1, -1, so "no choice"
				// is one stop in the loop.
				if (select < -1) select = MENU_ADV.length - 1;
				break;
			case KeyEvent.VK_DOWN: case KeyEvent.VK_RIGHT:
				select++;
				if (select >= MENU_ADV.length) select = -1;
				break;
		}
		panel.repaint();
	}
	public void mouseMoved(MouseEvent e) {
		select = -1;
		for (int i = 0; i < MENU_ADV.length; i++) {
			if (menuRectADV[i].contains(e.getX(), e.getY())) {
				select = i;
				break;
			}
		}
		panel.repaint();
	}
	public void mouseClicked(MouseEvent e) {
		// Acts on whatever the last mouse move selected; the click's own position is not checked.
		changeADV();
	}
}

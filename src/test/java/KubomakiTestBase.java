/*
 * Base for the UI tests. Each test starts a fresh game through main, finds its frame and panel,
 * and feeds events straight to the panel's handlers on the event thread, disposing the frame
 * afterwards.
 */
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

//テスト共通：mainでゲームを起動し、パネルが受けるイベントをそのまま渡す
abstract class KubomakiTestBase {
	JFrame frame;
	KubomakiPanel panel;

	@BeforeEach
	void startGame() throws Exception {
		edt(() -> KubomakiPanel.main(new String[0]));
		for (Frame f : Frame.getFrames()) {
			// Keeps the last displayable frame, so frames disposed by earlier tests are skipped.
			if (f.isDisplayable()) frame = (JFrame) f;
		}
		panel = (KubomakiPanel) frame.getContentPane().getComponent(0);
		//時間はテストが進める（タイマーの起動・停止はそのまま見る）
		panel.playTimer.removeActionListener(panel.actPlay);
	}
	@AfterEach
	void closeGame() throws Exception {
		edt(() -> {
			panel.playTimer.stop();
			frame.dispose();
		});
	}
	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
	KeyEvent keyEvent(int id, int code) {
		return new KeyEvent(panel, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
	}
	void press(int code) throws Exception {
		edt(() -> panel.keyPressed(keyEvent(KeyEvent.KEY_PRESSED, code)));
	}
	void release(int code) throws Exception {
		edt(() -> panel.keyReleased(keyEvent(KeyEvent.KEY_RELEASED, code)));
	}
	void move(int x, int y) throws Exception {
		edt(() -> panel.mouseMoved(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false)));
	}
	void click(int modifiers) throws Exception {
		// Clicks always land at (400, 300); the tests pick items with a prior move instead.
		edt(() -> panel.mouseClicked(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, modifiers, 400, 300, 1, false)));
	}
	void click() throws Exception {
		click(0);
	}
	static final int SHIFT = InputEvent.SHIFT_DOWN_MASK, CTRL = InputEvent.CTRL_DOWN_MASK;
	void tick() throws Exception {
		// Runs one frame of play directly, with a null event, in place of the detached timer.
		edt(() -> panel.actPlay.actionPerformed(null));
	}
	//全ての敵と仲間が、最後の一回として画面の左端を抜ける
	void passAll() throws Exception {
		edt(() -> {
			for (KubomakiEnemy e : panel.actPlay.enemy) {
				e.mode = 2;
				e.px = -1;
				// Setting times one short of times_max, with px past the left edge, makes this
				// crossing the last one.
				e.times = e.times_max - 1;
			}
			for (KubomakiOthers o : panel.actPlay.others) {
				o.px = -1;
				o.times = o.times_max - 1;
			}
		});
	}
}

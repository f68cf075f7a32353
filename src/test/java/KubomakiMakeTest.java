/*
 * Tests the stage maker opened from the title: save and load round trips, clamping and skipping on
 * load, file error dialogs, and a play run that returns to the maker. The file chooser is swapped
 * for one that answers at once with a given file. Menu items are picked with arrow keys and Enter.
 * Dialogs are read and cancelled from the test thread while they block the event thread.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KubomakiMakeTest extends KubomakiTestBase {
	@TempDir
	File dir;
	KubomakiMake make;

	@BeforeEach
	void openMaker() throws Exception {
		make = panel.actMake;
		edt(() -> panel.goFromTitleToMake());
	}
	//ファイル選択でこのファイルを選んだことにする
	void choose(File file) {
		// Skips the real dialog: showDialog selects the given file and reports approval
		// immediately.
		panel.fileIO.chooser = new JFileChooser() {
			public int showDialog(Component parent, String text) {
				setSelectedFile(file);
				return APPROVE_OPTION;
			}
		};
	}
	//メニューの項目を矢印キーで選ぶ
	void select(int item) throws Exception {
		// The pointer goes to the corner first so the mouse leaves no item chosen; item n then
		// needs n+1 presses of right.
		move(0, 0);
		for (int i = 0; i <= item; i++) release(KeyEvent.VK_RIGHT);
	}
	void menu(int item) throws Exception {
		select(item);
		release(KeyEvent.VK_ENTER);
	}
	//メニューの実行で出たダイアログの文言を読み、「キャンセル」で閉じる
	String menuError(int item) throws Exception {
		select(item);
		// Uses invokeLater rather than invokeAndWait, since the modal dialog the action opens
		// blocks the event thread until closed and the wait would never return.
		SwingUtilities.invokeLater(() -> panel.keyReleased(keyEvent(KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER)));
		// Polls for a showing dialog about ten seconds, 200 times at 50 ms each; null means none
		// appeared.
		for (int t = 0; t < 200; t++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					// Setting the pane's value closes its dialog and lets the blocked action go on
					// as cancelled.
					edt(() -> pane.setValue(JOptionPane.CANCEL_OPTION));
					return (String) pane.getMessage();
				}
			}
			Thread.sleep(50);
		}
		return null;
	}
	@Test
	void whatIsSavedLoadsBackWithEveryValue() throws Exception {
		SpinnerNumberModel[] spinners = {make.spnBkSp, make.spnClTim, make.spnLfNum, make.spnSfSp, make.spnEcDelDis,
			make.spnEcSpc, make.spnEcNum, make.spnEnNum, make.spnEnSpdMax, make.spnEnSpdMin, make.spnNsDelDis,
			make.spnNsSpc, make.spnNsNum, make.spnFrdNum, make.spnFrdSpdMax, make.spnFrdSpdMin};
		edt(() -> {
			// Each spinner gets a different value just above its minimum, for example min+1 for
			// the first and min+16 for the last, so a lost or swapped field changes the saved
			// string.
			for (int i = 0; i < spinners.length; i++) spinners[i].setValue((Integer) spinners[i].getMinimum() + 1 + i);
			make.btnColor.setBackground(new Color(0x12a4f6));
			make.cmbBGM.setSelectedItem("bgm03");
			make.cmbSE.setSelectedItem("audio_m");
		});
		String saved = make.getSaveString();
		choose(new File(dir, "mystage"));
		menu(1);	//セーブ
		menu(0);	//初期化
		assertEquals(KubomakiData.BASE_ENEMY_NUMBER[0], make.spnEnNum.getValue());
		// Saving as "mystage" wrote mystage.txt; loading it must restore every value and take the
		// stage name from the file name.
		choose(new File(dir, "mystage.txt"));
		menu(2);	//ロード
		assertEquals(saved, make.getSaveString());
		assertEquals("mystage", make.txtName.getText());
	}
	@Test
	void loadKeepsValuesInTheSpinnersLimitsAndSkipsOtherLines() throws Exception {
		File file = new File(dir, "odd.txt");
		KubomakiFileIO.writeTextFile(file, String.join("\n", "enemy_number(999)", "life_number(0)", "self_speed(20",
			"(7)", "echo_space()", "noise_number(x)", "back_color(zz)", "friend_number(3)"));
		choose(file);
		menu(2);
		// 999 is held to 100 and 0 to 1. The malformed lines keep their defaults and do not stop
		// friend_number(3) from being read.
		assertEquals(100, make.spnEnNum.getValue());
		assertEquals(1, make.spnLfNum.getValue());
		assertEquals(3, make.spnFrdNum.getValue());
		assertEquals(KubomakiData.BASE_SELF_SPEED[0], make.spnSfSp.getValue());
		assertEquals(KubomakiData.BASE_ECHO_SPACE[0], make.spnEcSpc.getValue());
		assertEquals(KubomakiData.BASE_NOISE_NUMBER[0], make.spnNsNum.getValue());
		assertEquals(KubomakiData.BASE_BACK_COLOR[0], make.btnColor.getBackground());
	}
	@Test
	void fileErrorsAreShownAndChangeNothing() throws Exception {
		choose(new File(dir, "missing.txt"));
		assertEquals("ファイル読み込みに失敗しました。", menuError(2));
		assertEquals(KubomakiData.BASE_STAGE_NAME[0], make.txtName.getText());
		choose(new File(dir, "nodir/stage"));
		assertEquals("ファイル書き込みに失敗しました。", menuError(1));
		//拡張子なしの名前でも、保存先の既存ファイルは確かめてから上書きする
		File old = new File(dir, "old.txt");
		KubomakiFileIO.writeTextFile(old, "keep");
		choose(new File(dir, "old"));
		assertEquals("old.txt は既に存在します。\n上書きしますか？", menuError(1));
		assertEquals("keep", Files.readString(old.toPath()));
		//書き込めなかった（ディスクが一杯の）保存は失敗と報告する
		assertFalse(KubomakiFileIO.writeTextFile(new File("/dev/full"), make.getSaveString()));
	}
	@Test
	void playUsesTheMadeValuesAndEndsBackInTheMaker() throws Exception {
		edt(() -> {
			make.spnEnNum.setValue(1);
			make.spnFrdNum.setValue(0);
			make.spnLfNum.setValue(2);
		});
		menu(3);	//プレイ
		assertEquals(KubomakiPanel.M_PLAY, panel.mode);
		assertEquals(1, panel.actPlay.enemy.length);
		assertEquals(0, panel.actPlay.others.length);
		assertEquals(2, panel.data.lifeMax);
		click();
		passAll();
		tick();
		assertEquals(KubomakiPlay.MP_ALLCLEAR, panel.actPlay.modePlay);
		click();
		assertEquals(KubomakiPanel.M_MAKE, panel.mode);
		assertTrue(make.paramPanel.getParent() == panel);
	}
}

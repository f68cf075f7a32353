/*
 * Collects every BGM and SE name used by any stage of any set, walking each set until
 * checkAllClear, plus every choice in the maker's lists. The TreeSets drop duplicates. It then
 * checks that each BGM clip exists under FOLDER and that each SE folder holds one clip per
 * SE_NAME.
 */
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class KubomakiSoundTest extends KubomakiTestBase {
	@Test
	void everyClipThatFormatSoundAsksForIsThere() throws Exception {
		TreeSet<String> bgm = new TreeSet<String>(), se = new TreeSet<String>();
		KubomakiData data = panel.data;
		for (int set = KubomakiData.SETNUM_1; set <= KubomakiData.SETNUM_ALL; set++) {
			data.selectSet(set);
			while (true) {
				bgm.add(data.BGM);
				se.add(data.SE);
				if (data.checkAllClear()) break;
				data.nextStage();
			}
		}
		for (int i = 0; i < panel.actMake.cmbBGM.getItemCount(); i++) bgm.add(panel.actMake.cmbBGM.getItemAt(i));
		for (int i = 0; i < panel.actMake.cmbSE.getItemCount(); i++) se.add(panel.actMake.cmbSE.getItemAt(i));
		for (String b : bgm) assertNotNull(KubomakiSound.class.getResource(KubomakiSound.FOLDER + "/" + b + ".au"), b);
		for (String s : se) {
			for (String name : KubomakiSound.SE_NAME) assertNotNull(KubomakiSound.class.getResource(s + "/" + name + ".au"), s + "/" + name);
		}
	}
}

/*
 * Holds the game's stage settings and run progress. Built-in stages are parallel BASE_ arrays
 * indexed by a base stage number, and each set maps its 1-based stageNow to one of those numbers;
 * selectSet fills the per-stage fields through firstStage and selectStage, then resets lives and
 * score, while nextStage and checkAllClear step through a set. A custom stage instead takes its
 * fields from the editor's spinners and combo boxes in makeStage. Custom stages are saved by
 * getSaveString as name(value) lines, and setLoadString parses such lines onto defaults, clamps
 * them to the spinner ranges and writes them back into the editor.
 */
import java.awt.Color;

import javax.swing.SpinnerNumberModel;

//各種データ
public class KubomakiData {

	//保存ファイルマーク
	static final String MARK_BK_SP = "back_speed";
	/**
	 * Each mark is the name written before the parentheses on a saved line, as in back_speed(9);
	 * setLoadString compares names exactly, so a different spelling leaves that value at its
	 * default.
	 */
	static final String MARK_BK_COL = "back_color";
	static final String MARK_CL_TIM = "clear_times";
	static final String MARK_LF_NUM = "life_number";

	static final String MARK_SF_SP = "self_speed";

	static final String MARK_EC_DEL_DIS = "echo_delete_distance";
	static final String MARK_EC_SPC = "echo_space";
	static final String MARK_EC_NUM = "echo_number";

	static final String MARK_EN_NUM = "enemy_number";
	static final String MARK_EN_SP_MAX = "enemy_speed_max";
	static final String MARK_EN_SP_MIN = "enemy_speed_min";

	static final String MARK_NS_DEL_DIS = "noise_delete_distance";
	static final String MARK_NS_SPC = "noise_space";
	static final String MARK_NS_NUM = "noise_number";

	static final String MARK_FR_NUM = "friend_number";
	static final String MARK_FR_SP_MAX = "friend_speed_max";
	static final String MARK_FR_SP_MIN = "friend_speed_min";

	static final String MARK_BGM = "bgm";
	static final String MARK_SE = "se";

	//基本ステージデータ
	static final String BASE_STAGE_NAME[] = { "0", "1", "2", "3" };

	/**
	 * Every BASE_ array is indexed by a base stage number taken from SET_STAGE_PARAM, so all must
	 * keep the same length of four; index 0 also supplies the defaults setStageDef applies before
	 * a file is loaded.
	 */
	static final int BASE_BACK_SPEED[] = { 9, 9, 9, 9 }; //背景スピード
	static final Color BASE_BACK_COLOR[] = { Color.decode("#000000"), Color.decode("#feb447"), Color.decode("#000000"),
			Color.decode("#4073ad") }; //背景色#000000、#feb447、#000000、#4073ad
	static final int BASE_CLEAR_TIMES[] = { 10, 10, 10, 10 }; //クリア時間
	static final int BASE_LIFE_NUMBER[] = { 5, 5, 5, 5 }; //プレイヤー残機

	static final int BASE_SELF_SPEED[] = { 12, 12, 12, 12 }; //プレイヤー移動速度

	static final int BASE_ECHO_DELETE_DISTANCE[] = { 60, 60, 60, 60 }; //ソナー消滅距離
	static final int BASE_ECHO_SPACE[] = { 5, 5, 5, 5 }; //ソナー発射間隔
	static final int BASE_ECHO_NUMBER[] = { 5, 5, 5, 5 }; //ソナー数

	static final int BASE_ENEMY_NUMBER[] = { 10, 10, 12, 15 }; //敵の数
	static final int BASE_ENEMY_SPEED_MAX[] = { 8, 8, 8, 8 }; //敵の移動速度最大
	static final int BASE_ENEMY_SPEED_MIN[] = { 4, 4, 4, 4 }; //敵の移動速度最小

	static final int BASE_NOISE_DELETE_DISTANCE[] = { 500, 500, 500, 500 }; //ノイズ消滅距離
	static final int BASE_NOISE_SPACE[] = { 5, 5, 5, 5 }; //ノイズ発射間隔
	static final int BASE_NOISE_NUMBER[] = { 8, 8, 10, 12 }; //ノイズ数

	static final int BASE_FRIEND_NUMBER[] = { 20, 20, 25, 30 }; //仲間の数
	static final int BASE_FRIEND_SPEED_MAX[] = { 8, 8, 8, 8 }; //仲間の移動速度最大
	static final int BASE_FRIEND_SPEED_MIN[] = { 4, 4, 4, 4 }; //仲間の移動速度最小4

	static final String BASE_BGM[] = { "bgm01", "bgm01", "bgm02", "bgm03" };
	static final String BASE_SE[] = { "audio", "audio", "audio", "audio" };

	//ステージ構成データ定数
	static final int SETNUM_MAKE = 0; //作成したデータを扱うセット
	/**
	 * Set numbers index the first dimension of every SET_STAGE_ array, so each of those arrays
	 * needs one row per set, five in all.
	 */
	static final int SETNUM_1 = 1; //構成1
	static final int SETNUM_2 = 2; //構成2
	static final int SETNUM_3 = 3; //構成3
	static final int SETNUM_ALL = 4; //構成4(全ステージ)

	//ステージ構成定数
	static final int SET_STAGE_START[] = { 1, 1, 1, 1, 1 }; //ステージの開始ステージ
	/**
	 * Stages within a set count from 1 and checkAllClear compares stageNow with this end value, so
	 * only SETNUM_ALL runs more than one stage, stages 1 to 3.
	 */
	static final int SET_STAGE_END[] = { 1, 1, 1, 1, 3 }; //ステージの終了ステージ
	/**
	 * Column stageNow - 1 holds the stage name; columns past a set's end value are not read while
	 * stageNow stays within start and end.
	 */
	static final String SET_STAGE_NAME[][] = { { "0", "0", "0" }, { "1", "0", "0" }, { "2", "0", "0" },
			{ "3", "0", "0" }, { "1/3", "2/3", "3/3" } }; //ステージのステージ名
	/**
	 * Maps a set and stage to a base stage index; for example setNum 4 with stageNow 2 reads
	 * column 1, value 2, so that stage gets BASE_ENEMY_NUMBER[2] = 12 enemies.
	 */
	static final int SET_STAGE_PARAM[][] = { { 0, 0, 0 }, { 1, 0, 0 }, { 2, 0, 0 }, { 3, 0, 0 }, { 1, 2, 3 } }; //ステージに対応した基本データ

	//セット構成番号
	int setNum;

	//ステージ進行状況
	int stageNow; //現在のステージ
	int score; //現在のスコア
	int lifeMax; //プレイヤーの残機
	double lifeNow; //現在の残機目

	//ステージ毎のゲーム進行設定
	String stageName; //ステージ名
	int backSpeed; //背景スピード
	Color backColor; //背景色

	int clearTimes; //クリア時間
	int lifeNumber; //プレイヤー残機

	int selfSpeed; //プレイヤー移動速度

	int echoDeleteDistance; //ソナー消滅距離
	int echoSpace; //ソナーパルス刻み
	int echoNumber; //ソナー数

	int enemyNumber; //敵の数
	int enemySpeedMax; //敵の移動速度最大
	int enemySpeedMin; //敵の移動速度最小

	int noiseDeleteDistance; //ノイズ消滅距離
	int noiseSpace; //ノイズパルス刻み
	int noiseNumber; //ノイズ数

	int friendNumber; //仲間の数
	int friendSpeedMax; //仲間の移動速度最大
	int friendSpeedMin; //仲間の移動速度最小

	String BGM, SE;

	//変数
	String tmpName; //保存ファイル読み込み用名前変数
	/**
	 * Scratch values written by takeoutDataToString and the changeStringTo methods and read
	 * straight after by setLoadString; they hold only the last parsed line.
	 */
	String tmpValueString; //保存ファイル読み込み用変数文字列型
	int tmpValueInt; //保存ファイル読み込み用変数整数型
	Color tmpValueColor; //保存ファイル読み込み用変数色型

	//設定選択時の設定設定メソッド
	public void selectSet(int set) {
		// Order matters: firstStage must fill lifeNumber before formatCommonData copies it into
		// lifeMax.
		setNum = set;
		firstStage();
		formatCommonData();
	}

	//ステージ選定メソッド
	public void selectStage() {
		//選定ステージのステージ番号からデータを選択
		//後半は基本データのステージ番号からデータを参照、選択
		stageName = SET_STAGE_NAME[setNum][stageNow - 1];
		// Column stageNow - 1 is read and its value picks the BASE_ row; for set 1, stage 1,
		// SET_STAGE_PARAM[1][0] is 1, giving backSpeed BASE_BACK_SPEED[1] = 9. A stageNow of 0 or
		// above 3 throws ArrayIndexOutOfBoundsException.
		backSpeed = BASE_BACK_SPEED[SET_STAGE_PARAM[setNum][stageNow - 1]];
		backColor = BASE_BACK_COLOR[SET_STAGE_PARAM[setNum][stageNow - 1]];
		clearTimes = BASE_CLEAR_TIMES[SET_STAGE_PARAM[setNum][stageNow - 1]];
		lifeNumber = BASE_LIFE_NUMBER[SET_STAGE_PARAM[setNum][stageNow - 1]];
		selfSpeed = BASE_SELF_SPEED[SET_STAGE_PARAM[setNum][stageNow - 1]];
		echoDeleteDistance = BASE_ECHO_DELETE_DISTANCE[SET_STAGE_PARAM[setNum][stageNow - 1]];
		echoSpace = BASE_ECHO_SPACE[SET_STAGE_PARAM[setNum][stageNow - 1]];
		echoNumber = BASE_ECHO_NUMBER[SET_STAGE_PARAM[setNum][stageNow - 1]];
		enemyNumber = BASE_ENEMY_NUMBER[SET_STAGE_PARAM[setNum][stageNow - 1]];
		enemySpeedMax = BASE_ENEMY_SPEED_MAX[SET_STAGE_PARAM[setNum][stageNow - 1]];
		enemySpeedMin = BASE_ENEMY_SPEED_MIN[SET_STAGE_PARAM[setNum][stageNow - 1]];
		noiseDeleteDistance = BASE_NOISE_DELETE_DISTANCE[SET_STAGE_PARAM[setNum][stageNow - 1]];
		noiseSpace = BASE_NOISE_SPACE[SET_STAGE_PARAM[setNum][stageNow - 1]];
		noiseNumber = BASE_NOISE_NUMBER[SET_STAGE_PARAM[setNum][stageNow - 1]];
		friendNumber = BASE_FRIEND_NUMBER[SET_STAGE_PARAM[setNum][stageNow - 1]];
		friendSpeedMax = BASE_FRIEND_SPEED_MAX[SET_STAGE_PARAM[setNum][stageNow - 1]];
		friendSpeedMin = BASE_FRIEND_SPEED_MIN[SET_STAGE_PARAM[setNum][stageNow - 1]];
		BGM = BASE_BGM[SET_STAGE_PARAM[setNum][stageNow - 1]];
		SE = BASE_SE[SET_STAGE_PARAM[setNum][stageNow - 1]];
	}

	//共通データフォーマットメソッド
	public void formatCommonData() {
		// Reads lifeNumber, so it runs after the stage fields are filled; nextStage does not call
		// it, so score and lives carry across the stages of a set.
		lifeMax = lifeNumber;
		// Starts half a life below the maximum, e.g. lifeNumber 5 gives lifeNow 4.5.
		lifeNow = lifeMax - 0.5;
		score = 0;
	}

	//最初のステージのデータを取得
	public void firstStage() {
		stageNow = SET_STAGE_START[setNum];
		selectStage();
	}

	//次のステージのデータを取得
	public void nextStage() {
		// Precondition: checkAllClear returned false; otherwise stageNow passes the set's end, and
		// beyond 3 selectStage throws an index exception.
		stageNow++;
		selectStage();
	}

	//全ステージクリアチェックメソッド
	public boolean checkAllClear() {
		// Using >= also reports true once stageNow has passed the end; for set 4 it is false at
		// stages 1 and 2 and true at 3.
		if (stageNow >= SET_STAGE_END[setNum])
			return true;
		return false;
	}

	//作成したデータを使用しているかチェック
	public boolean checkMaked() {
		// Also true after selectSet(SETNUM_MAKE), which loads base stage 0 rather than editor
		// values.
		if (setNum == SETNUM_MAKE)
			return true;
		return false;
	}

	//データをセットするメソッド
	public void makeStage(KubomakiMake make) {
		// The custom set starts and ends at 1, so checkAllClear is true after this single stage;
		// fields come straight from the editor widgets and selectStage is not called.
		setNum = SETNUM_MAKE;
		stageNow = SET_STAGE_START[setNum];
		backSpeed = make.spnBkSp.getNumber().intValue();
		backColor = make.btnColor.getBackground();
		clearTimes = make.spnClTim.getNumber().intValue();
		lifeNumber = make.spnLfNum.getNumber().intValue();
		stageName = make.txtName.getText();
		selfSpeed = make.spnSfSp.getNumber().intValue();
		echoDeleteDistance = make.spnEcDelDis.getNumber().intValue();
		echoSpace = make.spnEcSpc.getNumber().intValue();
		echoNumber = make.spnEcNum.getNumber().intValue();
		enemyNumber = make.spnEnNum.getNumber().intValue();
		enemySpeedMax = make.spnEnSpdMax.getNumber().intValue();
		enemySpeedMin = make.spnEnSpdMin.getNumber().intValue();
		noiseDeleteDistance = make.spnNsDelDis.getNumber().intValue();
		noiseSpace = make.spnNsSpc.getNumber().intValue();
		noiseNumber = make.spnNsNum.getNumber().intValue();
		friendNumber = make.spnFrdNum.getNumber().intValue();
		friendSpeedMax = make.spnFrdSpdMax.getNumber().intValue();
		friendSpeedMin = make.spnFrdSpdMin.getNumber().intValue();
		BGM = make.cmbBGM.getSelectedItem().toString();
		SE = make.cmbSE.getSelectedItem().toString();
		// Runs last so lifeMax uses the lifeNumber just read from the spinner.
		formatCommonData();
	}

	//データを出力用文字列にするメソッド
	public String getSaveString(KubomakiMake make) {
		String br = System.getProperty("line.separator"); //OSに合った改行文字を指定
		StringBuilder ret = new StringBuilder();
		// Values come from the editor, not this object's fields; the blank lines between groups
		// contain no '(' and are skipped on load.
		ret.append(MARK_BK_SP).append("(").append(make.spnBkSp.getNumber().intValue()).append(")").append(br);
		// getRGB returns ARGB, so an opaque colour gives eight hex digits such as ff4073ad;
		// substring(2) drops the alpha pair, and changeStringToColor adds 0x when reading it back.
		ret.append(MARK_BK_COL).append("(").append(Integer.toHexString(make.btnColor.getBackground().getRGB()).substring(2)).append(")").append(br);
		ret.append(br);
		ret.append(MARK_CL_TIM).append("(").append(make.spnClTim.getNumber().intValue()).append(")").append(br);
		ret.append(MARK_LF_NUM).append("(").append(make.spnLfNum.getNumber().intValue()).append(")").append(br);
		ret.append(br);
		ret.append(MARK_SF_SP).append("(").append(make.spnSfSp.getNumber().intValue()).append(")").append(br);
		ret.append(br);
		ret.append(MARK_EC_DEL_DIS).append("(").append(make.spnEcDelDis.getNumber().intValue()).append(")").append(br);
		ret.append(MARK_EC_SPC).append("(").append(make.spnEcSpc.getNumber().intValue()).append(")").append(br);
		ret.append(MARK_EC_NUM).append("(").append(make.spnEcNum.getNumber().intValue()).append(")").append(br);
		ret.append(br);
		ret.append(MARK_EN_NUM).append("(").append(make.spnEnNum.getNumber().intValue()).append(")").append(br);
		ret.append(MARK_EN_SP_MAX).append("(").append(make.spnEnSpdMax.getNumber().intValue()).append(")").append(br);
		ret.append(MARK_EN_SP_MIN).append("(").append(make.spnEnSpdMin.getNumber().intValue()).append(")").append(br);
		ret.append(br);
		ret.append(MARK_NS_DEL_DIS).append("(").append(make.spnNsDelDis.getNumber().intValue()).append(")").append(br);
		ret.append(MARK_NS_SPC).append("(").append(make.spnNsSpc.getNumber().intValue()).append(")").append(br);
		ret.append(MARK_NS_NUM).append("(").append(make.spnNsNum.getNumber().intValue()).append(")").append(br);
		ret.append(br);
		ret.append(MARK_FR_NUM).append("(").append(make.spnFrdNum.getNumber().intValue()).append(")").append(br);
		ret.append(MARK_FR_SP_MAX).append("(").append(make.spnFrdSpdMax.getNumber().intValue()).append(")").append(br);
		ret.append(MARK_FR_SP_MIN).append("(").append(make.spnFrdSpdMin.getNumber().intValue()).append(")").append(br);
		ret.append(br);
		ret.append(MARK_BGM).append("(").append(make.cmbBGM.getSelectedItem().toString()).append(")").append(br);
		ret.append(MARK_SE).append("(").append(make.cmbSE.getSelectedItem().toString()).append(")").append(br);
		return ret.toString();
	}

	//ファイルのデータをセットするメソッド
	public void setLoadString(String name, String str[], KubomakiMake make) {
		// Defaults from base stage 0 go in first, so a mark missing from the file, or whose value
		// fails to parse, keeps its default; the stage name comes from the argument, not the file.
		setStageDef();
		stageName = name;
		if (str.length > 0) {
			for (int i = 0; i < str.length; i++) {
				// Lines not shaped like name(value) are skipped and unknown names match no branch;
				// if a name appears twice, the later line wins.
				if (takeoutDataToString(str[i])) {
					// Names match exactly with no trimming, so back_speed (9) yields the name
					// "back_speed " and is ignored; values are not trimmed either.
					if (tmpName.equals(MARK_BK_SP)) {
						if (changeStringToInt(tmpValueString))
							backSpeed = tmpValueInt;
					} else if (tmpName.equals(MARK_BK_COL)) {
						if (changeStringToColor(tmpValueString))
							backColor = tmpValueColor;
					} else if (tmpName.equals(MARK_CL_TIM)) {
						if (changeStringToInt(tmpValueString))
							clearTimes = tmpValueInt;
					} else if (tmpName.equals(MARK_LF_NUM)) {
						if (changeStringToInt(tmpValueString))
							lifeNumber = tmpValueInt;
					} else if (tmpName.equals(MARK_SF_SP)) {
						if (changeStringToInt(tmpValueString))
							selfSpeed = tmpValueInt;
					} else if (tmpName.equals(MARK_EC_DEL_DIS)) {
						if (changeStringToInt(tmpValueString))
							echoDeleteDistance = tmpValueInt;
					} else if (tmpName.equals(MARK_EC_SPC)) {
						if (changeStringToInt(tmpValueString))
							echoSpace = tmpValueInt;
					} else if (tmpName.equals(MARK_EC_NUM)) {
						if (changeStringToInt(tmpValueString))
							echoNumber = tmpValueInt;
					} else if (tmpName.equals(MARK_EN_NUM)) {
						if (changeStringToInt(tmpValueString))
							enemyNumber = tmpValueInt;
					} else if (tmpName.equals(MARK_EN_SP_MAX)) {
						if (changeStringToInt(tmpValueString))
							enemySpeedMax = tmpValueInt;
					} else if (tmpName.equals(MARK_EN_SP_MIN)) {
						if (changeStringToInt(tmpValueString))
							enemySpeedMin = tmpValueInt;
					} else if (tmpName.equals(MARK_NS_DEL_DIS)) {
						if (changeStringToInt(tmpValueString))
							noiseDeleteDistance = tmpValueInt;
					} else if (tmpName.equals(MARK_NS_SPC)) {
						if (changeStringToInt(tmpValueString))
							noiseSpace = tmpValueInt;
					} else if (tmpName.equals(MARK_NS_NUM)) {
						if (changeStringToInt(tmpValueString))
							noiseNumber = tmpValueInt;
					} else if (tmpName.equals(MARK_FR_NUM)) {
						if (changeStringToInt(tmpValueString))
							friendNumber = tmpValueInt;
					} else if (tmpName.equals(MARK_FR_SP_MAX)) {
						if (changeStringToInt(tmpValueString))
							friendSpeedMax = tmpValueInt;
					} else if (tmpName.equals(MARK_FR_SP_MIN)) {
						if (changeStringToInt(tmpValueString))
							friendSpeedMin = tmpValueInt;
					} else if (tmpName.equals(MARK_BGM)) {
						BGM = tmpValueString;
					} else if (tmpName.equals(MARK_SE)) {
						SE = tmpValueString;
					}
				}
			}
		}
		// checkLimit sets each spinner, and when a value was outside its range the field is
		// replaced by the clamped spinner value so data and editor agree; e.g. a backSpeed above
		// the maximum becomes that maximum in both. The colour has no range check.
		make.txtName.setText(stageName);
		if (checkLimit(make.spnBkSp, backSpeed))
			backSpeed = make.spnBkSp.getNumber().intValue();
		make.btnColor.setBackground(backColor);
		if (checkLimit(make.spnClTim, clearTimes))
			clearTimes = make.spnClTim.getNumber().intValue();
		if (checkLimit(make.spnLfNum, lifeNumber))
			lifeNumber = make.spnLfNum.getNumber().intValue();
		if (checkLimit(make.spnSfSp, selfSpeed))
			selfSpeed = make.spnSfSp.getNumber().intValue();
		if (checkLimit(make.spnEcDelDis, echoDeleteDistance))
			echoDeleteDistance = make.spnEcDelDis.getNumber().intValue();
		if (checkLimit(make.spnEcSpc, echoSpace))
			echoSpace = make.spnEcSpc.getNumber().intValue();
		if (checkLimit(make.spnEcNum, echoNumber))
			echoNumber = make.spnEcNum.getNumber().intValue();
		if (checkLimit(make.spnEnNum, enemyNumber))
			enemyNumber = make.spnEnNum.getNumber().intValue();
		if (checkLimit(make.spnEnSpdMax, enemySpeedMax))
			enemySpeedMax = make.spnEnSpdMax.getNumber().intValue();
		if (checkLimit(make.spnEnSpdMin, enemySpeedMin))
			enemySpeedMin = make.spnEnSpdMin.getNumber().intValue();
		if (checkLimit(make.spnNsDelDis, noiseDeleteDistance))
			noiseDeleteDistance = make.spnNsDelDis.getNumber().intValue();
		if (checkLimit(make.spnNsSpc, noiseSpace))
			noiseSpace = make.spnNsSpc.getNumber().intValue();
		if (checkLimit(make.spnNsNum, noiseNumber))
			noiseNumber = make.spnNsNum.getNumber().intValue();
		if (checkLimit(make.spnFrdNum, friendNumber))
			friendNumber = make.spnFrdNum.getNumber().intValue();
		if (checkLimit(make.spnFrdSpdMax, friendSpeedMax))
			friendSpeedMax = make.spnFrdSpdMax.getNumber().intValue();
		if (checkLimit(make.spnFrdSpdMin, friendSpeedMin))
			friendSpeedMin = make.spnFrdSpdMin.getNumber().intValue();
		make.cmbBGM.setSelectedItem(BGM);
		make.cmbSE.setSelectedItem(SE);
	}

	//スピンナーの制限をチェックするメソッド
	private boolean checkLimit(SpinnerNumberModel spinner, int param) {
		// Returns true when param was outside the model's range and the spinner was set to the
		// nearer bound; otherwise the spinner takes param and false is returned. The casts require
		// the model's bounds to be Integer objects.
		if (param > (Integer) spinner.getMaximum()) {
			spinner.setValue(spinner.getMaximum());
			return true;
		}
		if (param < (Integer) spinner.getMinimum()) {
			spinner.setValue(spinner.getMinimum());
			return true;
		}
		spinner.setValue(param);
		return false;
	}

	//ファイルデータ取り込み前のデフォルトデータセットメソッド
	private void setStageDef() {
		stageName = BASE_STAGE_NAME[0];
		backSpeed = BASE_BACK_SPEED[0];
		backColor = BASE_BACK_COLOR[0];
		clearTimes = BASE_CLEAR_TIMES[0];
		lifeNumber = BASE_LIFE_NUMBER[0];
		selfSpeed = BASE_SELF_SPEED[0];
		echoDeleteDistance = BASE_ECHO_DELETE_DISTANCE[0];
		echoSpace = BASE_ECHO_SPACE[0];
		echoNumber = BASE_ECHO_NUMBER[0];
		enemyNumber = BASE_ENEMY_NUMBER[0];
		enemySpeedMax = BASE_ENEMY_SPEED_MAX[0];
		enemySpeedMin = BASE_ENEMY_SPEED_MIN[0];
		noiseDeleteDistance = BASE_NOISE_DELETE_DISTANCE[0];
		noiseSpace = BASE_NOISE_SPACE[0];
		noiseNumber = BASE_NOISE_NUMBER[0];
		friendNumber = BASE_FRIEND_NUMBER[0];
		friendSpeedMax = BASE_FRIEND_SPEED_MAX[0];
		friendSpeedMin = BASE_FRIEND_SPEED_MIN[0];
		BGM = BASE_BGM[0];
		SE = BASE_SE[0];
	}

	//文字列をColor型に変換するメソッド
	private boolean changeStringToColor(String data) {
		try {
			// Color.decode reads a 0x prefix as hexadecimal, so saved text 4073ad becomes
			// 0x4073ad; on a NumberFormatException tmpValueColor keeps its previous value.
			tmpValueColor = Color.decode("0x" + data);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	//文字列をint型に変換するメソッド
	private boolean changeStringToInt(String data) {
		try {
			// parseInt takes an optional sign but no spaces, so -3 parses while " 3" fails; on
			// failure tmpValueInt keeps its old value, which is why callers assign only on true.
			tmpValueInt = Integer.parseInt(data);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	//文字列を各文字列に切り分けるメソッド
	private boolean takeoutDataToString(String data) {
		// The name is the text before the first '(' and the value runs to the first ')' after it,
		// with anything later ignored; e.g. echo_space(7) gives echo_space and 7. A line starting
		// with '(' has an empty name and is rejected.
		int index1 = data.indexOf('(');
		if (index1 == -1 || index1 == 0)
			return false;
		int index2 = data.indexOf(')', index1);
		// An empty value, as in se(), is rejected, as is a line with no ')' after the '('.
		if (index2 == -1 || index2 == (index1 + 1))
			return false;
		tmpName = data.substring(0, index1);
		tmpValueString = data.substring(index1 + 1, index2);
		return true;
	}
}

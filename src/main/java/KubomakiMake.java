/*
 * Builds and runs the stage editor screen. It has a grid of Swing widgets that hold every stage
 * setting, plus five menu entries drawn as text and chosen by keys or mouse. The widgets are
 * fields so that KubomakiData can read and fill them through setLoadString, getSaveString and
 * makeStage, each of which is passed this object. select indexes MENU_MAKE and menuRectMAKE in
 * parallel, and changeMAKE runs the chosen entry: reset the widgets, save, load, build the stage
 * and play, or go back to the title.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class KubomakiMake implements ActionListener{

	////COMPONENT
	final String[] MENU_MAKE = {"初期化","セーブ","ロード","プレイ","戻る"};	////自作ステージメニュー
	/**
	 * One hit rectangle per menu entry, at the same index; they are filled in by the constructor.
	 */
	Rectangle[] menuRectMAKE = new Rectangle[MENU_MAKE.length];				////自作ステージメニューの座標

	KubomakiPanel panel;	////親の参照
	KubomakiFileIO fileIO;	
	KubomakiData data;
	JPanel paramPanel;	////ステージ作成用パネル
	JTextField txtName = new JTextField(8);	////ステージ名
	/**
	 * Each model starts at entry 0 of its matching base table and keeps the user within its min
	 * and max in steps of 1; e.g. back speed runs from 3 to 30.
	 */
	SpinnerNumberModel spnBkSp = new SpinnerNumberModel(KubomakiData.BASE_BACK_SPEED[0],3,30,1);
	JButton btnColor = new JButton(" ");
	SpinnerNumberModel spnClTim = new SpinnerNumberModel(KubomakiData.BASE_CLEAR_TIMES[0],1,100,1);
	SpinnerNumberModel spnLfNum = new SpinnerNumberModel(KubomakiData.BASE_LIFE_NUMBER[0],1,8,1);
	SpinnerNumberModel spnSfSp = new SpinnerNumberModel(KubomakiData.BASE_SELF_SPEED[0],1,50,1);
	SpinnerNumberModel spnEcDelDis = new SpinnerNumberModel(KubomakiData.BASE_ECHO_DELETE_DISTANCE[0],1,300,1);
	SpinnerNumberModel spnEcSpc = new SpinnerNumberModel(KubomakiData.BASE_ECHO_SPACE[0],1,50,1);
	SpinnerNumberModel spnEcNum = new SpinnerNumberModel(KubomakiData.BASE_ECHO_NUMBER[0],1,50,1);	
	/**
	 * The enemy and friend counts allow 0, while the other settings start at 1 or more.
	 */
	SpinnerNumberModel spnEnNum = new SpinnerNumberModel(KubomakiData.BASE_ENEMY_NUMBER[0],0,100,1);
	SpinnerNumberModel spnEnSpdMax = new SpinnerNumberModel(KubomakiData.BASE_ENEMY_SPEED_MAX[0],1,50,1);
	SpinnerNumberModel spnEnSpdMin = new SpinnerNumberModel(KubomakiData.BASE_ENEMY_SPEED_MIN[0],1,50,1);
	SpinnerNumberModel spnNsDelDis = new SpinnerNumberModel(KubomakiData.BASE_NOISE_DELETE_DISTANCE[0],1,800,1);
	SpinnerNumberModel spnNsSpc = new SpinnerNumberModel(KubomakiData.BASE_NOISE_SPACE[0],1,50,1);
	SpinnerNumberModel spnNsNum = new SpinnerNumberModel(KubomakiData.BASE_NOISE_NUMBER[0],1,50,1);	
	SpinnerNumberModel spnFrdNum = new SpinnerNumberModel(KubomakiData.BASE_FRIEND_NUMBER[0],0,100,1);
	SpinnerNumberModel spnFrdSpdMax = new SpinnerNumberModel(KubomakiData.BASE_FRIEND_SPEED_MAX[0],1,50,1);
	SpinnerNumberModel spnFrdSpdMin = new SpinnerNumberModel(KubomakiData.BASE_FRIEND_SPEED_MIN[0],1,50,1);
	/**
	 * The BGM list offers base entries 1 to 3.
	 */
	JComboBox<String> cmbBGM = new JComboBox<String>(new String[]{KubomakiData.BASE_BGM[1],KubomakiData.BASE_BGM[2],KubomakiData.BASE_BGM[3]});
	JComboBox<String> cmbSE = new JComboBox<String>(new String[]{"audio","audio_f","audio_m"});


	/**
	 * -1 means nothing is selected; otherwise it is an index into MENU_MAKE.
	 */
	int select;	////選択しているメニュー

	////CONTROL
	public KubomakiMake(KubomakiPanel p, KubomakiFileIO f, KubomakiData d){

		////元となるデータ、親、ファイルのコネクタ
		panel = p;
		fileIO = f;
		data = d;

		////選択しているメニュー
		select = -1;	////なんも選択してない

		////自作ステージメニューの座標確定
		menuRectMAKE[0] = new Rectangle(40, 500, 120, 40);	////list[0]の位
		menuRectMAKE[1] = new Rectangle(200, 500, 120, 40);	////list[1]の位
		menuRectMAKE[2] = new Rectangle(360, 500, 120, 40);	////list[2]の位
		menuRectMAKE[3] = new Rectangle(520, 500, 120, 40);	////list[3]の位
		menuRectMAKE[4] = new Rectangle(680, 500, 80, 40);	////list[4]の位
		
		makeParamPanel();

		// btnColor is the only component with a listener here, so actionPerformed only has to
		// handle it.
		btnColor.addActionListener(this);
	}//KubomakiMake-

	private void makeParamPanel(){
		////panel
		paramPanel = new JPanel();	////パラメーターパネル
		paramPanel.setBackground(Color.BLACK);
		// Spans x 40 to 760 and y 120 to 480, which ends above the menu row at y 500.
		paramPanel.setBounds(40, 120, 720, 360);
		// The eight sub-panels added below fill the 2 by 4 grid in row order.
		paramPanel.setLayout(new GridLayout(2,4));

		paramPanel.add(makeNamePanel());
		paramPanel.add(makeCommonPanel());
		paramPanel.add(makeSpinnerComplexPanel("自分",
												new String[]{"ライフ数：","移動速度："},
												new SpinnerNumberModel[]{spnLfNum,spnSfSp}));
		paramPanel.add(makeSpinnerComplexPanel("エコー", 
												new String[]{"消失距離：","間隔：","波数："},
												new SpinnerNumberModel[]{spnEcDelDis,spnEcSpc,spnEcNum}));
		paramPanel.add(makeSpinnerComplexPanel("敵", 
												new String[]{"個数：","最大速度：","最小速度："},
												new SpinnerNumberModel[]{spnEnNum,spnEnSpdMax,spnEnSpdMin}));
		paramPanel.add(makeSpinnerComplexPanel("電波", 
												new String[]{"消失距離：","間隔：","波数："},
												new SpinnerNumberModel[]{spnNsDelDis,spnNsSpc,spnNsNum}));
		paramPanel.add(makeSpinnerComplexPanel("仲間",
												new String[]{"個数：","最大速度：","最小速度："},
												new SpinnerNumberModel[]{spnFrdNum,spnFrdSpdMax,spnFrdSpdMin}));
		paramPanel.add(makeSoundPanel());
	}//makeParamPanel-

	private JPanel makeSpinnerComplexPanel(String t, String[] l, SpinnerNumberModel[] snm){
		JPanel p = new JPanel();
		p.setBackground(Color.BLACK);
		p.setForeground(Color.WHITE);
		// One row per label; snm is read at the same index as l, so it must be at least as long as
		// l.
		p.setLayout(new GridLayout(l.length,1));
		p.setBorder(new TitledBorder(new LineBorder(Color.WHITE,1),
										t,
										TitledBorder.LEFT,
										TitledBorder.TOP,
										null,
										Color.WHITE));
		for(int n=0;n<l.length;n++){
			p.add(makeSpinnerUnitPanel(l[n],snm[n]));
		}

		return p;
	}//makeSpinnerComplexPanel-

	private JPanel makeSpinnerUnitPanel(String l, SpinnerNumberModel snm){
		JPanel p = new JPanel();	////パラメーターパネル
		p.setBackground(Color.BLACK);
		p.setForeground(Color.WHITE);
		p.add(new Label(l));
		p.add(new JSpinner(snm));

		return p;
	}//makeSpinnerUnitPanel-

	private JPanel makeNamePanel(){
		// The user cannot type the name; only code sets it.
		txtName.setEditable(false);
		txtName.setBackground(Color.LIGHT_GRAY);
		txtName.setText(KubomakiData.BASE_STAGE_NAME[0]);

		JPanel p = new JPanel();
		p.setBackground(Color.BLACK);
		p.setBorder(new TitledBorder(new LineBorder(Color.WHITE,1),
										"ステージ名",
										TitledBorder.LEFT,
										TitledBorder.TOP,
										null,
										Color.WHITE));
		p.add(txtName);
		
		return p;
	}//makeNamePanel-

	private JPanel makeCommonPanel(){
		// The button's background also stores the chosen colour, which actionPerformed updates.
		btnColor.setBackground(KubomakiData.BASE_BACK_COLOR[0]);

		JPanel pp = new JPanel();
		pp.setBackground(Color.BLACK);
		pp.setForeground(Color.WHITE);
		pp.add(new Label("背景色："));
		pp.add(btnColor);

		JPanel p = new JPanel();
		p.setBackground(Color.BLACK);
		p.setLayout(new GridLayout(3,1));
		p.setBorder(new TitledBorder(new LineBorder(Color.WHITE,1),
										"全体",
										TitledBorder.LEFT,
										TitledBorder.TOP,
										null,
										Color.WHITE));
		p.add(makeSpinnerUnitPanel("背景の流れる速度：",spnBkSp));
		p.add(pp);
		p.add(makeSpinnerUnitPanel("ステージの長さ：",spnClTim));
		
		return p;
	}//makeCommonPanel-
	
	private JPanel makeSoundPanel(){
		JPanel p = new JPanel();
		p.setBackground(Color.BLACK);
		p.setLayout(new GridLayout(2,1));
		p.setBorder(new TitledBorder(new LineBorder(Color.WHITE,1),
										"サウンド",
										TitledBorder.LEFT,
										TitledBorder.TOP,
										null,
										Color.WHITE));
		p.add(makeComboUnitPanel("ＢＧＭ：",cmbBGM));
		p.add(makeComboUnitPanel("効果音：",cmbSE));
		
		return p;
	}//makeSoundPanel-
	private JPanel makeComboUnitPanel(String l, JComboBox<String> c){
		JPanel p = new JPanel();
		p.setBackground(Color.BLACK);
		p.setForeground(Color.WHITE);
		p.add(new Label(l));
		p.add(c);
		
		return p;
	}//makeComboUnitPanel-
	
	/**
	 * Puts every widget back to its base entry 0 value; data itself is not touched here.
	 */
	private void formatParamPanel(){
		txtName.setText(KubomakiData.BASE_STAGE_NAME[0]);
		spnBkSp.setValue(KubomakiData.BASE_BACK_SPEED[0]);
		btnColor.setBackground(KubomakiData.BASE_BACK_COLOR[0]);
		spnClTim.setValue(KubomakiData.BASE_CLEAR_TIMES[0]);
		spnLfNum.setValue(KubomakiData.BASE_LIFE_NUMBER[0]);
		spnSfSp.setValue(KubomakiData.BASE_SELF_SPEED[0]);
		spnEcDelDis.setValue(KubomakiData.BASE_ECHO_DELETE_DISTANCE[0]);
		spnEcSpc.setValue(KubomakiData.BASE_ECHO_SPACE[0]);
		spnEcNum.setValue(KubomakiData.BASE_ECHO_NUMBER[0]);
		spnEnNum.setValue(KubomakiData.BASE_ENEMY_NUMBER[0]);
		spnEnSpdMax.setValue(KubomakiData.BASE_ENEMY_SPEED_MAX[0]);
		spnEnSpdMin.setValue(KubomakiData.BASE_ENEMY_SPEED_MIN[0]);
		spnNsDelDis.setValue(KubomakiData.BASE_NOISE_DELETE_DISTANCE[0]);
		spnNsSpc.setValue(KubomakiData.BASE_NOISE_SPACE[0]);
		spnNsNum.setValue(KubomakiData.BASE_NOISE_NUMBER[0]);
		spnFrdNum.setValue(KubomakiData.BASE_FRIEND_NUMBER[0]);
		spnFrdSpdMax.setValue(KubomakiData.BASE_FRIEND_SPEED_MAX[0]);
		spnFrdSpdMin.setValue(KubomakiData.BASE_FRIEND_SPEED_MIN[0]);
		cmbBGM.setSelectedItem(KubomakiData.BASE_BGM[0]);
		cmbSE.setSelectedItem(KubomakiData.BASE_SE[0]);
	}//formatParamPanel-
	
	public void setLoadString(String name, String[] ld){
		// Passes this so that data can fill the widgets from the loaded lines.
		data.setLoadString(name, ld, this);
	}
	public String getSaveString(){
		// Passes this so that data can read the widget values.
		return data.getSaveString(this);
	}
	
	////VIEW
	public void paint(Graphics g){
		////テンプ画面塗り
		g.setColor(Color.BLACK);	//塗る色指定
		// Clears the full height, F_HEIGHT_PLUS, so the whole editor area is repainted.
		g.fillRect(0,0,KubomakiPanel.F_WIDTH,KubomakiPanel.F_HEIGHT_PLUS);

		g.setFont(KubomakiPanel.FONT_L);
		KubomakiPanel.paintDoubleString(g, "ステージ作成", 40, 100, Color.white, Color.DARK_GRAY, 2);

		g.setFont(KubomakiPanel.FONT_M);
		////自作ステージメニュー文字列を座標そのままに描く
		for(int i=0; i<MENU_MAKE.length; i++) {	
			// The selected entry is drawn orange on white, and the others light grey on dark grey.
			if(select != i){
				KubomakiPanel.paintDoubleString(g, MENU_MAKE[i], menuRectMAKE[i].x, menuRectMAKE[i].y+menuRectMAKE[i].height, Color.lightGray, Color.darkGray, 1);
			}else {
				KubomakiPanel.paintDoubleString(g, MENU_MAKE[i], menuRectMAKE[i].x, menuRectMAKE[i].y+menuRectMAKE[i].height, Color.orange, Color.white, 1);
			}
		}
	}//paint-

	////CONTROL
	private void changeMAKE(){////選択中のメニューを実行
		// A select of -1 matches no case, so Enter or a click with nothing selected does nothing.
		switch(select){
			case 0:	////初期化
				formatParamPanel();
				break;
			case 1:	////セーブ
				fileIO.saveAs(this);
				break;
			case 2:	////ロード
				fileIO.load(this);
				break;
			case 3:	////プレイ
				// The stage is built from the current widgets before the screen changes, so play
				// uses the edited values.
				data.makeStage(this);
				panel.goFromMakeToPlay();
				break;
			case 4:	////戻る:
				panel.backFromMakeToTitle();
				break;
		}////switch-	
	}//changeMAKE-
	
	////カーソルキーっぽく移動
	public void keyReleased( KeyEvent e ){
		switch( e.getKeyCode() ){
			case KeyEvent.VK_ENTER:
				changeMAKE();
				// Returning here skips the repaint below, since changeMAKE may have switched
				// screens.
				return;
			case KeyEvent.VK_LEFT:
			case KeyEvent.VK_UP:
				// Moving up from 0 lands on -1 first, and from -1 wraps to 4, so the cycle has six
				// positions.
				select--;
				if(select<-1)
					select=MENU_MAKE.length-1;
				break;
			case KeyEvent.VK_RIGHT:
			case KeyEvent.VK_DOWN:
				select++;
				// Moving down from 4 goes to 5, which resets to -1, and the next step goes to 0.
				if(select>=MENU_MAKE.length)
					select=-1;
				break;
			default:
				break;
			}	////switch-
		panel.repaint();
	}//KeyReleased-
	
	////selectに座標内にカーソルが当たるかでセット
	public void mouseMoved(MouseEvent e){
		// Cleared first, so a pointer outside every rectangle leaves nothing selected.
		select = -1;
		for(int i = 0; i < MENU_MAKE.length; i++){
			if(menuRectMAKE[i].contains(e.getX(),e.getY())){
				select = i;
				break;
			}
		}
		panel.repaint();
	}//mouseMoved-
	
	////クリックで選択中のメニューを実行
	public void mouseClicked(MouseEvent e){
		// A click anywhere runs whatever select holds, and mouseMoved keeps select matched to the
		// pointer.
		changeMAKE();
	}//mouseClicked-

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnColor) {
			// A null result means the dialog was cancelled, so the old colour is kept.
			Color tmpColor = JColorChooser.showDialog(panel, "背景色を選択", btnColor.getBackground());
			if (tmpColor != null) {
				btnColor.setBackground(tmpColor);
			}
		}
	}//actionPerformed-
}//KubomakiMake-

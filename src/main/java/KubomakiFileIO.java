/*
 * Picks, loads and saves stage text files through one shared file chooser. load and saveAs both go
 * through getTargetFile, which shows the dialog, puts the chosen file in preFile and reports
 * whether to go on. Only after the read or write succeeds is preFile copied to saveFile, which
 * becomes the default selection of the next dialog. The text itself passes through KubomakiMake:
 * loaded lines and the bare file name go to setLoadString, and saving writes getSaveString.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class KubomakiFileIO {
	JFrame frame;	////親の参照
	KubomakiPanel panel;	////親の参照
	JFileChooser chooser;
	File saveFile, preFile;
	public KubomakiFileIO(JFrame fr, KubomakiPanel p) {
		frame = fr;
		panel = p;
		chooser = new JFileChooser(".");
		preFile = null;
		saveFile = null;
	}
	public void load(KubomakiMake make){

		if(!getTargetFile("セーブファイル(*.txt)を開く", "開く", saveFile, false))
				return;

		// readTextFile turns any exception into null, which is reported here.
		String[] fileString = readTextFile(preFile);
		if(fileString == null){
			panel.showErrorMessage("ファイル読み込みに失敗しました。","");
			return;
		}
		make.setLoadString(deleteExtension(preFile.getName()), fileString);
		saveFile = preFile;
	}	
	/**
	 * Cuts at the last period: "stage.v2.txt" gives "stage.v2"; a name with no period comes back
	 * whole.
	 */
	private static String deleteExtension(String s){
		int period = s.lastIndexOf(".");
		if(period != -1)
			return s.substring(0,period);
		else
			return s;
	}
	////名前を付けて保存
	public void saveAs(KubomakiMake make){
		if(getTargetFile("セーブファイル(*.txt)に保存", "保存", saveFile, true)){
			saveStageData(preFile,make);
		}
	}
	private void saveStageData(File file, KubomakiMake make){
		if(!writeTextFile(file,make.getSaveString())){
			panel.showErrorMessage("ファイル書き込みに失敗しました。","");
			return;
		}
		saveFile = preFile;
	}
	private boolean getTargetFile(String title, String button, File file, boolean overwrite){
		chooser.setSelectedFile(file);
		chooser.setDialogTitle(title);

		File tmpFile;
		while(true){
			if(chooser.showDialog(frame, button) != JFileChooser.APPROVE_OPTION)
				return false;
			////「開く」ボタンを押すとAPPROVEなんとかが出される

			tmpFile = chooser.getSelectedFile();
			// The .txt suffix is added before the existence check, so the overwrite prompt tests
			// the file that will really be written.
			if(overwrite)	tmpFile = addExtension(tmpFile, "txt");	////保存する名前（拡張子付き）で存在を確かめる
			if(!overwrite || !tmpFile.exists())
				break;

			switch(JOptionPane.showConfirmDialog(frame,tmpFile.getName()+" は既に存在します。\n上書きしますか？","確認",JOptionPane.YES_NO_CANCEL_OPTION)){
				case JOptionPane.CANCEL_OPTION:
					return false;
				// This break leaves only the switch, so the loop opens the chooser again for
				// another name.
				case JOptionPane.NO_OPTION:
					break;
				case JOptionPane.YES_OPTION:
				// Any other result, including closing the dialog, is handled as yes.
				default:
					preFile = tmpFile;
					return true;
			}
		}
		// Reached when loading, or when the save name does not exist yet.
		preFile = tmpFile;
		return true;
	}	////getTargetFile-
	private File addExtension(File file, String ... extension){
		int period = file.getPath().lastIndexOf(".");
		if(period != -1){
			for(int e = 0; e < extension.length; e++){
				if(file.getPath().substring(period).equals("."+extension[e]))
					return file;
			}
			// Only a matching last suffix is kept: "map.dat" becomes "map.dat.txt", while
			// "map.txt" is returned unchanged.
			return new File(file.getPath()+"."+extension[0]);
		}else{
			return new File(file.getPath()+"."+extension[0]);
		}
	}
	private static String[] readTextFile(File file){
		try{
			ArrayList<String> stringArray = new ArrayList<String>();
			BufferedReader br = new BufferedReader(new FileReader(file));

			String line;
			while ((line = br.readLine()) != null){
			  stringArray.add(line);
			}
			br.close();

			String[] ret = new String[stringArray.size()];
			for(int i = 0; i < stringArray.size(); i++){
				ret[i] = stringArray.get(i);
			}
			return ret;
		}catch(Exception e){
			return null;
		}
	}
	public static boolean writeTextFile(File file, String data){
		try{
			// FileWriter empties an existing file before the text is written.
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
			pw.print(data);
			pw.close();
			return !pw.checkError();	////PrintWriterは書き込み失敗を例外にしない
		}catch(Exception e){
			return false;
		}
	}
}

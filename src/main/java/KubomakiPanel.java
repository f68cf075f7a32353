/*
 * Hosts the game window and routes all drawing and input by a screen mode, one of M_TITLE, M_PLAY,
 * M_ADV or M_MAKE. Each screen is a handler object created once in the constructor. paintComponent
 * and the mouse and key listeners forward to whichever handler the mode selects, and the go/back
 * methods switch the mode. Play is driven by a 100 ms Swing timer whose ticks go to the play
 * handler, so starting, pausing and leaving play start or stop that timer.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

public class KubomakiPanel extends JPanel implements MouseListener, MouseMotionListener, KeyListener {
	private static final long serialVersionUID = 0L;
	public static void main(String[] args) {
		JFrame frame = new JFrame("クボマキの冒険");
		KubomakiPanel panel = new KubomakiPanel(frame);
		frame.getContentPane().add(panel);
		frame.setResizable(false);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		// Resizing runs after the frame is shown, so the panel's size already reflects the frame's
		// borders.
		panel.fitFrameSize(frame);
		frame.setLocationRelativeTo(null);
	}
	static final int F_WIDTH = 800, F_HEIGHT = 550, F_HEIGHT_PLUS = 600, UNIT = 20;
	static final Font FONT_L = new Font(null, Font.BOLD | Font.ITALIC, 60);
	static final Font FONT_M = new Font(null, Font.PLAIN, 40);
	static final Font FONT_S = new Font(null, Font.BOLD, 20);
	static final int M_TITLE = 0, M_PLAY = 1, M_ADV = 2, M_MAKE = 3;
	JFrame frame;
	KubomakiData data;
	KubomakiFileIO fileIO;
	KubomakiSound sounds;
	KubomakiTitle actTitle;
	KubomakiPlay actPlay;
	KubomakiAdv actAdv;
	KubomakiMake actMake;
	Timer playTimer;
	int mode;
	public KubomakiPanel(JFrame frame) {
		super();
		this.frame = frame;
		// With no layout manager, the make screen's parameter panel, added later, keeps its own
		// bounds.
		setLayout(null);
		mode = M_TITLE;
		fileIO = new KubomakiFileIO(frame, this);
		data = new KubomakiData();
		sounds = new KubomakiSound();
		actPlay = new KubomakiPlay(this, data, sounds);
		playTimer = new Timer(100, actPlay);
		actTitle = new KubomakiTitle(this);
		actMake = new KubomakiMake(this, fileIO, data);
		actAdv = new KubomakiAdv(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
	}
	/**
	 * Grows the frame by the gap between the wanted drawing area and the panel's current size. For
	 * example, a panel 784 wide when 800 is wanted widens the frame by 16.
	 */
	public void fitFrameSize(JFrame frame) {
		int w = F_WIDTH-getSize().width;
		int h = F_HEIGHT_PLUS-getSize().height;
		frame.setSize(frame.getSize().width+w, frame.getSize().height+h);
		frame.setVisible(true);
	}
	public void goFromTitleToPlay(int set) {
		data.selectSet(set);
		actPlay.formatStage();
		mode = M_PLAY;
		playTimer.start();
	}
	public void backFromPlayToTitle() {
		playTimer.stop();
		mode = M_TITLE;
		repaint();
	}
	/**
	 * Toggles the timer. On stopping it repaints once, since repaints otherwise come from timer
	 * ticks.
	 */
	public void suspendPlay() {
		if (playTimer.isRunning()) {
			playTimer.stop();
			repaint();
		} else {
			playTimer.start();
		}
	}
	public void goFromTitleToMake() {
		add(actMake.paramPanel);
		frame.setVisible(true);
		mode = M_MAKE;
		repaint();
	}
	public void backFromMakeToTitle() {
		remove(actMake.paramPanel);
		mode = M_TITLE;
		repaint();
	}
	public void goFromMakeToPlay() {
		remove(actMake.paramPanel);
		actPlay.formatStage();
		mode = M_PLAY;
		playTimer.start();
	}
	public void backFromPlayToMake() {
		add(actMake.paramPanel);
		frame.setVisible(true);
		playTimer.stop();
		mode = M_MAKE;
		repaint();
	}
	public void goFromTitleToAdv(int n) {
		actAdv.formatScenario(n);
		mode = M_ADV;
	}
	public void backFromAdvToTitle() {
		mode = M_TITLE;
		repaint();
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		switch (mode) {
			case M_TITLE :
				actTitle.paint(g);
				break;
			case M_ADV :
				actAdv.paint(g);
				break;
			case M_MAKE :
				actMake.paint(g);
				break;
			case M_PLAY :
				actPlay.paint(g);
				break;
		}
	}
	/**
	 * The shadow copy is drawn first, offset by gap, so the main text lands on top of it.
	 */
	public static void paintDoubleString(Graphics g, String text, int px, int py, Color fc, Color bc, int gap) {
		g.setColor(bc);
		g.drawString(text, px+gap, py+gap);
		g.setColor(fc);
		g.drawString(text, px, py);
	}
	public void mousePressed(MouseEvent e) {	}
	public void mouseDragged(MouseEvent e) {	}
	public void mouseReleased(MouseEvent e) {	}
	public void mouseEntered(MouseEvent e) {	}
	public void mouseExited(MouseEvent e) {	}
	public void mouseMoved(MouseEvent e) {
		switch (mode) {
			case M_TITLE :
				actTitle.mouseMoved(e);
				break;
			case M_ADV :
				actAdv.mouseMoved(e);
				break;
			case M_MAKE :
				actMake.mouseMoved(e);
				break;
		}
	}
	public void mouseClicked(MouseEvent e) {
		// The key listeners sit on this panel, so a click gives it focus for the keyboard input
		// that follows.
		requestFocus();
		switch (mode) {
			case M_TITLE :
				actTitle.mouseClicked(e);
				break;
			case M_PLAY :
				actPlay.mouseClicked(e);
				break;
			case M_ADV :
				actAdv.mouseClicked(e);
				break;
			case M_MAKE:
				actMake.mouseClicked(e);
				break;
		}
	}
	public void keyTyped(KeyEvent e) {	}
	/**
	 * The title and make screens receive only key releases.
	 */
	public void keyPressed(KeyEvent e) {
		switch (mode) {
			case M_PLAY :
				actPlay.keyPressed(e);
				break;
			case M_ADV :
				actAdv.keyPressed(e);
				break;
		}
	}
	public void keyReleased(KeyEvent e) {
		switch (mode) {
			case M_TITLE :
				actTitle.keyReleased(e);
				break;
			case M_PLAY :
				actPlay.keyReleased(e);
				break;
			case M_ADV :
				actAdv.keyReleased(e);
				break;
			case M_MAKE :
				actMake.keyReleased(e);
				break;
		}
	}
	public void showErrorMessage(String message, String title) {
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}
	/**
	 * Scales Math.random into the span and truncates toward zero, so rnd(18, 23) yields 18 to 22.
	 * With the bounds swapped, the span runs the other way.
	 */
	public static int rnd(int r_min, int r_max) {
		//r_max未満の整数の乱数を発生
		return (int)((r_max-r_min)*Math.random()+r_min);
	}
}

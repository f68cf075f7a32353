/*
 * Runs one stage of play. formatStage builds a fresh player, enemies, drifting objects and
 * background from the shared data. The panel's timer calls actionPerformed every tick to move
 * them, score hits and apply collisions, and paint draws the scene with a score and life bar
 * beneath it. Key events only set or clear flags that the next tick reads. modePlay is a small
 * state machine, from start screen to play to clear or game over, and mouse clicks move it on.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class KubomakiPlay implements ActionListener {
	static final int S_LIVE = 0, S_DYING = 1, S_DEATH = 2, S_END = 3;
	static final int MP_START = 0, MP_PLAY = 1, MP_STAGECLEAR = 2, MP_ALLCLEAR = 3, MP_GAMEOVER = 4, MP_TEMPSTOP = 5;
	KubomakiPanel panel;
	KubomakiData data;
	KubomakiSound sounds;
	KubomakiSelf self;
	KubomakiEnemy[] enemy;
	KubomakiOthers[] others;
	KubomakiBack back;
	/**
	 * Set on key press and cleared on release, so movement and shooting repeat on every tick while
	 * a key is held.
	 */
	boolean shooting, go_up, go_down, go_right, go_left;
	/**
	 * formatStage does not reset this, so callers set the next state before calling it.
	 */
	int modePlay = MP_START;
	public KubomakiPlay(KubomakiPanel panel, KubomakiData data, KubomakiSound sounds) {
		this.panel = panel;
		this.data = data;
		this.sounds = sounds;
	}
	public void formatStage() {
		sounds.formatSound(data);
		shooting = false; 
		go_up = go_down = go_right = go_left = false;
		self = new KubomakiSelf(data);
		enemy = new KubomakiEnemy[data.enemyNumber];
		for(int e=0; e<enemy.length; e++) enemy[e] = new KubomakiEnemy(data);
		others = new KubomakiOthers[data.friendNumber];
		for(int o=0; o<others.length; o++) others[o] = new KubomakiOthers(data);
		back = new KubomakiBack(data);
		// The click on the start screen sets MP_PLAY before calling formatStage, so music starts
		// then and the start screen stays silent.
		if (modePlay != MP_START) sounds.loopBGM();
	}
	public void paint(Graphics g) {
		back.backPaint(g, data.backColor);
		for(int o=0; o<others.length; o++) others[o].othersPaint(g);
		for(int e=0; e<enemy.length; e++) enemy[e].enemyPaint(g, data.backColor);
		if (modePlay != MP_START) self.selfPaint(g, data.backColor);
		g.setColor(Color.lightGray);
		g.fillRect(0, KubomakiPanel.F_HEIGHT, KubomakiPanel.F_WIDTH, KubomakiPanel.F_HEIGHT_PLUS-KubomakiPanel.F_HEIGHT);
		g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 30));
		g.setColor(Color.black);
		g.drawString("SCORE:", 80, KubomakiPanel.F_HEIGHT+35);
		g.drawString("LIFE:", 400, KubomakiPanel.F_HEIGHT+35);
		g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 40));
		g.setColor(Color.magenta);
		g.drawString(data.score+"", 200, KubomakiPanel.F_HEIGHT+40);
		g.setColor(Color.yellow);
		// Each slot holds one life in half steps. With lifeNow 1.5 and lifeMax 3, slot 1 is
		// filled, slot 2 is drawn as the larger block and slot 3 as an outline.
		for(int l=1; l<=data.lifeMax; l++) {
			if (data.lifeNow >= l) {
				g.fillRoundRect(440+40*l, 570, 30, 10, 8, 8);
			} else if (data.lifeNow > (l-1)) {
				g.fillRoundRect(440+40*l-5, 565, 40, 20, 8, 8);
			} else {
				g.drawRoundRect(440+40*l, 570, 30, 10, 8, 8);
			}
		}
		g.setColor(Color.red);
		switch(modePlay) {
			case MP_START :
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 100));
				g.drawString("stage "+data.stageName, 150, 250);
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 50));
				g.drawString("click:start", 250, 300);
				break;
			case MP_STAGECLEAR :
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 100));
				g.drawString("Stage Clear", 150, 250);
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 50));
				g.drawString("click:next stage", 225, 300);
				break;
			case MP_ALLCLEAR :
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 100));
				g.drawString("All Clear", 200, 250);
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 50));
				g.drawString("click:finish", 250, 300);
				g.drawString("+Control:once more", 175, 350);
				break;
			case MP_GAMEOVER :
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 100));
				g.drawString("Game Over", 150, 250);
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 50));
				g.drawString("click:give up", 250, 300);
				g.drawString("+Shift:continue(same satage)", 50, 350);
				g.drawString("+Control:continue(first Stage)", 25, 400);
				break;
			case MP_TEMPSTOP :
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 100));
				g.drawString("一時停止中", 150, 250);
				g.setFont(new Font(g.getFont().getName(), Font.BOLD | Font.ITALIC, 50));
				g.drawString("Space:再開", 275, 300);
				break;
		}
	}
	/**
	 * Clicks during play or pause do nothing.
	 */
	public void mouseClicked(MouseEvent e) {
		switch (modePlay) {
			case MP_START :
				modePlay = MP_PLAY;
				formatStage();
				break;
			case MP_STAGECLEAR :
				data.nextStage();
				modePlay = MP_START;
				formatStage();
				break;
			case MP_ALLCLEAR :
				if (e.isControlDown()) {
					continueFromFirstStage();
				} else {
					modePlay = MP_START;
					// The state goes back to MP_START before leaving, so a later entry opens on
					// the start screen. When data.checkMaked() is true, play returns to the make
					// screen instead of the title.
					if (data.checkMaked())	panel.backFromPlayToMake();
					else					panel.backFromPlayToTitle();
				}
				break;
			case MP_GAMEOVER :
				// Shift replays the current stage after formatCommonData, without changing the
				// stage.
				if (e.isShiftDown()) {
					data.formatCommonData();
					modePlay = MP_START;
					formatStage();
				} else if (e.isControlDown()) {
					continueFromFirstStage();
				} else {
					modePlay = MP_START;
					if (data.checkMaked())	panel.backFromPlayToMake();
					else					panel.backFromPlayToTitle();
				}
				break;
		}
	}
	private void continueFromFirstStage() {
		// The first-stage rewind is skipped when data.checkMaked() is true, so that stage is
		// replayed.
		if (!data.checkMaked())	data.firstStage();
		data.formatCommonData();
		modePlay = MP_START;
		formatStage();
	}
	public void keyPressed(KeyEvent e) {
		// During game over all keys are ignored, so the held-key flags keep their values until
		// formatStage clears them.
		if (modePlay == MP_GAMEOVER) return;
		switch (e.getKeyCode()) {
			case KeyEvent.VK_SHIFT :
				shooting = true;
				break;
			case KeyEvent.VK_Z :
				// While the player is in S_DEATH, Z spends half a life to bring it back.
				if (self.mode == S_DEATH) {
					data.lifeNow -= 0.5;
					sounds.playSE(KubomakiSound.SE_BE);
					self.go();
				}
				break;
			case KeyEvent.VK_UP :
				go_up = true;
				break;
			case KeyEvent.VK_DOWN :
				go_down = true;
				break;
			case KeyEvent.VK_LEFT :
				go_left = true;
				break;
			case KeyEvent.VK_RIGHT :
				go_right = true;
				break;
			// Space toggles pause only from MP_PLAY or MP_TEMPSTOP, stopping or restarting both
			// the music and the tick timer.
			case KeyEvent.VK_SPACE :
				if (modePlay == MP_PLAY) {
					sounds.stopBGM();
					modePlay = MP_TEMPSTOP;
					panel.suspendPlay();
				} else if (modePlay == MP_TEMPSTOP) {
					sounds.loopBGM();
					modePlay = MP_PLAY;
					panel.suspendPlay();
				}
				break;
		}
	}
	public void keyReleased(KeyEvent e) {
		if (modePlay == MP_GAMEOVER) return;
		switch (e.getKeyCode()) {
			case KeyEvent.VK_SHIFT :
				shooting = false;
				break;
			case KeyEvent.VK_UP :
				go_up = false;
				break;
			case KeyEvent.VK_DOWN :
				go_down = false;
				break;
			case KeyEvent.VK_LEFT :
				go_left = false;
				break;
			case KeyEvent.VK_RIGHT :
				go_right = false;
				break;
		}
	}
	/**
	 * Background, enemies and drifting objects move on every tick, even behind the start screen,
	 * while the player and input are handled only after play starts. The others get self.mode so
	 * their laps count only while the player is live.
	 */
	public void actionPerformed(ActionEvent ae) {
		back.time();
		for(int e=0; e<enemy.length; e++) enemy[e].time(self.mode, sounds);
		for(int o=0; o<others.length; o++) others[o].time(self.mode);
		if (modePlay != MP_START) {
			self.time();
			if (shooting) self.shoot(sounds);
			if (go_up) {
				self.up();
				check(KubomakiSelf.C_UP);
			}
			if (go_down) {
				self.down();
				check(KubomakiSelf.C_DOWN);
			}
			if (go_left) {
				self.left();
				check(KubomakiSelf.C_LEFT);
			}
			if (go_right) {
				self.right();
				check(KubomakiSelf.C_RIGHT);
			}
			// Hit tests run only while self.r1 is nonzero, with radius r1+num*uni. An enemy hit
			// scores 50 and an other 10, and a struck other cannot be hit again until it comes
			// back round.
			if (self.r1 != 0) {
				for(int e=0; e<enemy.length; e++) {
					if (enemy[e].check(self.obx, self.oby, self.ocx, self.ocy, self.r1+self.num*self.uni)) { 
						data.score += 50;
					}
				}
				for(int o=0; o<others.length; o++) {
					if (others[o].check(self.obx, self.oby, self.ocx, self.ocy, self.r1+self.num*self.uni)) {
						sounds.playSE(KubomakiSound.SE_TURN);
						data.score += 10;
					}
				}
			}
			// Collision with the player is checked once for each held direction and once more here
			// with C_TIME.
			check(KubomakiSelf.C_TIME);
			if (modePlay == MP_PLAY) {
				// the stage ends only when no enemy and no other is still active
				endCheck: {
					for(int e=0; e<enemy.length; e++)
						if (enemy[e].checkEnd()) break endCheck;
					for(int o=0; o<others.length; o++) {
						if (others[o].checkEnd()) break endCheck;
					}
					// The test runs only in MP_PLAY and both branches leave that state, so the
					// clear is announced once.
					if (data.checkAllClear()) {
						modePlay = MP_ALLCLEAR;
						sounds.stopBGM();
						sounds.playSE(KubomakiSound.SE_CLEARALL);
					} else {
						modePlay = MP_STAGECLEAR;
						sounds.stopBGM();
						sounds.playSE(KubomakiSound.SE_CLEAR);
					}
				}
			}
		}
		panel.repaint();
	}
	/**
	 * Only a live player can be hurt. The first enemy or other found touching costs half a life
	 * and ends the search, so one call takes at most one hit. Reaching zero, e.g. 0.5 down to 0,
	 * switches to game over.
	 */
	private void check(int c) {
		if (self.mode != S_LIVE) return;
		for(int e=0; e<enemy.length; e++) {
			if (self.check(enemy[e], c)) {
				sounds.playSE(KubomakiSound.SE_NOTBE);
				data.lifeNow -= 0.5;
				if (data.lifeNow <= 0) {
					modePlay = MP_GAMEOVER;
					sounds.stopBGM();
					sounds.playSE(KubomakiSound.SE_OVER);
				}
				return;
			}
		}
		for(int o=0; o<others.length; o++) {
			if (self.check(others[o], c)) {
				sounds.playSE(KubomakiSound.SE_NOTBE);
				data.lifeNow -= 0.5;
				if (data.lifeNow <= 0) {
					modePlay = MP_GAMEOVER;
					sounds.stopBGM();
					sounds.playSE(KubomakiSound.SE_OVER);
				}
				return;
			}
		}
	}
}

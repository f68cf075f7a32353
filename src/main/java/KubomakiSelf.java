/*
 * Models the player's piece: a head box with two trailing joints that follow it with lag, plus an
 * echo of rings it can fire. Each move method shifts the head by the configured speed, clamps it
 * to the panel and nudges the joints by two thirds and one third of the step. time() advances the
 * animation, lets the joints relax toward fixed offsets behind the head, grows the echo and drags
 * a dead piece down and left. The check overloads set mode to death on a hit or push the head out
 * of a blocking object, and go() revives a dead piece.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class KubomakiSelf {
  static final int C_TIME = 0;
  static final int C_UP = 1;
  static final int C_DOWN = 2;
  static final int C_RIGHT = 3;
  static final int C_LEFT = 4;
  /**
   * Head anchor: the body spans ax to ax+30 and ay-5 to ay+5, the same box the collision checks
   * use.
   */
  int ax;
  int ay;
  /**
   * First joint; its rest position is 20 pixels left of the head.
   */
  int bx;
  int by;
  /**
   * Second joint; its rest position is 40 pixels left of the head.
   */
  int cx;
  int cy;
  int mode = KubomakiPlay.S_LIVE;
  int obx = 400;
  int oby;
  int ocx = 400;
  int ocy;
  /**
   * Current echo radius; zero means no echo is active, which is what lets shoot() fire again.
   */
  int r1;
  int dist;
  int def;
  int del;
  int uni;
  int num;
  /**
   * Animation counter cycling 0 to 5; the slimmer body frame is drawn only at 5, one frame in six.
   */
  int t;
  public KubomakiSelf(KubomakiData data) {
    ax = 400;
    bx = ax - 20;
    cx = ax - 40;
    oby = ocy = cy = by = ay = 275;
    r1 = t = 0;
    dist = data.selfSpeed;
    def = data.backSpeed;
    del = data.echoDeleteDistance;
    uni = data.echoSpace;
    num = data.echoNumber;
  }
  public void selfPaint(Graphics g, Color back_color) {
    if (t >= 5) {
      if (mode == KubomakiPlay.S_LIVE) g.setColor(Color.yellow);
      else g.setColor(Color.darkGray);
      g.fillRoundRect(ax, ay - 5, 30, 10, 8, 8);
      if (mode == KubomakiPlay.S_LIVE) g.setColor(Color.red);
      else g.setColor(Color.lightGray);
      g.fillOval(ax + 25, ay - 4, 4, 4);
    }
    else {
      if (mode == KubomakiPlay.S_LIVE) g.setColor(Color.yellow);
      else g.setColor(Color.darkGray);
      g.fillRoundRect(ax, ay - 6, 28, 12, 8, 8);
      if (mode == KubomakiPlay.S_LIVE) g.setColor(Color.red);
      else g.setColor(Color.lightGray);
      g.fillOval(ax + 23, ay - 5, 4, 4);
    }
    g.setColor(Color.white);
    g.drawLine(ax, ay, bx, by);
    g.fillOval(bx - 1, by - 1, 4, 4);
    g.drawLine(bx, by, cx, cy);
    g.fillOval(cx - 1, cy - 1, 4, 4);
    if (r1 != 0) {
      // Each colour channel fades linearly from white toward the background as the ring radius
      // nears c. Example: black background, del 100, uni 10, num 3 gives c 130, so a ring of
      // radius 10 gets 255 - 2550/130 = 236.
      for (int r = 0; r < num; r++) {
        int round = r1 + uni * r;
        int c = del + uni * num;
        int c_red = 255 - round * (255 - back_color.getRed()) / c;
        int c_green = 255 - round * (255 - back_color.getGreen()) / c;
        int c_blue = 255 - round * (255 - back_color.getBlue()) / c;
        g.setColor(new Color(c_red, c_green, c_blue));
        g.drawOval(obx - round, oby - round, 2 * round, 2 * round);
        g.drawOval(ocx - round, ocy - round, 2 * round, 2 * round);
      }
    }
  }
  public void time() {
    t++;
    if (t > 5) t = 0;
    // A dead piece sinks: the head moves left by def until x reaches 0 and down by dist until y
    // reaches 540.
    if (mode == KubomakiPlay.S_DEATH) {
      if (ax > 0) {
        ax -= def;
        if (bx > ax - 20) bx -= def * 2 / 3;
        if (cx > ax - 40) cx -= def / 3;
      }
      if (ay < 540) {
        ay += dist;
        if (ay > by) by += dist * 2 / 3;
        if (ay > cy) cy += dist / 3;
      }
    }
    // Joints step toward their rest offsets every tick; at rest the else branch moves them one
    // step away, so they jitter around it.
    if (bx > ax - 20) bx -= def / 3;
    else bx += def / 3;
    if (by > ay) by -= def / 3;
    else by += def / 3;
    if (cx > ax - 40) cx -= def * 2 / 3;
    else cx += def * 2 / 3;
    if (cy > ay) cy -= def * 2 / 3;
    else cy += def * 2 / 3;
    if (r1 != 0) {
      r1 += uni;
      // Radius past del ends the echo.
      if (r1 > del) r1 = 0;
    }
  }
  public boolean check(KubomakiEnemy enemy, int c) {
    // Each corner of the head box is tested: it kills if its distance from the enemy origin lies
    // strictly between r1 and r2 and its absolute angle from horizontal is between 30 and 60
    // degrees. Example: a corner 30 right and 30 below is about 42.4 away at 45 degrees.
    if (enemy.r1 != 0) {
      double rad, rr;
      int xx, yy;
      for (int x = ax; x <= ax + 30; x += 30)
      for (int y = ay - 5; y <= ay + 5; y += 10) {
        xx = x - enemy.ox;
        yy = y - enemy.oy;
        rr = Math.sqrt(xx * xx + yy * yy);
        if (rr > enemy.r1 && rr < enemy.r2) {
          rad = Math.abs(180.0 * Math.asin(yy / rr) / Math.PI);
          if (rad > 30 && rad < 60) {
            mode = KubomakiPlay.S_DEATH;
            return true;
          }
        }
      }
    }
    // Contact kills only for an enemy in mode 0 whose point lies within 10 pixels of the head box.
    if (enemy.mode != 0) return false;
    Rectangle selfRect = new Rectangle(ax - 10, ay - 15, 50, 30);
    if (selfRect.contains(enemy.px, enemy.py)) {
      mode = KubomakiPlay.S_DEATH;
      return true;
    }
    return false;
  }
  public boolean check(KubomakiOthers others, int c) {
    // Mode 3 never collides; on overlap mode 2 kills and mode 0 blocks, and blocking returns false
    // because the piece survives.
    if (others.mode == 3) return false;
    Rectangle selfRect = new Rectangle(ax, ay - 5, 30, 10);
    Rectangle othersRect = new Rectangle(others.px - others.w, others.py - others.h, 2 * others.w, 2 * others.h);
    if (selfRect.intersects(othersRect)) {
      if (others.mode == 2) {
        this.mode = KubomakiPlay.S_DEATH;
        return true;
      }
      else if (others.mode == 0) {
        // c names the move just made, so the head is pushed out through the side it entered: left
        // for C_TIME and C_RIGHT, below for C_UP, above for C_DOWN, right for C_LEFT.
        switch (c) {
        case C_TIME:
          // Example: an object at px 200 with w 20 has its left edge at 180; a head at 160 reaches
          // 190, overlap 10, so bx moves 6, cx 3 and ax becomes 150.
          if (bx > ax - 20) bx -= (ax + 30 - (others.px - others.w)) * 2 / 3;
          if (cx > ax - 40) cx -= (ax + 30 - (others.px - others.w)) / 3;
          ax = others.px - others.w - 30;
          break;
        case C_UP:
          if (by + dist * 2 / 3 > ay + dist) by += (ay - 5 - (others.py + others.h)) * 2 / 3;
          if (cy + dist / 3 > ay + dist) cy += (ay - 5 - (others.py + others.h)) / 3;
          ay = others.py + others.h + 5;
          break;
        case C_DOWN:
          if (by - dist * 2 / 3 < ay - dist) by -= (others.py - others.h - (ay + 5)) * 2 / 3;
          if (cy - dist / 3 < ay - dist) cy -= (others.py - others.h - (ay + 5)) / 3;
          ay = others.py - others.h - 5;
          break;
        case C_RIGHT:
          if (bx - dist * 2 / 3 < ax - 20 - dist) bx -= (ax + 30 - (others.px - others.w)) * 2 / 3;
          if (cx - dist * 2 / 3 < ax - 40 - dist) cx -= (ax + 30 - (others.px - others.w)) / 3;
          ax = others.px - others.w - 30;
          break;
        case C_LEFT:
          if (bx + dist * 2 / 3 > ax - 20 + dist) bx += (others.px + others.w - ax) * 2 / 3;
          if (cx + dist * 2 / 3 > ax - 40 + dist) cx += (others.px + others.w - ax) / 3;
          ax = others.px + others.w;
          break;
        }
      }
    }
    return false;
  }
  public void up() {
    if (mode == KubomakiPlay.S_DEATH) return;
    // Closer than dist to the top, the head is clamped to y 0.
    if (ay > dist) {
      ay -= dist;
      if (ay < by) by -= dist * 2 / 3;
      if (ay < cy) cy -= dist / 3;
    }
    else {
      ay -= ay;
      if (ay < by) by -= ay * 2 / 3;
      if (ay < cy) cy -= ay / 3;
    }
  }
  public void down() {
    if (mode == KubomakiPlay.S_DEATH) return;
    if (ay < KubomakiPanel.F_HEIGHT - dist) {
      ay += dist;
      if (ay > by) by += dist * 2 / 3;
      if (ay > cy) cy += dist / 3;
    }
    else {
      ay += KubomakiPanel.F_HEIGHT - ay;
      if (ay > by) by += (KubomakiPanel.F_HEIGHT - ay) * 2 / 3;
      if (ay > cy) cy += (KubomakiPanel.F_HEIGHT - ay) / 3;
    }
  }
  public void right() {
    if (mode == KubomakiPlay.S_DEATH) return;
    if (ax < KubomakiPanel.F_WIDTH - dist) {
      ax += dist;
      if (ax - 20 > bx) bx += dist * 2 / 3;
      if (ax - 40 > cx) cx += dist / 3;
    }
    else {
      ax += KubomakiPanel.F_WIDTH - ax;
      if (ax - 20 > bx) bx += (KubomakiPanel.F_WIDTH - ax) * 2 / 3;
      if (ax - 40 > cx) cx += (KubomakiPanel.F_WIDTH - ax) / 3;
    }
  }
  public void left() {
    if (mode == KubomakiPlay.S_DEATH) return;
    if (ax > dist) {
      ax -= dist;
      if (ax - 20 < bx) bx -= dist * 2 / 3;
      if (ax - 40 < cx) cx -= dist / 3;
    }
    else {
      ax -= ax;
      if (ax - 20 < bx) bx -= ax * 2 / 3;
      if (ax - 40 < cx) cx -= ax / 3;
    }
  }
  public void shoot(KubomakiSound sounds) {
    // The echo starts at radius uni around the joints' current positions.
    if (mode != KubomakiPlay.S_LIVE) return;
    if (r1 == 0) {
      sounds.playSE(KubomakiSound.SE_ECHO);
      obx = bx;
      oby = by;
      ocx = cx;
      ocy = cy;
      r1 = uni;
    }
  }
  public void go() {
    if (mode == KubomakiPlay.S_DEATH) mode = KubomakiPlay.S_LIVE;
  }
}

/*
 * Models a drifting object that crosses the field leftward and comes back at the right edge until
 * it has passed a set number of times. The mode field drives both drawing and motion. Mode 0 is
 * cyan and slides left at a fixed speed. Mode 2 is gray and moves by dx and dy, bouncing
 * vertically. Mode 3 is finished and inert. A hit reported by check sends mode 2 back to 0.
 */
import java.awt.Color;
import java.awt.Graphics;

public class KubomakiOthers {
    int px, py, dx, dy, w, h, mode, times, times_max, max, min, def;
    public KubomakiOthers(KubomakiData data) {
        px = KubomakiPanel.rnd(0, KubomakiPanel.F_WIDTH);
        py = KubomakiPanel.rnd(20, KubomakiPanel.F_HEIGHT-20);
        w = KubomakiPanel.rnd(18, 23);
        h = KubomakiPanel.rnd(7, 12);
        mode = 0;
        times_max = data.clearTimes;
        times = 0;
        max = data.friendSpeedMax;
        min = data.friendSpeedMin;
        def = data.backSpeed;
        // rnd gets def+max as its lower bound and def+min as its upper, so the draw lies between
        // the two sums either way; negating it sends the object leftward when they are positive.
        dx = -KubomakiPanel.rnd(def+max, def+min);
        dy = KubomakiPanel.rnd(-max, max);
    }
    public void othersPaint(Graphics g) {
        if (mode == 2) {
            // About one paint in ten draws the box wider and flatter, which makes it flicker.
            if (KubomakiPanel.rnd(0, 100) < 90) {
                g.setColor(Color.lightGray);
                g.fillRoundRect(px-w, py-h, w*2, h*2, 10, 10);
                g.setColor(Color.darkGray);
                g.fillOval(px-w+2, py-h+2, 6, 6);
            } else {
                g.setColor(Color.lightGray);
                g.fillRoundRect(px-w-3, py-h+3, w*2+6, h*2-6, 10, 10);
                g.setColor(Color.darkGray);
                g.fillOval(px-w-3+2, py-h+3+2, 6, 6);
            }
        } else if (mode == 0) {
            if (KubomakiPanel.rnd(0, 100) < 90) {
                g.setColor(Color.cyan);
                g.fillRoundRect(px-w, py-h, w*2, h*2, 10, 10);
                g.setColor(Color.red);
                g.fillOval(px-w+2, py-h+2, 6, 6);
            } else {
                g.setColor(Color.cyan);
                g.fillRoundRect(px-w-3, py-h+3, w*2+6, h*2-6, 10, 10);
                g.setColor(Color.red);
                g.fillOval(px-w-3+2, py-h+3+2, 6, 6);
            }
        }
    }
    public void time(int s_mode) {
        if (mode == 3) return;
        // Leaving the left edge ends a lap, and laps count only while the player is live. Once the
        // limit is reached the object stays in mode 3 for good.
        if (px < 0) {
            if (s_mode == KubomakiPlay.S_LIVE) times++;
            if (times < times_max) {
                px = KubomakiPanel.F_WIDTH;
                py = KubomakiPanel.rnd(20, KubomakiPanel.F_HEIGHT-20);
                dx = -KubomakiPanel.rnd(def+max, def+min);
                dy = KubomakiPanel.rnd(-max, max);
                w = KubomakiPanel.rnd(18, 23);
                h = KubomakiPanel.rnd(7, 12);
                mode = 2;
            } else {
                mode = 3;
            }
            return;
        }
        // dy is flipped before the step whenever py has left the band 20 pixels inside the top and
        // bottom.
        if (mode == 2) {
            if (py < 20 || py > KubomakiPanel.F_HEIGHT-20) dy = -dy;
            py += dy;
            px += dx;
        } else if (mode == 0) {
            px -= max;
        }
    }
    public boolean check(int obx, int oby, int ocx, int ocy, int r) {
        if (mode != 2) return false;
        int x, y;
        // Picks the corner of the box that faces (obx, oby), e.g. px=100, w=20, obx=50 gives x=80,
        // then tests that corner against circles of radius r around both given points.
        if (px > obx) x = px-w; else x = px+w;
        if (py > oby) y = py-h; else y = py+h;
        if (Math.pow((x-ocx), 2)+Math.pow((y-ocy), 2) < Math.pow(r, 2) || Math.pow((x-obx), 2)+Math.pow((y-oby), 2) < Math.pow(r, 2)) {
            mode = 0;
            return true;
        } else {
            return false;
        }
    }
    public boolean checkEnd() {
        if (times < times_max) return true; else return false;
    }
}

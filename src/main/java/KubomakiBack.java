/*
 * Draws a scrolling starfield: 50 random white dots over a solid fill, with each time() call
 * moving them left by the back speed read once at construction.
 */
import java.awt.Color;
import java.awt.Graphics;

//背景データ
public class KubomakiBack {

	int num = 50;
	int px[] = new int[num];
	int py[] = new int[num];
	int def;

	public KubomakiBack(KubomakiData data) {
		for (int i = 0; i < num; i++) {
			px[i] = KubomakiPanel.rnd(0, KubomakiPanel.F_WIDTH);
			py[i] = KubomakiPanel.rnd(0, KubomakiPanel.F_HEIGHT);
		}
		def = data.backSpeed;
	}

	//背景描画用
	public void backPaint(Graphics g, Color back_color) {
		g.setColor(back_color);
		g.fillRect(0, 0, KubomakiPanel.F_WIDTH, KubomakiPanel.F_HEIGHT);
		g.setColor(Color.white);
		for (int i = 0; i < num; i++)
			g.fillOval(px[i], py[i], 3, 3);
	}

	//背景移動用
	public void time() {
		for (int i = 0; i < num; i++) {
			// A dot past the left edge wraps to the right edge without moving that tick.
			if (px[i] < 0) {
				px[i] = KubomakiPanel.F_WIDTH;
				continue;
			}
			px[i] -= def;
		}
	}
}

/*
 * Draws the title screen and turns keyboard or mouse selection into a screen change on the panel.
 * select holds the highlighted item, or -1 for none; arrow keys and mouse movement update it and
 * repaint, while Enter or a click hands it to changeTITLE, which calls the matching panel method.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class KubomakiTitle { // タイトル画面
  final String[] MENU_TITLE = {"起：捕われ", "ステージ１（夕暮れの脱出）", "承：決心", "ステージ２（真夜中の進攻）",
                               "転：逆風の中で", "ステージ３（明け方の突入）", "結：大団円", "全ステージ連続", "ステージ作成"};
  /**
   * One hand-placed box per entry, used both as hover area and to place the text, whose baseline
   * sits on the box's bottom edge.
   */
  Rectangle[] menuRectTITLE = new Rectangle[MENU_TITLE.length];
  KubomakiPanel panel;
  int select;
  public KubomakiTitle(KubomakiPanel p) {
    panel = p;
    select = -1;
    menuRectTITLE[0] = new Rectangle(80, 160, 200, 40);
    menuRectTITLE[1] = new Rectangle(240, 200, 520, 40);
    menuRectTITLE[2] = new Rectangle(80, 240, 160, 40);
    menuRectTITLE[3] = new Rectangle(240, 280, 520, 40);
    menuRectTITLE[4] = new Rectangle(80, 320, 280, 40);
    menuRectTITLE[5] = new Rectangle(240, 360, 520, 40);
    menuRectTITLE[6] = new Rectangle(80, 400, 200, 40);
    menuRectTITLE[7] = new Rectangle(40, 480, 280, 40);
    menuRectTITLE[8] = new Rectangle(400, 480, 240, 40);
  }
  public void paint(Graphics g) {
    g.setColor(Color.BLACK);
    g.fillRect(0, 0, KubomakiPanel.F_WIDTH, KubomakiPanel.F_HEIGHT_PLUS);
    g.setFont(new Font(null, Font.BOLD | Font.ITALIC, 80));
    KubomakiPanel.paintDoubleString(g, "クボマキの冒険", 40, 100, Color.white, Color.DARK_GRAY, 4);
    g.setFont(KubomakiPanel.FONT_S);
    KubomakiPanel.paintDoubleString(g, "ｖｅｒｓｉｏｎ １.４", 520, 140, Color.white, Color.DARK_GRAY, 2);
    KubomakiPanel.paintDoubleString(g, "製作：ふじの屋", 600, 580, Color.white, Color.DARK_GRAY, 1);
    g.setFont(KubomakiPanel.FONT_M);
    for (int i = 0; i < MENU_TITLE.length; i++) {
      if (select != i) KubomakiPanel.paintDoubleString(g, MENU_TITLE[i], menuRectTITLE[i].x, menuRectTITLE[i].y + menuRectTITLE[i].height, Color.lightGray, Color.darkGray, 1);
      else             KubomakiPanel.paintDoubleString(g, MENU_TITLE[i], menuRectTITLE[i].x, menuRectTITLE[i].y + menuRectTITLE[i].height, Color.orange, Color.white, 1);
    }
  }
  private void changeTITLE() {
    switch (select) {
      // Through (select + 1) / 2, story items 0, 2, 4, 6 map to scenes 0 to 3 and stage items 1,
      // 3, 5 to stages 1 to 3; with nothing selected no branch runs.
      case 0: case 2: case 4: case 6: panel.goFromTitleToAdv((select + 1) / 2); break;
      case 1: case 3: case 5: panel.goFromTitleToPlay((select + 1) / 2); break;
      case 7: panel.goFromTitleToPlay(KubomakiData.SETNUM_ALL); break;
      case 8: panel.goFromTitleToMake(); break;
    }
  }
  public void keyReleased(KeyEvent e) {
    switch (e.getKeyCode()) {
    case KeyEvent.VK_ENTER:
      // Returns at once, skipping the repaint below.
      changeTITLE(); return;
    case KeyEvent.VK_UP: case KeyEvent.VK_LEFT:
      select--;
      // The cycle includes -1: from item 0 one press clears the highlight and the next wraps to
      // the last item.
      if (select < -1) select = MENU_TITLE.length - 1;
      break;
    case KeyEvent.VK_DOWN: case KeyEvent.VK_RIGHT:
      select++;
      if (select >= MENU_TITLE.length) select = -1;
      break;
    }
    panel.repaint();
  }
  public void mouseMoved(MouseEvent e) {
    select = -1;
    for (int i = 0; i < MENU_TITLE.length; i++) {
      if (menuRectTITLE[i].contains(e.getX(), e.getY())) {
        select = i;
        break;
      }
    }
    panel.repaint();
  }
  public void mouseClicked(MouseEvent e) {
    // A click acts on the item set by the last mouse move, so clicking outside every box does
    // nothing.
    changeTITLE();
  }
}

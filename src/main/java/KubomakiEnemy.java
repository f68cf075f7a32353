/*
 * An enemy that drifts leftward, bounces between vertical limits and now and then stops to send
 * out a band of arc rings from a fixed point. It moves through the states idle (0), hit (1),
 * return (2) and dead (3). The caller runs time once per tick, check for collisions and enemyPaint
 * to draw. The timer t serves idle as the fire interval and hit as the fade radius. r1 and r2
 * bound the ring band: r1 of 0 means no rings, 10 means emitting, and above 10 means the band is
 * moving outward.
 */
import java.awt.Color;
import java.awt.Graphics;

public class KubomakiEnemy {
	int px;	////ｘの位置
	int py;	////ｙの位置
	int dx;	////forward
	int dy;	////down
	int del, uni;	////deleteDistance / noiseSpace
	int ox, oy;	////origin
	int r1, r2;	////noise.radius
	int min, max, def;	////SPEED
	int times;	////倒した数
	int times_max;	////クリア数
	int num;	////noiseNumber
	
	int mode;	////0=idle 1=hit 2=return 3=dead
	int t;		////タイマー

	public KubomakiEnemy(KubomakiData data){
		mode = 0;
		
		// Starts past the right edge, up to one more field width out, so enemies enter at
		// staggered times.
		px = KubomakiPanel.F_WIDTH + KubomakiPanel.rnd(0,KubomakiPanel.F_WIDTH);	////雑魚キャラの位置は流動的
		py = KubomakiPanel.rnd(20, 530);
		ox = px;
		oy = py;
		r2 = 0;
		r1 = 0;
		times_max = data.clearTimes;
		times = 0;
		t = 0;
		
		max = data.enemySpeedMax;
		min = data.enemySpeedMin;
		def	= data.backSpeed;
		// For positive settings both bounds are negative, so the enemy moves left; e.g. def 5, min
		// 2, max 8 gives dx near -13 to -7.
		dx = KubomakiPanel.rnd(-(def + max), -(def + min));
		dy = KubomakiPanel.rnd(-max, max);
		del = data.noiseDeleteDistance;
		uni = data.noiseSpace;
		num = data.noiseNumber;
	}

	public void enemyPaint(Graphics g, Color back_color) {
		////通常状態
		if(mode == 0) {
			g.setColor(Color.gray);
			g.fillOval(px - 10, py - 10, 20, 20);
			g.setColor(Color.white);
			g.fillOval(px - 10 + 3, py - 10 + 3, 6, 6);
		} else if(mode == 1) {
			g.setColor(Color.red);
			g.fillOval(px - 10, py - 10, 20, 20);
			g.setColor(Color.white);
			g.fillOval(px - 10 + 3, py - 10 + 3, 6, 6);
			g.setColor(back_color);
			g.fillOval(px-t, py-t, t*2, t*2);
		}
		if(r1!=0){
			g.setColor(Color.red);
			for(int r = r1; r < r2; r+=uni) {
				g.drawArc(ox-r, oy-r, r*2, r*2, 30, 30);
				g.drawArc(ox-r, oy-r, r*2, r*2, 120, 30);
				g.drawArc(ox-r, oy-r, r*2, r*2, 210, 30);
				g.drawArc(ox-r, oy-r, r*2, r*2, 300, 30);
			}
		}
	}//KE_paint-

	////時間経過・移動＆ノイズの製造＆ノイズの範囲拡大
	public void time(int s_mode, KubomakiSound sounds){
		////ノイズ範囲拡大
		if(r1>10){
			r1+=uni;
			r2+=uni;
			if(r2>del){
				r1=0;r2=0;
			}
		////ノイズ作成
		}else if(r1==10) {
			// While emitting only the outer radius grows; e.g. uni 5, num 3: r2 goes 15, 20, 25,
			// 30, and at 30 the width 20 exceeds 15, so a new heading is drawn and r1 leaves 10.
			r2+=uni;
			if(r2 - r1 > uni * num) {
				dx = KubomakiPanel.rnd(-(def + max), -(def + min));
				dy = KubomakiPanel.rnd(-max, max);
				r1+=uni;
			}
		}
		////死亡状態！動かない！
		if(mode==3)return;
		
		if(mode==0){	////待機
			t++;
			if(t>KubomakiPanel.rnd(30,50)){	////ノイズ発射間隔
				t=0;
				if(KubomakiPanel.rnd(0,10)>5 && r1==0){	////ランダムで発射
					sounds.playSE(KubomakiSound.SE_NOISE);	////発射音
					// The origin is fixed here, so the rings do not follow the enemy.
					ox = px;
					oy = py;
					r2=10;
					r1=10;
				}
			}
			////通常の位置更新
			if(r1!=10){
				if(py<20 || py >530)
					dy = -dy;
				py+=dy;
				if(px>0)
					px+=dx;
				else{
					// Passes are only counted while play is live.
					if(s_mode==KubomakiPlay.S_LIVE)
						times++;
					if(times<times_max)	////クリア数を満たすまで再投入
						px = KubomakiPanel.F_WIDTH;
					else
						mode = 3;	////既に倒した状態に遷移
				}
			}
		}else if(mode==1){	////被弾
			px += dx;
			py += dy;
			
			t++;
			// t hits 9 once for the crash sound, then mode 2 begins at t of 11.
			if(t>10){	////t==9~10で死亡状態写す
				mode=2;
			}else if(t==9){
				sounds.playSE(KubomakiSound.SE_CRASH);	////死亡音
			}
		}else if(mode==2){
			px -= max;
			if(px < 0){	////居なくなったら
				if(s_mode==KubomakiPlay.S_LIVE)
					times++;	////倒した数加算して
				if(times<times_max){	////だめなら再投入
					mode=0;
					px = KubomakiPanel.F_WIDTH;
					py = KubomakiPanel.rnd(20, 530);	
					dx = KubomakiPanel.rnd(-(def + max), -(def + min));
					dy = KubomakiPanel.rnd(-max, max);
				}else	////クリア数なら終了
					mode=3;
			}
		}
	}//KE_time-

	////ダメージかどうかの判定
	public boolean check(int obx, int oby, int ocx, int ocy, int r){
		if(mode!=0)	////通常状態以外は判定なし
			return false;	
		////二つの中心点のどちらかとの距離判定
		if( Math.pow((px - ocx),2) + Math.pow((py - ocy),2) < Math.pow(r+1,2) ||
			Math.pow((px - obx),2) + Math.pow((py - oby),2) < Math.pow(r+10,2) ){
			// Leaving mode 0 makes later checks return false, so each hit counts once.
			mode=1;
			t=0;
			return true;
		}else {
			return false;
		}
	}//KE_check-

	public boolean checkEnd (){
		if(times<times_max)
			return true;
		else 
			return false;
	}//KE_checkEnd-
}

/*
 * Loads the background music and nine sound effects, then plays them on request. When
 * data.checkMaked() holds, formatSound prefers a file under the working directory's audio folder,
 * trying .au, .wav and .mid, and falls back to the bundled .au resource; otherwise it uses bundled
 * resources only. It must run before playSE, loopBGM or stopBGM, which use the clips it fills.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class KubomakiSound {
  static final int SE_BE = 0;
  static final int SE_NOTBE = 1;
  static final int SE_CLEAR = 2;
  static final int SE_CLEARALL = 3;
  static final int SE_OVER = 4;
  static final int SE_TURN = 5;
  static final int SE_ECHO = 6;
  static final int SE_NOISE = 7;
  static final int SE_CRASH = 8;
  static final int SE_ALL = 9;
  /**
   * Indexed by the SE_ constants; SE_ALL is the count, not a sound.
   */
  static final String[] SE_NAME = {"be", "notbe", "clear", "clearall", "over", "turn", "echo", "noise", "crash"};
  static final String FOLDER = "audio";

  AudioClip bgm;
  AudioClip[] soundEffect;
  boolean playFlag;

  public KubomakiSound() {
    playFlag = true;
    soundEffect = new AudioClip[SE_ALL];
  }
  public void formatSound(KubomakiData data) {
    if (!playFlag) return;
    if (data.checkMaked()) {
      bgm = getOuterAudioClip(FOLDER+"/bgm", FOLDER+"/"+data.BGM+".au");
      for (int s = 0; s < SE_ALL; s++) {
        soundEffect[s] = getOuterAudioClip(FOLDER+"/"+SE_NAME[s], data.SE+"/"+SE_NAME[s]+".au");
      }
    } else {
      bgm = getInnerAudioClip(FOLDER+"/"+data.BGM+".au");
      for (int s = 0; s < SE_ALL; s++) {
        soundEffect[s] = getInnerAudioClip(data.SE+"/"+SE_NAME[s]+".au");
      }
    }
  }
  private AudioClip getInnerAudioClip(String innerPathAll) {
    // With the class in the default package, a relative name resolves from the classpath root.
    URL url = getClass().getResource(innerPathAll);
    return Applet.newAudioClip(url);
  }
  private AudioClip getOuterAudioClip(String outerPathNoEx, String innerPathAll) {
    File file = getAudioFile(outerPathNoEx);
    // A missing file or a bad URL both fall back to the bundled resource.
    if (file != null) {
      try { return Applet.newAudioClip(file.toURI().toURL()); } catch (MalformedURLException e) { return getInnerAudioClip(innerPathAll); }
    } else {
      return getInnerAudioClip(innerPathAll);
    }
  }
  private File getAudioFile(String outerPathNoEx) {
    File file;
    file = new File(outerPathNoEx+".au");
    if (file.exists()) return file;
    file = new File(outerPathNoEx+".wav");
    if (file.exists()) return file;
    file = new File(outerPathNoEx+".mid");
    if (file.exists()) return file;
    // Null when no extension matches.
    return null;
  }
  public synchronized void playSE(final int soundNum) {
    if (!playFlag) return;
    // Numbers at or above SE_ALL are ignored.
    if (soundNum < SE_ALL) soundEffect[soundNum].play();
  }
  public void loopBGM() {
    if (!playFlag) return;
    bgm.loop();
  }
  public void stopBGM() {
    if (!playFlag) return;
    bgm.stop();
  }
}

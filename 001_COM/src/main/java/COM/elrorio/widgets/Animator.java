/*
 * Animates a filmstrip image on a canvas: the frames sit side by side in one image, each
 * frameWidth wide, and paint shifts the image left so only the current frame shows inside a
 * frameWidth by frameHeight clip. A background thread running run() advances curFrame and sleeps
 * delay milliseconds between frames, looping until the thread field is cleared. The stop, suspend
 * and reset methods stop that thread and clear the field, and resume starts a new one. A mouse
 * press on the canvas is turned into a posted event with a configurable id.
 */
package COM.elrorio.widgets;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class Animator extends Canvas implements Runnable
{
  /**
   * With the default of -1, or with 0 frames, nextFrame always wraps back to frame 0.
   */
  int numframes = -1;
  int width, height;
  long delay;
  int evtId;

  int curFrame;
  Image aniFrames;
  Thread thread;
  ImageObserver imgObserver;
  boolean bOffscreen;

  public Animator()
  {
    this(null, null, 0, 0, 0, 0L, -1, false);
  }

  public Animator(Image image, ImageObserver observer, int frames, int frameWidth, int frameHeight, long frameDelay, int clickEventId, boolean start)
  {
    setAnimatorImage(image, observer, frames, frameWidth, frameHeight);
    delay = frameDelay;
    evtId = clickEventId;
    if (start)
      resume();
  }

  public void setAnimatorImage(Image image, ImageObserver observer, int frames, int frameWidth, int frameHeight)
  {
    // Any running thread is stopped first, so replacing the image leaves the animation stopped
    // until resume is called.
    stop();

    aniFrames = image;

    if (observer == null)
      imgObserver = this;
    else
      imgObserver = observer;

    // If checkImage reports any status bits, the image is handled as fully loaded through
    // imageUpdate; otherwise prepareImage starts loading and imageUpdate is called back later.
    if (null != aniFrames)
      if (checkImage(aniFrames, imgObserver) > 0)
        imageUpdate(aniFrames, ImageObserver.ALLBITS, 0, 0, 0, 0);
      else
        prepareImage(aniFrames, imgObserver);

    numframes = frames;
    width = frameWidth;
    height = frameHeight;
    // The canvas is sized to exactly one frame.
    resize(width, height);
    thread = null;
    curFrame = 0;
  }

  public long getFrameDelay()
  {
    return delay;
  }
  public void setFrameDelay(long frameDelay) {
    delay = frameDelay;
  }
  public long getClickEventId() {
    return evtId;
  }
  public void setClickEventId(int clickEventId) {
    evtId = clickEventId;
  }
  public int getNumberOfFrames() {
    return numframes;
  }

  /**
   * The loop exits only once thread becomes null, and an interrupted sleep simply moves straight
   * on to the next frame.
   */
  public void run() {
    while (null != thread) {
      nextFrame();
      try
      {
        Thread.sleep(delay);
      }
      catch (InterruptedException e)
      {
      }
    }
  }

  public void suspend() {
    if (null != thread) {
      thread.stop();
      thread = null;
    }
  }
  public void stop() {
    if (null != thread) {
      thread.stop();
      thread = null;
    }
  }

  /**
   * Starts a new thread whenever none is held, which covers every case after stop, suspend, reset
   * or setAnimatorImage.
   */
  public void resume() {
    if (null != thread) {
      thread.resume();
    }
    else {
      thread = new Thread(this);
      thread.start();
    }
  }

  public void reset() {
    reset(0);
  }

  /**
   * An out-of-range frame, such as 5 when there are 4 frames, resets to 0; the animation is left
   * stopped.
   */
  public void reset(int frame)
  {
    if (null != thread) {
      thread.stop();
      thread = null;
    }
    if ((frame >= 0) && (frame < numframes))
      curFrame = frame;
    else
      curFrame = 0;
    repaint();
  }

  /**
   * Sleeps the calling thread, and only while an animation thread exists.
   */
  public void sleep(long millis)
  {
    if (null != thread)
      try {
        Thread.sleep(millis);
      } catch (InterruptedException blurb) {
      }
  }

  void nextFrame()
  {
    // With 4 frames, frame 3 steps to 4, which is not below 4, so it wraps to 0.
    if (++curFrame >= numframes)
      curFrame = 0;
    invalidate();
    repaint();
    repaint();
  }

  /**
   * Paints directly instead of clearing the background first, as the default update would.
   */
  public void update(Graphics g)
  {
    if (g != null)
      paint(g);
  }

  public void paint(Graphics g) {
    // frames are laid out side by side in one image; shift it so the current one shows
    int offset = curFrame * width;
    // With width 32 and curFrame 2, the image is drawn at x = -64, so its columns 64 to 95 fill
    // the clip.
    g.clipRect(0, 0, width, height);
    if (null != aniFrames)
      g.drawImage(aniFrames, -offset, 0, imgObserver);
  }

  public boolean handleEvent(Event evt) {
    switch (evt.id) {
    // A press is consumed and reposted as an event with id evtId.
    case Event.MOUSE_DOWN:
      postEvent(new Event(this, evtId, null));
      return true;
    default:
      break;
    }

    return super.handleEvent(evt);
  }

  public Dimension preferredSize() {
    Dimension size = size();
    Dimension minSize = minimumSize();
    // The result is never smaller than one frame.
    return new Dimension(Math.max(size.width, minSize.width), Math.max(size.height, minSize.height));
  }

  public synchronized Dimension minimumSize()
  {
    return new Dimension(width, height);
  }

  public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h)
  {
    boolean bResult = true;

    // Once the whole image has arrived, the canvas is laid out and repainted, and false is
    // returned so that no further updates are sent.
    if ((ImageObserver.ALLBITS & flags) == ImageObserver.ALLBITS) {
      invalidate();
      validate();
      repaint();
      bResult = false;
    }

    return bResult;
  }
}

/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served library decodes through its own
 * native .so, which the JVM host can't load. Only the members this app calls; frames are decoded and
 * played with Android's own android.graphics.Movie, or, where Movie can't decode (as under
 * Robolectric), the first frame is shown through BitmapFactory.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class GifDrawable extends Drawable implements Animatable {
    private final Movie movie;
    private final Bitmap firstFrame;
    private boolean running = true;
    private long startedAt = SystemClock.uptimeMillis();
    private int position;

    public GifDrawable(Resources res, int id) {
        movie = Movie.decodeStream(res.openRawResource(id));
        firstFrame = movie == null ? BitmapFactory.decodeResource(res, id) : null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (movie == null) {
            if (firstFrame != null) {
                canvas.drawBitmap(firstFrame, null, getBounds(), null);
            }
            return;
        }
        if (running) {
            int duration = movie.duration();
            position = duration > 0 ? (int) ((SystemClock.uptimeMillis() - startedAt) % duration) : 0;
        }
        movie.setTime(position);
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        if (movie.width() > 0 && movie.height() > 0) {
            canvas.scale(getBounds().width() / (float) movie.width(), getBounds().height() / (float) movie.height());
        }
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        if (!running) {
            startedAt = SystemClock.uptimeMillis() - position;
            running = true;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Back to the first frame; playing goes on if it was playing. */
    public void reset() {
        position = 0;
        startedAt = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return movie != null ? movie.width() : firstFrame != null ? firstFrame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return movie != null ? movie.height() : firstFrame != null ? firstFrame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

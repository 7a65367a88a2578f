package tr.com.sydenor.yolo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the centre square of an image into a circle, with a thin
 * white ring around it unless that is turned off.
 */
public class CircleTransformation implements Transformation {

    private static final float BORDER_RATIO = 0.04f;

    private boolean withBorder;

    public CircleTransformation() {
        this(true);
    }

    public CircleTransformation(boolean withBorder) {
        this.withBorder = withBorder;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        if (withBorder) {
            float borderWidth = size * BORDER_RATIO;
            Paint borderPaint = new Paint();
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setAntiAlias(true);
            canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint);
        }

        squaredBitmap.recycle();
        return bitmap;
    }

    /**
     * Picasso caches transformed images under this key, so the two variants must differ.
     */
    @Override
    public String key() {
        return "circle(border=" + withBorder + ")";
    }
}

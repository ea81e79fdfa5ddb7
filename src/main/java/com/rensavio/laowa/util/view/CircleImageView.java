package com.rensavio.laowa.util.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/** 
 * Creates an imageview that is masked to a circle
 *  
 */ 
public class CircleImageView extends BaseImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/** 
     * Create a mask bitmap 
     * @param w Width of the mask 
     * @param h Height of the mask 
     * @return Circular Bitmap 
     */ 
    public static Bitmap createCircleBitmap(int w, int h) { 
            // The mask is an opaque oval filling w×h and transparent elsewhere. Under DST_IN only
            // its alpha matters, not the black colour. A non-square view gives an ellipse. w and h
            // must be positive, or createBitmap throws IllegalArgumentException.
            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); 
            Canvas canvas = new Canvas(output); 
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG); 
            p.setColor(Color.BLACK); 
            canvas.drawOval(new RectF(0,0,w,h), p); 
            return output; 
    } 
	@Override
	public Bitmap getBitmap() {
		// Uses the view size at draw time. The mask is reused until invalidate() recycles it, so a
		// size change needs an invalidate().
		return createCircleBitmap(getWidth(),getHeight());
	}

}

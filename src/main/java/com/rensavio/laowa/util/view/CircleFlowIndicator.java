package com.rensavio.laowa.util.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;

import com.rensavio.laowa.MainActivity;
import com.rensavio.laowa.R;
import com.rensavio.laowa.util.AppPreferences;

/**
 * A CirclePageIndicator is a {@link ViewFlowIndicator} which draws circles
 * for each view of the {@link ViewFlow}. It highlights the current view.
 * This indicator also supports a {@link CircleFlowIndicator#STYLE_FILL} and a {@link CircleFlowIndicator#STYLE_STROKE}
 * mode, which defines whether the circles should be filled or stroked.
 *
 * You can change the radius and the spacing when using this indicator. The indicator
 * also supports the padding API, so you can also change the padding by using setPadding.
 */
public class CircleFlowIndicator extends View implements AnimationListener, ViewFlowIndicator {
    
    /**
     * These values are also what the style attributes read in the constructor are compared
     * against.
     */
    private static final int STYLE_STROKE = 0;
    private static final int STYLE_FILL = 1;
    /**
     * The view flow.
     */
    private ViewFlow viewFlow;
    /**
     * The radius of the circles;
     */
    private float radius = 4;
    /**
     * The space between two circles;
     */
    private float spacing = 4;
    /**
     * The delay before the indicator fades out;
     */
    private int delayTicks = 0;
    /**
     * The fadeTask.
     */
    private FadeOutTask fadeTask;
    /**
     * The fadeAnimation.
     */
    private Animation fadeAnimation;
    /**
     * The pageDotPaint. Paints the background of the circles.
     */
    private final Paint pageDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selectedPaint. Paints the highlight of the current circle.
     */
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The current page.
     */
    private int currentPage = 0;
    /**
     * The width of the content.
     */
    
    private int contentWidth = 0;
    /**
     * The animationListener.
     */
    public AnimationListener animationListener = this;

    private boolean centered = false;

    /**
     * strokeStyle styles the unselected dots: any value except STYLE_FILL gives a 1 px stroke.
     * fillStyle styles the selected dot: any value except STYLE_STROKE gives a fill.
     */
    private void configurePaints(int fillColor, int strokeColor, int fillStyle, int strokeStyle) {
        switch(strokeStyle) {
            case STYLE_FILL:
                pageDotPaint.setStyle(Style.FILL);
                break;
            default:
                pageDotPaint.setStyle(Style.STROKE);
                pageDotPaint.setStrokeWidth(1);
        }
        pageDotPaint.setColor(strokeColor);
        
        switch(fillStyle) {
        case STYLE_STROKE:        
            selectedPaint.setStyle(Style.STROKE);
            break;
        default:
            selectedPaint.setStyle(Style.FILL);
    }
    selectedPaint.setColor(fillColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a ViewFlow three dots are drawn, the same count that measureWidth assumes.
        int count = 3;
        if(viewFlow != null) {
            count = viewFlow.getViewsCount();
        }

        float circleDiameter = radius * 2f;
        float circleAndSpacingDiameter = circleDiameter + spacing;
        
        int paddingLeft = getPaddingLeft();
        
        for (int i = 0; i < count; i++) {
            // Each dot advances by diameter plus spacing. With radius 5 and spacing 10, the
            // centres are at paddingLeft + 5, 25, 45, and so on.
            float dX = (float) paddingLeft + radius + (i * circleAndSpacingDiameter) + 0;
            float dY = (float) getPaddingTop() + radius;
            canvas.drawCircle(dX, dY, radius, pageDotPaint);
        }
        float cx = 0;
        // A zero contentWidth, before the ViewFlow is laid out, leaves the highlight on the first
        // dot; after that it sits on the current page's dot.
        if(contentWidth != 0) {
        	cx = currentPage * (radius * 2 + spacing);
        }
        canvas.drawCircle(paddingLeft + radius + cx, getPaddingTop() + radius, radius, selectedPaint);

    }

    @Override

    public void onSwitched(View view, int total) {

    }

    @Override

    public void setViewFlow(ViewFlow view) {
        // The view must be non-null. Its width is read right away, so it is 0 if the view has not
        // been laid out yet.
        startFade();
        this.viewFlow = view;
        this.contentWidth = viewFlow.getWidth();
        invalidate();
    }

    @Override

    public void onScrolled(int position, int scroll, int view, int mOffset) {
        // Scrolling shows the indicator again after a fade has set it GONE, and it restarts the
        // fade countdown.
        setVisibility(View.VISIBLE);

        startFade();
        this.currentPage = position;
        // setViewFlow must have been called first, because viewFlow is dereferenced here.
        this.contentWidth = viewFlow.getWidth();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int count = 3;
            if(viewFlow != null) {
                count = viewFlow.getViewsCount();
            }
            float circleDiameter = 2 * radius;
            // With 3 dots, radius 5, spacing 10 and no padding, the width is 3*10 + 2*10 + 1 = 51.
            result = (int) (getPaddingLeft() + getPaddingRight()
                + (count * circleDiameter) + (count - 1) * spacing + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // With radius 5 and no padding, the height is 2*5 + 1 = 11.
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Set the fill color.
     *
     * @param fillColor The new fill color.
     */
    public void setFillColor(int fillColor) {
        selectedPaint.setColor(fillColor);
        invalidate();
    }

    /**
     * Set the stroke color.
     *
     * @param strokeColor The new stroke color.
     */
    public void setStrokeColor(int strokeColor) {
        pageDotPaint.setColor(strokeColor);
        invalidate();
    }
    /**
     * Start the fade to background after the indicator has been showed up.
     */
    private void startFade() {
        // A delayTicks of 0 or less disables fading. A task that is still counting has its
        // countdown reset instead of a second task being started.
        if (delayTicks > 0) {
            if (fadeTask != null && fadeTask.running) {
                fadeTask.resetTicks();
            } else {
                fadeTask = new FadeOutTask();
                fadeTask.execute();
            }
        }
    }
    /**
     * AnimationEnded - hide.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The indicator stays GONE until the next onScrolled makes it visible.
        setVisibility(View.GONE);
    }
    /**
     * Nothing to do.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    /**
     * Nothing to do.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }
    /**
     * This AsycnTask waits for the given delay.
     */
    private class FadeOutTask extends AsyncTask<Void, Void, Void> {
        
        private volatile int ticks = 0;
        
        private volatile boolean running = true;
        /**
         * Wait...
         */
        @Override
        protected Void doInBackground(Void... params) {
            // Each tick sleeps about 1 ms, so delayTicks is roughly a delay in milliseconds. The
            // loop stops only when ticks reaches delayTicks exactly.
            while (running) {
                try {
                    Thread.sleep(1);
                    ticks++;
                    if(ticks == delayTicks) {
                        running = false;
                    }
                    
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        /**
         * ...then fade out.
         */
        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread, where the animation can be started.
            startFadeOut(result);
        }
        /**
         * Reset the spent time.
         */
        public void resetTicks() {
            this.ticks = 0;
        }
        /**
         * Starts the buildin fadeout animation.
         * @param result
         */
        protected void startFadeOut(Void result) {
            fadeAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
            fadeAnimation.setAnimationListener(animationListener);
            startAnimation(fadeAnimation);
        }
        
        
    }

	@Override
	public void onReset() {
		// Marks the first launch as done, then opens MainActivity and finishes the hosting
		// activity.
		AppPreferences.getInstance(activity).setFirstLaunch(false);
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
	
	private Activity activity;
	public CircleFlowIndicator(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity  = (Activity) context;
        configurePaints(Color.WHITE, 0xFFFFFFFF, STYLE_FILL, STYLE_STROKE);
    }
	
	 public CircleFlowIndicator(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        activity = (Activity) context;
	        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);

	        // Attributes of R.styleable.CircleFlowIndicator: active is the selected dot, inactive
	        // the unselected ones; fadeOut gives the fade delay.
	        int selectedStyle = typedArray.getInt(R.styleable.CircleFlowIndicator_activeType, STYLE_FILL);
	        int selectedColor = typedArray.getColor(R.styleable.CircleFlowIndicator_activeColor, Color.WHITE);

	        int unselectedStyle = typedArray.getInt(R.styleable.CircleFlowIndicator_inactiveType, STYLE_STROKE);
	        int unselectedColor = typedArray.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x44FFFFFF);

	        // getDimension returns these defaults unchanged, so they are raw pixels, not dp.
	        radius = typedArray.getDimension(R.styleable.CircleFlowIndicator_radius, 5);
	        spacing = typedArray.getDimension(R.styleable.CircleFlowIndicator_spacing, 10);

	        delayTicks = typedArray.getInt(R.styleable.CircleFlowIndicator_fadeOut, 0);
	        centered = typedArray.getBoolean(R.styleable.CircleFlowIndicator_centered, false);
	        typedArray.recycle();

	             
	        configurePaints(selectedColor, unselectedColor, selectedStyle, unselectedStyle);
	    }
}

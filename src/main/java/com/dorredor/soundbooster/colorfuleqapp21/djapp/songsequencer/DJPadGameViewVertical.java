/*
 * Paints a white strip split into ten columns by vertical lines and fills the touched column in
 * light blue. onTouchEvent records the column in touchPosition and onTouch, and onDraw reads them
 * after invalidate.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DJPadGameViewVertical extends View {

	public final static int DIVISIONS = 10;
	
	public int touchPosition;
	private Paint paint;
	
	
	private int light_blue = Color.rgb(97,198, 223);
	private int white = Color.rgb(255, 255, 255);
	
	public DJPadGameViewVertical(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		paint = new Paint();
		paint.setColor(light_blue);
		paint.setStrokeWidth(5);
	}
	
	public boolean onTouch;             //to be used in drawing
	public boolean keyPressed;          //to be used with eventhandler
	
	@Override
	public void onDraw(Canvas canvas){
		
		canvas.drawColor(white);			//clear background
		
		int width = this.getWidth()-1;
		int height = this.getHeight()-1;
		
		// Starts one step in, so the left edge gets no line. For a width of 1000, the usable width
		// is 999 with a step of 99, so nine lines fall at 99, 198, ..., 891.
		for(int i = width/DIVISIONS; i<=width*(DIVISIONS-1)/DIVISIONS; i+=width/DIVISIONS){
			canvas.drawLine(i,0,i,height, paint);
		}
		
		if (onTouch){
			// getKeySize divides the full width, so for a width of 1000 the column-2 fill spans
			// 200–300 while the dividers sit at multiples of 99.
			canvas.drawRect((touchPosition*this.getKeySize()), 0, (touchPosition*this.getKeySize()) + this.getKeySize(), height, paint);
		}
	}
	
	private int getKeyPosition(float xCoord){
		return (int)(xCoord/this.getKeySize());
	}
	
	private int getKeySize(){
		return (int)(this.getWidth() / DIVISIONS);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		
		event.getY();
		float eventX = event.getX();
		event.getSize();
		
		int tempAlpha = this.getKeyPosition(eventX);
		
		// ACTION_CANCEL has no case here and falls through to super.onTouchEvent.
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	this.onTouch = true;
        	// keyPressed is set here and is never cleared within this class.
        	this.keyPressed=true;
        	this.touchPosition = tempAlpha;
            this.invalidate();
            return true;
        case MotionEvent.ACTION_MOVE:

        	this.touchPosition = tempAlpha;
            this.invalidate();
            return true;
        case MotionEvent.ACTION_UP:
        	this.onTouch = false;
            this.invalidate();
            return true;
		}
		
		return super.onTouchEvent(event);
		
	}
	
}

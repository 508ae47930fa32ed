/*
 * Draws a 10-column by 4-row pad grid, with one tile bitmap per row, and highlights the cell under
 * the finger with a separate selected bitmap. onTouchEvent turns touch coordinates into a column
 * and row, stores them in the public touchPositionX, touchPositionY and onTouch fields, and calls
 * invalidate so that onDraw repaints from them. The view stops the nearest DJPadCustomScrollView
 * ancestor from scrolling between ACTION_DOWN and ACTION_UP or ACTION_CANCEL. setTiles and
 * setTile1 to setTile4 decode new resource bitmaps and trigger a redraw.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadCustomScrollView;

public class DJPadDrumPadView extends View {

    /**
     * Column and row counts of the grid; onDraw and the key-size helpers divide the view size by
     * these to get a cell size.
     */
    public final static int DIVISIONSX = 10;
    public final static int DIVISIONSY = 4;
    private Paint paint;


    private int light_blue = Color.rgb(97, 198, 223);
    private int bgColor = 0xFF242626;


    /**
     * This field initializer runs after the View super constructor, so getContext() is already
     * available here.
     */
    private Bitmap bitmapSelected = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.djpad_item_ins_selected);
    private Bitmap bitmapUnSelected_1;
    private Bitmap bitmapUnSelected_2;
    private Bitmap bitmapUnSelected_3;
    private Bitmap bitmapUnSelected_4;

    public DJPadDrumPadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // All four rows start with the same unselected drawable until setTiles or setTileN
        // replaces them.
        bitmapUnSelected_1 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.djpad_item_ins_unselected);
        bitmapUnSelected_2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.djpad_item_ins_unselected);
        bitmapUnSelected_3 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.djpad_item_ins_unselected);
        bitmapUnSelected_4 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.djpad_item_ins_unselected);

        paint = new Paint();
        paint.setColor(light_blue);
        paint.setStrokeWidth(5);
    }

    /**
     * Grid column and row of the current touch, set by onTouchEvent and used by onDraw to place
     * the highlight.
     */
    public int touchPositionX;
    public int touchPositionY;
    public boolean keyPressed;                 //to be used with eventhandler
    public boolean onTouch;                    //to be used in drawing

    @Override
    public void onDraw(Canvas canvas) {

        // One pixel is taken off each dimension before dividing, matching getKeySizex and
        // getKeySizey. Example: a 1001x401 view gives width 1000 and height 400, so cells are
        // 100x100; i runs 0..900 (10 columns) and j runs 0..300 (4 rows).
        int width = this.getWidth() - 1;
        int height = this.getHeight() - 1;

        int counter = 0;

        for (int i = 0; i <= width * (DIVISIONSX - 1) / DIVISIONSX; i += width / DIVISIONSX) {

            // counter restarts for each column, so it counts rows: row 0 gets bitmapUnSelected_1,
            // row 3 gets bitmapUnSelected_4.
            counter = 0;
            for (int j = 0; j <= height * (DIVISIONSY - 1) / DIVISIONSY; j += height / DIVISIONSY) {
                if (counter == 0) {
                    canvas.drawBitmap(bitmapUnSelected_1, null, new Rect(i, j, i + width / DIVISIONSX, j + height / DIVISIONSY), paint);
                } else if (counter == 1) {
                    canvas.drawBitmap(bitmapUnSelected_2, null, new Rect(i, j, i + width / DIVISIONSX, j + height / DIVISIONSY), paint);
                } else if (counter == 2) {
                    canvas.drawBitmap(bitmapUnSelected_3, null, new Rect(i, j, i + width / DIVISIONSX, j + height / DIVISIONSY), paint);
                } else if (counter == 3) {
                    canvas.drawBitmap(bitmapUnSelected_4, null, new Rect(i, j, i + width / DIVISIONSX, j + height / DIVISIONSY), paint);
                }
                counter++;
            }
        }

        // The highlight is drawn after the grid so it covers the touched cell. Its origin uses the
        // same integer cell size as the grid loop, so it lines up with a tile.
        if (onTouch) {
            paint.setColor(light_blue);
            int tempx = (touchPositionX * this.getKeySizex());
            int tempy = (touchPositionY * this.getKeySizey());
            canvas.drawBitmap(bitmapSelected, null, new Rect(tempx, tempy, tempx + width / DIVISIONSX, tempy + height / DIVISIONSY), paint);

        }
    }

    /**
     * Replaces the selected bitmap and all four row bitmaps, decoding each from resources on every
     * call.
     */
    public void setTiles(int bitmapId1, int bitmapId2, int bitmapId3, int bitmapId4, int bitmapIdSelected) {

        bitmapSelected = BitmapFactory.decodeResource(getContext().getResources(), bitmapIdSelected);

        bitmapUnSelected_1 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId1);
        bitmapUnSelected_2 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId2);
        bitmapUnSelected_3 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId3);
        bitmapUnSelected_4 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId4);
        invalidate();
    }

    /**
     * Same as the five-argument form, but keeps the current selected bitmap.
     */
    public void setTiles(int bitmapId1, int bitmapId2, int bitmapId3, int bitmapId4) {

        bitmapUnSelected_1 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId1);
        bitmapUnSelected_2 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId2);
        bitmapUnSelected_3 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId3);
        bitmapUnSelected_4 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId4);
        invalidate();
    }

    /**
     * setTile1 to setTile4 each replace the bitmap of one row, top row first, and request a
     * redraw.
     */
    public void setTile1(int bitmapId1) {
        bitmapUnSelected_1 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId1);
        invalidate();
    }

    public void setTile2(int bitmapId2) {
        bitmapUnSelected_2 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId2);
        invalidate();
    }

    public void setTile3(int bitmapId3) {
        bitmapUnSelected_3 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId3);
        invalidate();
    }

    public void setTile4(int bitmapId4) {
        bitmapUnSelected_4 = BitmapFactory.decodeResource(getContext().getResources(), bitmapId4);
        invalidate();
    }

    /**
     * Truncates toward zero and does not clamp. With a cell width of 100, x=250 gives column 2,
     * x=-50 gives 0 and x=1050 gives 10, so a drag past the edge places the highlight outside the
     * grid.
     */
    private int getKeyPositionx(float xCoord) {
        return (int) (xCoord / this.getKeySizex());
    }

    private int getKeyPositiony(float yCoord) {
        return (int) (yCoord / this.getKeySizey());
    }

    /**
     * Uses the same width-minus-one division as onDraw, so touch cells and drawn tiles share one
     * size.
     */
    private int getKeySizex() {
        return (int) ((this.getWidth() - 1) / DIVISIONSX);
    }

    private int getKeySizey() {
        return (int) ((this.getHeight() - 1) / DIVISIONSY);
    }

    /**
     * Requires a DJPadCustomScrollView somewhere up the parent chain. Without one, the search
     * reaches a null parent and throws a NullPointerException.
     */
    private void disableParentScroll() {
        DJPadCustomScrollView custom = getParentScrollView(this.getParent());
        custom.setScrollable(false);
    }

    private void enableParentScroll() {
        DJPadCustomScrollView custom = getParentScrollView(this.getParent());
        custom.setScrollable(true);
    }

    /**
     * Walks up one parent per recursive call until it finds a DJPadCustomScrollView instance.
     */
    private DJPadCustomScrollView getParentScrollView(ViewParent temp) {
        if (temp instanceof DJPadCustomScrollView) {
            return (DJPadCustomScrollView) temp;
        } else {
            return getParentScrollView(temp.getParent());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float eventY = event.getY();
        float eventX = event.getX();
        event.getSize();

        int tempAlphaX = this.getKeyPositionx(eventX);
        int tempAlphaY = this.getKeyPositiony(eventY);


        // getAction() is compared without masking, so pointer actions from a second finger match
        // no case and go to super.onTouchEvent.
        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.onTouch = false;
                invalidate();
                enableParentScroll();
                return true;
            // A drag only moves the highlight; onTouch and scrolling keep the state set on
            // ACTION_DOWN.
            case MotionEvent.ACTION_MOVE:
                this.touchPositionX = tempAlphaX;
                this.touchPositionY = tempAlphaY;
                invalidate();
                return true;
            // Scrolling stays off for the whole press so the parent scroll view does not take the
            // drag; ACTION_UP or ACTION_CANCEL turns it back on.
            case MotionEvent.ACTION_DOWN:
                disableParentScroll();
                this.onTouch = true;
                // keyPressed is only ever set to true in this class and is never reset here.
                this.keyPressed = true;
                this.touchPositionX = tempAlphaX;
                this.touchPositionY = tempAlphaY;
                invalidate();
                return true;
        }
        // Any action not handled above gets the default View handling.
        return super.onTouchEvent(event);
    }
}

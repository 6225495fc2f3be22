package com.sky.apps.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws its own text word by word and spreads each wrapped line's leftover width across its gaps.
 * Normal TextView drawing is used only when justifying is off.
 */
public class JustifiedTextView extends AppCompatTextView {

    public Paint paint;
    // if this flag is enabled, the drawn text is cached in a bitmap
    public boolean drawingCacheEnabled;
    // this variable used for keeping the cached bitmap
    public Bitmap cachedBitmap;
    // default text align
    public Paint.Align textAlign;
    // if this flag is true, justify is enabled
    public boolean justifyEnabled;


    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        // Right alignment is the default, so words are placed from the right padding edge and move
        // leftwards.
        textAlign = Paint.Align.RIGHT;
        cachedBitmap = null;
        drawingCacheEnabled = false;
        // The setPadding override adds 10 to each side, so this call gives 20 per side.
        setPadding(10, 10, 10, 10);
        justifyEnabled = true;
    }


    /**
     * Redrawn the view with justifying
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // canvas the text is drawn on, the cached bitmap's canvas when caching
        Canvas drawCanvas = canvas;

        if (!justifyEnabled) {
            super.onDraw(canvas);
            return;
        }

        // if drawingCacheEnabled is true, use cachedBitmap if exist
        if (drawingCacheEnabled) {
            // Once a bitmap exists, every later call draws it unchanged. It is created only when
            // none exists yet.
            if (cachedBitmap != null) {
                // Draw the cached bitmap
                canvas.drawBitmap(cachedBitmap, 0, 0, paint);
                // return , because we dont have to redraw again!
                return;
            } else {
                // create new cachedBitmap
                cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
                drawCanvas = new Canvas(cachedBitmap);
            }
        }

        // define paint, align, and text size
        paint.setColor(getCurrentTextColor());
        paint.setTypeface(getTypeface());
        paint.setTextSize(getTextSize());
        paint.setTextAlign(textAlign);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG); //for clearer font

        int viewWidth = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Width available for text. With the default 20 per side, a 300 px view leaves 260.
        float wid = viewWidth - paddingLeft - paddingRight;
        int maxline = getMaxLines();

        //for android 7 and up
        Spanned spanned;
        // The text is parsed as HTML, so tags are dropped and only the resulting plain characters
        // are laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For N and above
            spanned = Html.fromHtml(getText().toString(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(getText().toString());
        }
        String text = spanned.toString();

        // split lines
        String lines[] = text.split("((?<=\n)|(?=\n))"); //keeps each line-feed as its own element
        // Counts drawn lines, starting at 1, and is compared against the max lines limit.
        int linenum = 1;

        // line spacing
        float textLineSpacing = getLineHeight() - 0.5f;

        // define white space size
        float spaceSize = paint.measureText(" ");
        float x0 = 0;
        // drawText takes a baseline y, so the first line sits one line height below the top.
        float y0 = textLineSpacing;

        // do loop for each line
        for (int i = 0; i < lines.length; i++) {
            if (linenum > maxline)
                break;
            if (lines[i].length() == 0)
                continue;

            //check line-feed tag
            if (lines[i].equals("\n")) {
                y0 += textLineSpacing;  // move to next line if found line-feed tag
                continue;
            }

            String line = lines[i].trim();

            //length check
            if (line.length() == 0)
                continue;

            // split words inside the line, taking as many words as fit into the width
            Paint mpaint = this.paint;
            StringBuilder lineBuilder = new StringBuilder();
            String[] words = line.split("\\s");
            float remaining = wid;
            Object[] cutlineinfo = null;
            for (int k = 0; k < words.length; k++) {
                String word = words[k];
                float wordWidth = mpaint.measureText(word);
                float left = remaining - wordWidth;
                // A word that would leave zero or less width ends the line. The width left before
                // it, plus the trailing space given back, becomes the spare width to share.
                if (left <= 0) {
                    if (k == 0) {
                        // a single word wider than the line is drawn alone, without justifying
                        cutlineinfo = new Object[]{word, Float.MIN_VALUE};
                    } else {
                        cutlineinfo = new Object[]{lineBuilder.toString(), left + wordWidth + spaceSize};
                    }
                    break;
                }
                lineBuilder.append(word);
                lineBuilder.append(" ");
                remaining = left - spaceSize;
            }
            // The loop reached the last word without overflowing. Float.MIN_VALUE marks a line
            // that is drawn without justifying.
            if (cutlineinfo == null) {
                if (mpaint.measureText(line) <= wid) {
                    // whole line fits, no justifying
                    cutlineinfo = new Object[]{line, Float.MIN_VALUE};
                } else {
                    cutlineinfo = new Object[]{lineBuilder.toString(), remaining};
                }
            }
            String line2 = (String) cutlineinfo[0];
            float spcount = (Float) cutlineinfo[1];

            x0 = 0; //must initialize here
            // define space per word spaceSize
            String wordtemp[] = line2.split(" ");
            float spaceSize2 = 0;
            // Spare width is split evenly between gaps. For example, 40 px over 5 words gives 10
            // px extra per gap on top of the normal space.
            if (spcount != Float.MIN_VALUE) {
                spaceSize2 = spcount / (wordtemp.length - 1);
            }
            // do loop for words
            for (int j = 0; j < wordtemp.length; j++) {
                String dispword = wordtemp[j];

                // On the last allowed line, the final word is replaced by an ellipsis.
                if (linenum == maxline && j == wordtemp.length - 1) { // if maxlines, add "..."
                    drawCanvas.drawText("...", x0, y0, paint);
                } else { // usual word
                    if (j == 0) { //dont add white space to the beginning of sentence
                        if (textAlign == Paint.Align.RIGHT) {
                            drawCanvas.drawText(dispword, viewWidth - paddingRight, y0, paint);
                            // With right alignment, x0 starts at the right edge and each step
                            // moves it left.
                            x0 += viewWidth - paddingRight;
                        } else {
                            drawCanvas.drawText(dispword, paddingLeft, y0, paint);
                            x0 += paddingLeft;
                        }
                    } else {
                        // this is the main part
                        drawCanvas.drawText(dispword, x0, y0, paint);
                    }
                }

                // increment x pos
                if (textAlign == Paint.Align.RIGHT) {
                    // Each step covers the word width, one normal space and the justification
                    // share.
                    x0 -= (paint.measureText(dispword) + spaceSize + spaceSize2);
                } else {
                    x0 += (paint.measureText(dispword) + spaceSize + spaceSize2);
                }
            }
            linenum++;

            // keep the rest of the line and process it again (i--)
            if (lines[i].length() > 0) {
                lines[i] = lines[i].trim().substring(line2.length());
                // The line moves down only while text remains. Otherwise the next line-feed
                // element moves y.
                y0 += lines[i].length() > 0 ? textLineSpacing : 0;
                i--;
            }
        }

        // draw to the canvas if cached bitmap exist
        if (drawingCacheEnabled)
            canvas.drawBitmap(cachedBitmap, 0, 0, paint);
    }


    /**
     * Set padding
     * adds 10 to every side
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Every side gets 10 more than requested, including the constructor's own call, so
        // setPadding(0, 0, 0, 0) yields 10 per side.
        super.setPadding(left + 10, top + 10, right + 10, bottom + 10);
    }


    /**
     * set text (default)
     */
    public void setText(String text) {
        super.setText(text);
    }


    /**
     * set text align
     */
    public void setTextAlign(Paint.Align align) {
        // The new value is only read on the next draw. No redraw is requested here.
        textAlign = align;
    }


    /**
     * set drawing cache enabled flag
     * this flag is off by default
     */
    @Override
    public void setDrawingCacheEnabled(boolean enabled) {
        // Only this class's flag changes. The View implementation is not called.
        drawingCacheEnabled = enabled;
    }

}

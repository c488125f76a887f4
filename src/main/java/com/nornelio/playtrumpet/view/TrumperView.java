/*
 * Draws an instrument image with three touchable valves and tracks which valves are pressed. Each
 * valve's tag gives its index. Touch down marks it pressed and shows resClick; up or cancel clears
 * it and shows resNormal. getPlaySound maps the current combination of pressed valves to an entry
 * of the sounds array set by the caller. The main image is loaded through Picasso, scaled from the
 * window size values.
 */
package com.nornelio.playtrumpet.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.nornelio.playtrumpet.Logs;
import com.nornelio.playtrumpet.R;
import com.nornelio.playtrumpet.util.AndroidUtils;

import java.util.Arrays;

public class TrumperView extends FrameLayout implements View.OnTouchListener {
    public ImageView imgTrumper, imgFlap1, imgFlap2, imgFlap3;
    Context context;
    int resClick;
    int resNormal;
    /**
     * Pressed state per valve, indexed 0 to 2 by the valve view's tag.
     */
    boolean[] flaps = new boolean[]{false, false, false};
    /**
     * getPlaySound reads indexes 0 to 6, so a non-null array needs at least seven entries.
     */
    int[] sounds;
    int currentPlaySound = 0;

    public TrumperView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TrumperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TrumperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TrumperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view, so the lookups search the inflated
        // children.
        View v = LayoutInflater.from(context).inflate(R.layout.trumper, this, true);
        imgTrumper = v.findViewById(R.id.imgTrumper);
        imgFlap1 = v.findViewById(R.id.imgFlap1);
        imgFlap2 = v.findViewById(R.id.imgFlap2);
        imgFlap3 = v.findViewById(R.id.imgFlap3);

        imgFlap1.setOnTouchListener(this);
        imgFlap2.setOnTouchListener(this);
        imgFlap3.setOnTouchListener(this);
    }

    public int[] getSizeImage() {
        // Needs an image already set on imgTrumper, for example after the load callback succeeds.
        return new int[]{imgTrumper.getDrawable().getIntrinsicWidth(), imgTrumper.getDrawable().getIntrinsicHeight()};
    }

    public void setTrumperImage(int res, Callback callback) {
        int w = AndroidUtils.getWindowsSizeParams(context)[0];
        int h = AndroidUtils.getWindowsSizeParams(context)[1];
        // centerInside scales the image to fit within the window size values without cropping.
        Picasso.with(context).load(res).centerInside().resize(w, h).into(imgTrumper, callback);
    }

    public void setTrumperImage(int res, int xW, int xH, Callback callback) {
        // Scales the window size values by the factors, e.g. 1080 by 1920 with xW 2 and xH 1 gives
        // 2160 by 1920; centerCrop then fills that box, cropping overflow.
        int w = AndroidUtils.getWindowsSizeParams(context)[0] * xW;
        int h = AndroidUtils.getWindowsSizeParams(context)[1] * xH;
        Picasso.with(context).load(res).centerCrop().resize(w, h).into(imgTrumper, callback);
    }

    public int getResClick() {
        return resClick;
    }

    public void setResClick(int resClick) {
        this.resClick = resClick;
    }

    public int getResNormal() {
        return resNormal;
    }

    public void setResNormal(int resNormal) {
        this.resNormal = resNormal;
    }

    public int[] getSounds() {
        return sounds;
    }

    public void setSounds(int[] sounds) {
        this.sounds = sounds;
    }

    public int getCurrentPlaySound() {
        return currentPlaySound;
    }

    /**
     * Returns 0 when sounds is null or no branch matches. Only the third valve pressed
     * ({false,false,true}) has no branch, so it also gives 0. For example {true,false,true} gives
     * sounds[1].
     */
    public int getPlaySound() {
        int sound = 0;
        if (sounds != null)
            if (flaps[0] && flaps[1] && flaps[2]) {
                sound = sounds[0];
            } else if (flaps[0] && !flaps[1] && flaps[2]) {
                sound = sounds[1];
            } else if (!flaps[0] && flaps[1] && flaps[2]) {
                sound = sounds[2];
            } else if (flaps[0] && flaps[1] && !flaps[2]) {
                sound = sounds[3];
            } else if (flaps[0] && !flaps[1] && !flaps[2]) {
                sound = sounds[4];
            } else if (!flaps[0] && flaps[1] && !flaps[2]) {
                sound = sounds[5];
            } else if (!flaps[0] && !flaps[1] && !flaps[2]) {
                sound = sounds[6];
            }

        return sound;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each valve's tag must be the text of an integer from 0 to 2 to index flaps.
        int numberFlap = Integer.parseInt(v.getTag().toString());
        Logs.d("numberFlap: " + numberFlap);
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                ((ImageView) v).setImageResource(resClick);
                flaps[numberFlap] = true;
                break;

            // UP and CANCEL release a valve. Move and other actions leave its state unchanged.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ((ImageView) v).setImageResource(resNormal);
                flaps[numberFlap] = false;
                break;
        }

        Logs.d("flaps: " + Arrays.toString(flaps));

        // Returning true consumes the touch so later events for this gesture, including the
        // release, reach this listener.
        return true;
    }

}

/*
 * Animates between two "#rrggbb" strings one channel at a time: red first, then green, then blue.
 * The total path POINTS is the sum of the three channel gaps. The animation fraction is mapped
 * onto that path, and each channel takes its own slice of it. The last channel values are kept in
 * fields across calls, so one instance follows a single animation.
 */
package com.evtara.fws.view;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    /**
     * Pads to two digits so each channel fills two characters; for example, 5 becomes "05".
     */
    public final String toHex(int value) {
        String hex = Integer.toHexString(value);
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * fration*POINTS-index is how far the walk has gone into this channel, clamped at end. Take
     * red 100 to 40 (gap 60) and a green gap of 30, so POINTS is 90. At fraction 0.5 red becomes
     * 55. At 0.8 red clamps to 40, and on the following call green starts at 72-60=12 steps in.
     */
    public final int interpolate(int begin, int end, int POINTS, int index, float fration) {
        int value = begin;
        if (begin > end) {
            value = (int) (begin - (fration * POINTS - index));
            if (value < end) {
                value = end;
            }
        } else {
            value = (int) (begin + (fration * POINTS - index));
            if (value > end) {
                value = end;
            }
        }
        return value;
    }

    public int red = -1;
    public int green = -1;
    public int blue = -1;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        //startValue-----#4488ee 起始颜色值
        //endValue-----#66dd71 结束颜色值
        int startR = Integer.parseInt(((String) startValue).substring(1, 3), 16);
        int startG = Integer.parseInt(((String) startValue).substring(3, 5), 16);
        int startB = Integer.parseInt(((String) startValue).substring(5, 7), 16);

        int endR = Integer.parseInt(((String) endValue).substring(1, 3), 16);
        int endG = Integer.parseInt(((String) endValue).substring(3, 5), 16);
        int endB = Integer.parseInt(((String) endValue).substring(5, 7), 16);

        // The fields start at -1 and take the start channels on the first call only.
        if (red == -1) {
            red = startR;
        }
        if (green == -1) {
            green = startG;
        }
        if (blue == -1) {
            blue = startB;
        }

        int rR = Math.abs(startR - endR);
        int rG = Math.abs(startG - endG);
        int rB = Math.abs(startB - endB);

        int POINTS = rR + rG + rB;

        // Each call advances at most one channel. Equal colours give POINTS 0, no branch runs, and
        // the start colour is returned.
        if (red != endR) {
            red = interpolate(startR, endR, POINTS, 0, fraction);
        } else if (green != endG) {
            green = interpolate(startG, endG, POINTS, rR, fraction);
        } else if (blue != endB) {
            blue = interpolate(startB, endB, POINTS, rR + rG, fraction);
        }

        return "#" + toHex(red) + toHex(green) + toHex(blue);
    }
}

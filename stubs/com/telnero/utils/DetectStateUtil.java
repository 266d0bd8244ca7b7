// Stand-in for the VIN OCR SDK's light detector (com.telnero.utils): mean brightness of an NV21 frame's Y plane.
package com.telnero.utils;

public class DetectStateUtil {
    private static final int DARK = 70;
    private static final int BRIGHT = 190;

    /** 1 偏暗（应加曝光），-1 过亮（应减曝光），0 正常 */
    public int detectLight(byte[] data, int width, int height) {
        int size = Math.min(width * height, data == null ? 0 : data.length);
        if (size <= 0) {
            return 0;
        }
        long sum = 0;
        int count = 0;
        for (int i = 0; i < size; i += 16) {
            sum += data[i] & 0xFF;
            count++;
        }
        long mean = sum / count;
        return mean < DARK ? 1 : mean > BRIGHT ? -1 : 0;
    }
}

/*
 * Reads a text file from the app's assets into one string.
 */
package com.evtara.fws.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonReadUtil {
    public static String readAssetFile(Context context, String file) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        // Both streams close automatically. On IOException the text read so far, possibly empty,
        // is returned.
        try (InputStream in = am.open(file);
             BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line breaks, so lines are joined directly: a "{" line followed by
                // a "}" line gives "{}".
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}

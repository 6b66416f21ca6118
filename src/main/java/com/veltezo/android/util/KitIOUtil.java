/*
 * Reads a text file from the app's assets as UTF-8 and returns its whole contents as one string.
 */
package com.veltezo.android.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class KitIOUtil {

    public static String getStringFromAssets(Context context, String fileName) {
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);

            StringBuilder stringBuilder = new StringBuilder();
            String line = "";
            // readLine strips line terminators and none are added back, so all lines are joined
            // with no separators.
            while ((line = bufReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufReader.close();
            inputReader.close();

            result = stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}

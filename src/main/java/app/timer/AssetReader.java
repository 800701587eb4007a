/*
 * Reads a text asset as UTF-8 into one string. It returns null when there is no context or asset
 * manager, or when opening or reading fails.
 */
package app.timer;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class AssetReader {
	public static final String readAsset(Context context, String fileName) {
        if (context == null) {
            return null;
        }
		AssetManager assetManager = context.getAssets();
		if (assetManager == null) {
            return null;
        }
		StringBuilder buffer = new StringBuilder();
		String line;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
			// readLine strips line terminators, so the lines are joined with no separator. An
			// empty asset yields an empty string.
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return buffer.toString();
	}
}

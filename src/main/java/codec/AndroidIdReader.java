/*
 * Reads the Settings.Secure "android_id" string from a Context; DefaultProtector uses it to seed
 * TransformCodec.
 */
package codec;

import android.content.Context;
import android.provider.Settings;

import contract.ThrowingFunction;

public final class AndroidIdReader implements ThrowingFunction {

	@Override
	public final Object apply(Object input) throws Exception {
		try {
			if ((input instanceof Context)) {
				Context context = (Context) input;
				return Settings.Secure.getString(
						context.getContentResolver(), "android_id");
			}
		} catch (Exception ignored) {
		}
		// Non-Context input and lookup failures both end here.
		throw new Exception();
	}
}

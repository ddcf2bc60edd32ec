/*
 * Protector lifecycle: init with an Android Context, then encode and decode values;
 * DefaultProtector.init returns 0 or -1.
 */
package contract;

import android.content.Context;

public abstract interface Protector {

	public abstract int init(Context context);

	public abstract Object encode(Object value) throws Exception;

	public abstract Object decode(Object value) throws Exception;
}

/*
 * Protects strings with a TransformCodec keyed from the device's Android ID. init must succeed
 * before encode or decode, because until then the codec field is null.
 */
package codec;

import android.content.Context;

import contract.Protector;
import contract.ThrowingFunction;

public final class DefaultProtector implements Protector {

	private TransformCodec codec = null;

	private int initialize(Context context) {
		new IdReaderFactory();
		ThrowingFunction reader = new AndroidIdReader();
		try {
			Object id = reader.apply(context);
			this.codec = new TransformCodec(this);
			this.codec.configure(id);
			// 0 reports success; any failure below, including a non-Context argument, yields -1.
			return 0;
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	@Override
	public final int init(Context context) {
		return initialize(context);
	}

	@Override
	public final Object encode(Object value)
			throws Exception {
		try {
			return this.codec.encode((String) value);
		} catch (Throwable t) {
			// A null codec, a non-String value and codec errors all become a bare Exception with
			// no cause.
			throw new Exception();
		}
	}

	@Override
	public final Object decode(Object value)
			throws Exception {
		try {
			return this.codec.decode((String) value);
		} catch (Throwable t) {
			throw new Exception();
		}
	}
}

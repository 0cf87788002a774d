// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.titanium.view;

import android.view.View;

import org.appcelerator.titanium.proxy.TiViewProxy;

/** A view of a proxy: its native view, and whether it fills its window. */
public class TiUIView {
	public static class LayoutParams {
		public boolean autoFillsWidth, autoFillsHeight;
	}

	private final LayoutParams layoutParams = new LayoutParams();
	private View nativeView;

	public TiUIView(TiViewProxy proxy) {
	}

	public void setNativeView(View view) {
		nativeView = view;
	}

	public View getNativeView() {
		return nativeView;
	}

	public LayoutParams getLayoutParams() {
		return layoutParams;
	}
}

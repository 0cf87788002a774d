// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.titanium.proxy;

import android.app.Activity;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.view.TiUIView;

/** The Java side of a view: the host asks it for its view in the running activity. */
public abstract class TiViewProxy extends KrollProxy {
	private Activity activity;
	private TiUIView view;

	public abstract TiUIView createView(Activity activity);

	public Activity getActivity() {
		return activity;
	}

	public TiUIView getOrCreateView(Activity activity) {
		if (view == null) {
			this.activity = activity;
			view = createView(activity);
		}
		return view;
	}
}

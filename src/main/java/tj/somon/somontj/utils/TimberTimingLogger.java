/*
 * Measures how long labelled steps take. Each addSplit records the current elapsed-realtime clock
 * and a label in two parallel lists. dumpToLog writes, under the tag at debug level, each step's
 * gap from the split before it, then the span from first to last.
 */
package tj.somon.somontj.utils;

import android.os.SystemClock;

import java.util.ArrayList;

import timber.log.Timber;

public class TimberTimingLogger {
	private String mTag;
	private String mLabel;
	private ArrayList<Long> mSplits;
	private ArrayList<String> mSplitLabels;

	public TimberTimingLogger(String tag, String label) {
		reset(tag, label);
	}

	public final void reset(String tag, String label) {
		mTag = tag;
		mLabel = label;
		reset();
	}

	public void reset() {
		if (mSplits == null) {
			mSplits = new ArrayList<>();
			mSplitLabels = new ArrayList<>();
		} else {
			mSplits.clear();
			mSplitLabels.clear();
		}
		// Seeds index 0 with an unlabelled start split, so dumpToLog can read mSplits.get(0) right
		// after construction or reset.
		addSplit(null);
	}

	public void addSplit(String splitLabel) {
		long now = SystemClock.elapsedRealtime();
		mSplits.add(now);
		mSplitLabels.add(splitLabel);
	}

	public void dumpToLog() {
		Timber.tag(mTag).d("%s: begin", mLabel);
		long first = mSplits.get(0);
		long now = first;
		for (int i = 1; i < mSplits.size(); i++) {
			now = mSplits.get(i);
			String splitLabel = mSplitLabels.get(i);
			long prev = mSplits.get(i - 1);
			Timber.tag(mTag).d("%s:      %d ms, %s", mLabel, (now - prev), splitLabel);
		}
		Timber.tag(mTag).d("%s: end, %d ms",
						   mLabel,
						   (now - first));
	}
}

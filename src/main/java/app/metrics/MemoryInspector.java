/*
 * Fetches the ActivityManager from the context and fills a MemoryInfo once at construction.
 * Nothing here refreshes it, so reads see values from construction time.
 */
package app.metrics;

import android.app.ActivityManager;
import android.content.Context;
import z9.Logger2;

/**
 * メモリの使用状況を確認するクラスです。
 */
public final class MemoryInspector {

	static {
		Logger2.getInstance();
	}

	/** ランタイムのインスタンスを保持します。 */
	public final Runtime runtime;
	/** アクティビティマネージャを保持します。 */
	public final ActivityManager activityManager;
	/**
	 * Filled once, in the constructor only.
	 */
	public final ActivityManager.MemoryInfo memoryInfo;

	public MemoryInspector(final Context context) {
		this.runtime = Runtime.getRuntime();

		this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		this.memoryInfo = new ActivityManager.MemoryInfo();
		this.activityManager.getMemoryInfo(this.memoryInfo);
	}
}

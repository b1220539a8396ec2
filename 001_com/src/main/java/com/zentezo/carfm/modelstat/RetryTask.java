/*
 * Retries a stat scene: it spends one of the scene's retries, reruns doScene, and reports a -1
 * result to the scene's listener.
 */
package com.zentezo.carfm.modelstat;

import com.zentezo.carfm.device.Task;

/**
 * 重试任务.
 * 
 */
final class RetryTask implements Task {
	final StatScene scene;

	RetryTask(StatScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean execute() {
		--this.scene.retryCount;
		if (this.scene.doScene() == -1) {
			this.scene.listener.onResponse(3, -1,
					"doScene failed", scene);
		}
		return false;
	}
}

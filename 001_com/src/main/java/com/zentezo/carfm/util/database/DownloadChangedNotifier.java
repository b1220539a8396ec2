/*
 * Runnable that DownloadDao.notifyChanged posts to the main handler for one listener and program
 * id. Its run method is empty.
 */
package com.zentezo.carfm.util.database;

final class DownloadChangedNotifier implements Runnable {

	final DownloadDao dao;
	final DownloadListener listener;
	final long programId;

	DownloadChangedNotifier(DownloadDao downloaddao,
			DownloadListener downloadlistener, long l) {
		dao = downloaddao;
		listener = downloadlistener;
		programId = l;
	}

	@Override
	public final void run() {
	}
}

/*
 * Runnable that DownloadDao.notifyFinished posts to the main handler for one listener and program
 * id. Its run method is empty.
 */
package com.zentezo.carfm.util.database;

final class DownloadFinishedNotifier implements Runnable {

	final DownloadDao dao;
	final DownloadListener listener;
	final long programId;

	DownloadFinishedNotifier(DownloadDao downloaddao,
			DownloadListener downloadlistener, long l) {
		dao = downloaddao;
		listener = downloadlistener;
		programId = l;
	}

	@Override
	public final void run() {
	}
}

/*
 * Runnable that replays one program-change event on a single listener when run, so PlayListManager
 * can post the call to the main handler.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.model.Program;

	final class ProgramChangeNotifier implements Runnable {
		final PlayListListener listener;
		final boolean resolved;
		final long radioId;
		final PlayListManager manager;
		final Program program;

		ProgramChangeNotifier(PlayListManager manager, PlayListListener listener, boolean resolved, long radioId,
				Program program) {
			this.manager = manager;
			this.listener = listener;
			this.resolved = resolved;
			this.radioId = radioId;
			this.program = program;
		}

		@Override
		public final void run() {
			listener.onProgramChanged(resolved, radioId, program);
		}
	}

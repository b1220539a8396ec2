/*
 * Runnable that delivers one program-switch event to a single listener when run, so
 * PlayListManager can hand the call to the main handler from other threads.
 */
package com.zentezo.carfm.audioengine.playlist;

import com.zentezo.carfm.model.Program;

	final class ProgramSwitchNotifier implements Runnable {
		final PlayListListener listener;
		final boolean resolved;
		final PlayListManager manager;
		final Program program;

		ProgramSwitchNotifier(PlayListManager manager, PlayListListener listener, boolean resolved, Program program) {
			this.manager = manager;
			this.listener = listener;
			this.resolved = resolved;
			this.program = program;
		}

		@Override
		public final void run() {
			listener.onProgramSwitched(resolved, program);
		}
	}

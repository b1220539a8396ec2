/*
 * Queues and controls download tasks by integer id, on top of the shared TaskQueue singleton. add
 * takes a fresh id from the HttpEngine and stamps it on the request and on a new FileSplitTask. It
 * then registers the task in the queue's id table, inserts it into the ordered run queue and wakes
 * the queue thread through TaskQueue.lock. remove, contains, pause and resume look the task up by
 * that id in the same table, and pause also falls back to the task the queue thread is running.
 * Queue insertion and resume's lookup both hold TaskQueue.lock, the lock the queue thread waits
 * on.
 */
package com.zentezo.carfm.audioengine.http;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.device.Logger;

import java.util.Enumeration;

final class DefaultTaskController
implements TaskController {
    /**
     * Source of task ids; only nextId is used here.
     */
    final HttpEngine generator;

    DefaultTaskController(HttpEngine httpEngine) {
        this.generator = httpEngine;
    }

    @Override
    public final int add(DownloadRequest downloadRequest, long offset, String path, TaskListener taskListener) {
        // The same id becomes the request's index, which SplitTask copies into its extras as
        // "index". It is also the task's key in TaskQueue.tasks, so the caller can later pass it
        // to remove, pause or resume.
        int id = this.generator.nextId();
        downloadRequest.index = id;
        ConnectTask connectTask = new FileSplitTask(AppContext.getAppContext(), downloadRequest, offset, path, taskListener);
        connectTask.sequence = 3;
        connectTask.index = id;
        Logger.debug("ConnectionService index%d=, url = %s", id, downloadRequest.url);
        TaskQueue taskQueue = TaskQueue.getInstance();
        Logger.info("ConnectionHelpr addTask:%d, task.priority:%d", connectTask.index, connectTask.sequence);
        // The task is registered before it is queued, so contains and remove already see it. The
        // table entry stays until TaskQueue.removeTask or remove drops it.
        taskQueue.tasks.put(connectTask.index, connectTask);
        synchronized (TaskQueue.lock) {
            // A higher sequence goes nearer the head, which the queue thread takes first. Since
            // sequence is set to 3 just above, a new task goes to the front, ahead of anything
            // already waiting.
            switch (connectTask.sequence) {
                case 3: {
                    taskQueue.queue.add(0, connectTask);
                    break;
                }
                case 2: {
                    // insert behind the leading run of priority-3 tasks
                    int size;
                    // Example: with the queue holding sequences [3, 3, 1], the scan stops at
                    // position 2, so the new task lands between the priority-3 run and the rest.
                    int position = 0;
                    if (taskQueue.queue != null) {
                        size = taskQueue.queue.size();
                        while (position < size) {
                            if (((ConnectTask)taskQueue.queue.get(position)).sequence != 3) {
                                break;
                            }
                            ++position;
                        }
                    }
                    taskQueue.queue.add(position, connectTask);
                    break;
                }
                // Sequence 1 and any value without its own case are appended, so they run after
                // everything already queued.
                case 1: {
                    taskQueue.queue.add(connectTask);
                    break;
                }
                default: {
                    taskQueue.queue.add(connectTask);
                    break;
                }
            }
            // Wakes the TaskQueue thread if it is blocked in lock.wait() on an empty queue; the id
            // is returned while still inside the lock.
            TaskQueue.lock.notifyAll();
            return id;
        }
    }

    @Override
    public final void remove(int id) {
        TaskQueue taskQueue = TaskQueue.getInstance();
        // Removing from the table first makes contains return false at once. A null result, for an
        // unknown or already finished id, makes this a no-op.
        ConnectTask connectTask = (ConnectTask)taskQueue.tasks.remove(id);
        if (connectTask != null) {
            // Drops any runnable for this task still posted to the queue's handler before
            // cancelling it.
            taskQueue.handler.removeCallbacks(connectTask);
            connectTask.cancel();
        }
    }

    @Override
    public final boolean contains(int id) {
        // True from add until the task finishes (SplitTask.run calls removeTask) or is removed.
        return TaskQueue.getInstance().tasks.containsKey(id);
    }

    @Override
    public final void pause(int id) {
        TaskQueue taskQueue = TaskQueue.getInstance();
        Logger.info("ConnectionHelpr pauseTask:%d", id);
        // A task found in the table wins. Only when the id is absent does the lookup fall back to
        // currentTask, the task the queue thread last dequeued.
        ConnectTask connectTask = (ConnectTask)taskQueue.tasks.get(id);
        ConnectTask target = connectTask;
        if (connectTask == null) {
            target = connectTask;
            if (taskQueue.currentTask != null) {
                if (taskQueue.currentTask.index == id) {
                    target = taskQueue.currentTask;
                } else {
                    target = connectTask;
                }
            }
        }
        // A task that is already waiting is left alone, so pausing twice has no further effect.
        if (target != null && !target.isWaiting()) {
            target.pause();
        }
    }

    @Override
    public final void resume(int id) {
        TaskQueue taskQueue = TaskQueue.getInstance();
        Logger.info("ConnectionHelpr resumeTask:%d", id);
        ConnectTask connectTask = null;
        Object object = TaskQueue.lock;
        // The table is scanned under the lock the queue thread uses to dequeue and start tasks.
        synchronized (object) {
            if (taskQueue.tasks != null) {
                Enumeration enumeration = taskQueue.tasks.elements();
                while (enumeration.hasMoreElements()) {
                    ConnectTask candidate = (ConnectTask)enumeration.nextElement();
                    if (candidate.index != id) continue;
                    // only a waiting task can be resumed
                    if (!candidate.isWaiting()) return;
                    connectTask = candidate;
                    break;
                }
            }
        }
        // resumeTask runs outside the lock; the notifyAll that follows wakes the queue thread if
        // it is waiting on an empty queue.
        if (connectTask != null) {
            connectTask.resumeTask();
            object = TaskQueue.lock;
            synchronized (object) {
                TaskQueue.lock.notifyAll();
            }
        }
    }
}

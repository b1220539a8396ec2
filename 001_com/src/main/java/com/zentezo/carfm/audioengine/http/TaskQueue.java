/*
 * Runs queued download tasks one at a time on a single background thread created along with the
 * singleton. DefaultTaskController puts each task in queue and in the id table tasks, then calls
 * notifyAll on lock. run takes the head of queue under that lock, records it as currentTask and
 * calls execute, then sleeps 100 ms before taking the next; when queue is empty it waits on lock.
 * removeTask cancels a task and also drops its posted callbacks from handler, whose thread starts
 * in the constructor.
 */
package com.zentezo.carfm.audioengine.http;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.zentezo.carfm.device.Logger;

import java.util.Hashtable;
import java.util.Vector;

public class TaskQueue
extends Thread {
    private static TaskQueue instance;
    static final Object lock;
    /**
     * The task most recently taken from the queue; pause falls back to it when an id is not in
     * tasks.
     */
    ConnectTask currentTask;
    /**
     * Maps task index to task for lookup by id. An entry outlives the task's place in queue and
     * stays until removeTask or remove drops it.
     */
    final Hashtable tasks = new Hashtable();
    /**
     * Tasks not yet started, head first; they are inserted and taken under lock.
     */
    final Vector queue = new Vector();
    private final boolean running = true;
    final Handler handler;
    private final HandlerThread handlerThread;

    static {
        lock = new Object();
    }

    private TaskQueue() {
        this.handlerThread = new HandlerThread("task_tread");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        // HTTP keep-alive is turned off on API level 8 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
        // The queue thread starts as soon as the singleton is created, so the first getInstance
        // call starts it.
        this.start();
    }

    public static synchronized TaskQueue getInstance() {
        if (instance == null) {
            synchronized (TaskQueue.class) {
                if (instance == null) {
                    instance = new TaskQueue();
                }
            }
        }
        return instance;
    }

    public final void removeTask(ConnectTask connectTask) {
        Logger.info("ConnectionHelpr removeTask:%d", connectTask.index);
        this.handler.removeCallbacks(connectTask);
        connectTask.cancel();
        this.tasks.remove(connectTask.index);
    }

    @Override
    public void run() {
        while (this.running) {
            synchronized (lock) {
                if (this.queue.size() > 0) {
                    ConnectTask connectTask = (ConnectTask)this.queue.elementAt(0);
                    this.queue.removeElementAt(0);
                    this.currentTask = connectTask;
                    // execute is called while holding lock, and the 100 ms sleep also happens
                    // under it, so add and resume block until both finish.
                    connectTask.execute();
                    try {
                        Thread.sleep(100L);
                    }
                    catch (InterruptedException interruptedException) {}
                    continue;
                }
                try {
                    lock.wait();
                }
                catch (InterruptedException interruptedException) {}
            }
        }
    }
}

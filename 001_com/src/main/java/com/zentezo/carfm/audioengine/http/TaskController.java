/*
 * Controls download tasks by id: add queues one and returns the id the other methods take.
 */
package com.zentezo.carfm.audioengine.http;

public interface TaskController {
    public int add(DownloadRequest request, long offset, String path, TaskListener listener);

    public void remove(int id);

    public boolean contains(int id);

    public void pause(int id);

    public void resume(int id);
}
